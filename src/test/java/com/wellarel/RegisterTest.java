/*
 * Walks the registration screen, opened from the login screen, through both forms and then logs in
 * with the new accounts. The helpers act as a user would: keyIn presses the secure keyboard's
 * popup keys, pickDate and pick go through the date and list dialogs, and fillPerson fills the
 * shared person block with the SMS code the server issued. Assertions check both the widgets and
 * the fields the server received.
 */
package com.wellarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnovia.tac_module_base_ui.widget.CountDownTextView;
import com.jalnovia.tac_module_base_ui.widget.DatePickerDialog;
import com.wellarel.ui.LoginActivity;
import com.wellarel.ui.MsaCorpLoginFragment;
import com.wellarel.ui.MsaCorpRegisterFragment;
import com.wellarel.ui.MsaNatureLoginFragment;
import com.wellarel.ui.MsaNatureRegisterFragment;
import com.wellarel.ui.RegisterActivity;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends LoginFlowBase {
    /**
     * Mixes letters and digits, so keyIn has to switch between the two key boards while typing it.
     */
    private static final String PWD = "abc12345";

    private RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(page(login, MsaNatureLoginFragment.class), R.id.register_btn);
        return next(login, RegisterActivity.class);
    }

    /** Types into a password field through its SafeKeyboard's keys, as a user does. */
    private static void keyIn(View page, int id, String text) {
        // Focusing the field shows its keyboard popup, so the latest popup window is taken as this
        // field's keyboard.
        page.findViewById(id).requestFocus();
        View keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clearing first makes a repeated keyIn replace the field's content rather than append to
        // it. formRules relies on this when it retypes the confirmation.
        find(keys, v -> Integer.valueOf(5).equals(v.getTag())).performLongClick(); // clears
        for (char c : text.toCharArray()) {
            // Digits need the board whose switch key is tagged 2 and other characters the one
            // tagged 1. The switch key is pressed only when it is found.
            Object board = Character.isDigit(c) ? 2 : 1; // the 123 / ABC keys
            View to = find(keys, v -> board.equals(v.getTag()));
            if (to != null) {
                to.performClick();
            }
            // Character keys are tagged with the character as a string, for example "a".
            find(keys, v -> String.valueOf(c).equals(v.getTag())).performClick();
        }
    }

    /** Picks a date in the field's date dialog; returns the dialog. */
    private static DatePickerDialog pickDate(View page, int id, int year, int month, int day) {
        View field = page.findViewById(id);
        // A down/up touch pair at (1, 1) opens the field's dialog, which is then taken as the
        // latest dialog shown.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as in DatePicker, so 0 is January and 4 is May.
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Returns only once the dialog has closed, so the caller sees the field after the choice
        // is applied.
        until(() -> !dialog.isShowing());
        return dialog;
    }

    /** Picks the item in the field's TypeListDialog and saves. */
    private static void pick(View page, int id, String item) {
        click(page, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Matches the row by its visible text. The loop climbs from that text view to the nearest
        // ancestor with a click listener.
        View row = find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && item.contentEquals(((TextView) v).getText()));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        dialog.findViewById(R.id.save_btn_dlg).performClick();
        until(() -> true);
    }

    /** Fills the fields both register forms share: person, validity (for an ID card), mobile with its SMS code. */
    private void fillPerson(View page, String mobile) {
        type(page, R.id.tacsdk_nature_name, "王小明");
        type(page, R.id.tacsdk_idcard_number, "110101199003071234");
        // The validity dates show only for an ID card. Here the begin date is 2020-01-01 and the
        // ten-year pick gives the end date 20300101, which natureRegistrationThenLogin checks on
        // the server side.
        if (page.findViewById(R.id.tacsdk_idcard_date_begin).isShown()) {
            pickDate(page, R.id.tacsdk_idcard_date_begin, 2020, 0, 1);
            click(page, R.id.tacsdk_ten);
        }
        type(page, R.id.tacsdk_mobile, mobile);
        click(page, R.id.tacsdk_send_verify_code);
        // Waits until the server has issued a code and the button is disabled by its countdown,
        // then types the code the server holds for that mobile.
        until(() -> tac.smsCode(mobile) != null && !page.findViewById(R.id.tacsdk_send_verify_code).isEnabled());
        type(page, R.id.tacsdk_verify_code, tac.smsCode(mobile));
    }

    private void agreeAndRegister(RegisterActivity register, View page) {
        ((CheckBox) find(page, v -> v instanceof CheckBox && "我已阅读并同意".contentEquals(((CheckBox) v).getText()))).setChecked(true);
        click(page, R.id.tacsdk_register);
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
    }

    /**
     * Logs in with PWD through the given tab, using the given login name or, for the nature
     * account, the ID number.
     */
    private void login(Class<? extends Fragment> tab, String name) {
        LoginActivity login = openLogin();
        View page = page(login, tab);
        type(page, R.id.user_name_et, name);
        type(page, R.id.pwd_et, PWD);
        click(page, R.id.login_btn);
        until(login::isFinishing);
        assertTrue(TacSdk.isLogin());
    }

    @Test
    public void natureRegistrationThenLogin() {
        RegisterActivity register = openRegister();
        View page = page(register, MsaNatureRegisterFragment.class);
        // The form is filled only once the default certificate type 身份证 shows.
        until(() -> "身份证".equals(((TextView) page.findViewById(R.id.tacsdk_cert_type)).getText().toString()));
        fillPerson(page, "13912345678");
        keyIn(page, R.id.tacsdk_password, PWD);
        keyIn(page, R.id.tacsdk_password_confirm, PWD);
        // the field shows only the mask; the typed value reaches the VM through the SafeKeyboard
        assertNotEquals(PWD, ((TextView) page.findViewById(R.id.tacsdk_password)).getText().toString());
        agreeAndRegister(register, page);

        // The server got the plain password from the keyboard, the default certificate type as 111
        // and the end date 20300101.
        assertEquals(PWD, tac.received("natureEnroll").get("password"));
        assertEquals("111", tac.received("natureEnroll").get("certType"));
        assertEquals("20300101", tac.received("natureEnroll").get("validateEndTime"));
        // No separate login name was typed, so the nature account logs in with its ID number.
        login(MsaNatureLoginFragment.class, "110101199003071234");
        assertEquals(UserType.NATURE, SpUtil.getLastLoginType());
    }

    @Test
    public void corpRegistrationThenLogin() {
        RegisterActivity register = openRegister();
        View page = page(register, MsaCorpRegisterFragment.class);
        until(() -> "企业法人".equals(((TextView) page.findViewById(R.id.tacsdk_corporation_type)).getText().toString()));
        // With the default corporation type, the certificate type field stays hidden.
        assertFalse(page.findViewById(R.id.tacsdk_cert_type).isShown());
        pick(page, R.id.tacsdk_corporation_type, "学校"); // C01 and C02 come with cert types
        assertEquals("身份证", ((TextView) page.findViewById(R.id.tacsdk_cert_type)).getText().toString());
        type(page, R.id.tacsdk_corporation_name, "示例学校");
        type(page, R.id.tacsdk_corporation_credit_code, "52110000500000000X");
        pick(page, R.id.tacsdk_cert_type, "普通护照");
        // Choosing a passport hides the validity dates, so fillPerson skips them.
        assertFalse(page.findViewById(R.id.tacsdk_idcard_date_begin).isShown());
        pick(page, R.id.tacsdk_cert_nation, "中国");
        fillPerson(page, "13912345679");
        type(page, R.id.tacsdk_username, "acme");
        keyIn(page, R.id.tacsdk_password, PWD);
        keyIn(page, R.id.tacsdk_password_confirm, PWD);
        agreeAndRegister(register, page);

        // The school type goes out as the corpEnroll_edu_std request, with 学校 as C01, 普通护照 as 414
        // and 中国 as CHN.
        assertEquals("C01", tac.received("corpEnroll_edu_std").get("corpType"));
        assertEquals("414", tac.received("corpEnroll_edu_std").get("certType"));
        assertEquals("CHN", tac.received("corpEnroll_edu_std").get("nation"));
        login(MsaCorpLoginFragment.class, "acme");
        assertEquals(UserType.CORPORATION, SpUtil.getLastLoginType());
    }

    @Test
    public void corpFormWorksAfterRotation() {
        LoginActivity login = openLogin();
        click(page(login, MsaNatureLoginFragment.class), R.id.register_btn);
        // The ActivityController lets the screen be recreated as it would be on a rotation.
        ActivityController<RegisterActivity> c = started(login, RegisterActivity.class);
        until(() -> "企业法人".equals(((TextView) page(c.get(), MsaCorpRegisterFragment.class).findViewById(R.id.tacsdk_corporation_type)).getText().toString()));
        c.recreate();
        until(() -> true);
        // The fragment's view is looked up again because recreation replaced the old one.
        View page = page(c.get(), MsaCorpRegisterFragment.class);
        pick(page, R.id.tacsdk_corporation_type, "学校");
        // The ID-number hint shows that choosing 学校 after recreation still sets the certificate
        // type to 身份证.
        assertEquals("请输入身份证号", ((TextView) page.findViewById(R.id.tacsdk_idcard_number)).getHint().toString());
    }

    @Test
    public void theEyeShowsThePasswordJustKeyedIn() {
        View page = page(openRegister(), MsaNatureRegisterFragment.class);
        keyIn(page, R.id.tacsdk_password, PWD);
        TextView pwd = page.findViewById(R.id.tacsdk_password);
        // The touch lands one pixel inside the right padding edge, at the field's right end.
        float x = pwd.getWidth() - pwd.getPaddingRight() - 1;
        pwd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        pwd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // Gives the toggle a second of main-looper time before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Unlike the masked text checked in natureRegistrationThenLogin, the field now shows the
        // keyed-in password.
        assertEquals(PWD, pwd.getText().toString());
    }

    @Test
    public void theKeyboardTakesTheTurnedScreensWidth() {
        View page = page(openRegister(), MsaNatureRegisterFragment.class);
        keyIn(page, R.id.tacsdk_password, PWD);
        // Switches the configuration to landscape and passes the change straight to the field. The
        // keyboard popup must then span the new display width.
        RuntimeEnvironment.setQualifiers("+land");
        page.findViewById(R.id.tacsdk_password).dispatchConfigurationChanged(page.getResources().getConfiguration());
        assertEquals(page.getResources().getDisplayMetrics().widthPixels,
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getWidth());
    }

    @Test
    public void formRules() {
        RegisterActivity register = openRegister();
        View page = page(register, MsaNatureRegisterFragment.class);
        // With an empty form, the name check comes first.
        click(page, R.id.tacsdk_register);
        awaitToast("请输入姓名");
        fillPerson(page, "13912345670");
        keyIn(page, R.id.tacsdk_password, PWD);
        // Once the person block passes, mismatched passwords are refused. Once they match, the
        // unchecked agreement is refused next.
        keyIn(page, R.id.tacsdk_password_confirm, PWD + "x");
        click(page, R.id.tacsdk_register);
        awaitToast("两次输入密码不一致");
        keyIn(page, R.id.tacsdk_password_confirm, PWD);
        click(page, R.id.tacsdk_register);
        awaitToast("请阅读并同意注册协议");
        assertFalse(register.isFinishing());
        // None of the refusals sent an enrollment.
        assertEquals(null, tac.received("natureEnroll"));
    }

    @Test
    public void validityDatesAreBoundedByEachOther() {
        View page = page(openRegister(), MsaNatureRegisterFragment.class);
        // Month 4 is May. The begin date 2020-05-06 becomes the end picker's minimum, and the end
        // date 2030-05-06 then becomes the begin picker's maximum.
        pickDate(page, R.id.tacsdk_idcard_date_begin, 2020, 4, 6);
        DatePicker end = pickDate(page, R.id.tacsdk_idcard_date_end, 2030, 4, 6).getDatePicker();
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(end.getMinDate());
        assertEquals(2020, from.get(Calendar.YEAR));
        assertEquals(4, from.get(Calendar.MONTH));
        assertEquals(6, from.get(Calendar.DAY_OF_MONTH));
        DatePicker begin = pickDate(page, R.id.tacsdk_idcard_date_begin, 2021, 0, 1).getDatePicker();
        from.setTimeInMillis(begin.getMaxDate());
        assertEquals(2030, from.get(Calendar.YEAR));
        // a quick pick follows the begin date; long-term reads 长期有效 and is sent as 00000000
        click(page, R.id.tacsdk_five);
        // The five-year pick counts from the begin date 2021-01-01, giving 20260101.
        assertEquals("20260101", ((TextView) page.findViewById(R.id.tacsdk_idcard_date_end)).getText().toString());
        click(page, R.id.tacsdk_long_period);
        assertEquals("长期有效", ((TextView) page.findViewById(R.id.tacsdk_idcard_date_end)).getText().toString());
    }

    @Test
    public void smsCodeCountsDown() {
        View page = page(openRegister(), MsaNatureRegisterFragment.class);
        CountDownTextView send = page.findViewById(R.id.tacsdk_send_verify_code);
        send.cancel(); // nothing counts down yet
        // Seven digits fail the mobile format check before any code is sent.
        type(page, R.id.tacsdk_mobile, "1391234");
        click(page, R.id.tacsdk_send_verify_code);
        awaitToast("手机号码格式不正确");
        type(page, R.id.tacsdk_mobile, "13912345671");
        click(page, R.id.tacsdk_send_verify_code);
        until(() -> !send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds in, the remaining count shown in brackets starts with 1.
        assertTrue(send.getText().toString().startsWith("获取验证码(1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        // After three minutes the countdown has ended and the button is back to its plain label.
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }
}
