/*
 * Lets a user set a new password, either resetting a forgotten one or changing the current one,
 * depending on the type code of the attached Transaction. onCreate copies that type, and
 * onValueBind binds the views and switches the layout to modify mode for type 6. A click on the
 * submit button runs a chain of input checks and then calls retrievePassword for type 3 or
 * modifyPassword for type 6. Each of these picks one service request from the transaction's
 * fields. A successful response goes to onPasswordUpdated, which shows a ResultFrg suited to the
 * flow.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UiConf;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.router.business.ILoginService;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.utils.ClickUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;

public class ResetPasswordFrg extends BaseFragment implements View.OnClickListener {

    private InfoItemEdit userName;//用户名
    private TextView resetPasswordAccount;//当前修改密码的账号
    private TextView resetPasswordHint;
    private InfoItemEdit tacsdkPassword;//密码
    private InfoItemEdit tacsdkOldPassword;//旧密码
    private LinearLayout tacsdkOldPasswordLayout;//旧密码模块层
    private InfoItemEdit tacsdkPasswordConfirm;//确认密码
    private Button resetPassword;//重置密码

    /**
     * Copied from the transaction in onCreate; per the comments in onClick, 3 selects the reset
     * (forgotten password) flow and 6 the modify flow.
     */
    private int type;
    /**
     * loginService supplies the fallback login intent after a reset, and senstimeService supplies
     * the version value sent with face-based reset requests.
     */
    @Autowired
    ILoginService loginService;
    @Autowired
    ISenstimeService senstimeService;

    public static ResetPasswordFrg newInstance() {
        return new ResetPasswordFrg();
    }

    /**
     * Binds every view, then fills the account label: natural-person users see their ID card
     * number, while other users see their login number only when it is non-empty, otherwise the
     * label keeps its layout text.
     */
    private void assignViews() {
        userName = findViewById(R.id.tacsdk_username);
        resetPasswordAccount = findViewById(R.id.tacsdk_reset_password_account);
        resetPasswordHint = findViewById(R.id.tacsdk_reset_password_hint);
        tacsdkPassword = findViewById(R.id.tacsdk_password);
        tacsdkOldPassword = findViewById(R.id.tacsdk_password_old);
        tacsdkOldPasswordLayout = findViewById(R.id.tacsdk_password_old_layout);
        tacsdkPasswordConfirm = findViewById(R.id.tacsdk_password_confirm);
        resetPassword = findViewById(R.id.tacsdk_reset_password);
        // Clicks are routed through ClickUtils.onClickProxy rather than registering this fragment
        // directly.
        resetPassword.setOnClickListener(ClickUtils.onClickProxy(this));

        if (transaction.isNature()) {
            resetPasswordAccount.setText(transaction.getNatureIdcardNumber());
        } else {
            if (!TextUtils.isEmpty(transaction.getLoginNumber())) {
                resetPasswordAccount.setText(transaction.getLoginNumber());
            }
        }

        if (transaction.isNature()) {
            resetPasswordHint.setHint(R.string.tacsdk__nature_reset_password_hint);
        } else {
            resetPasswordHint.setHint(R.string.tacsdk__nature_reset_password_hint);
        }

        // For a natural-person user in the reset flow (type 3) the title bar is hidden.
        View titleBar = findViewById(R.id.tacsdk_titlebar_view);
        if (transaction.isNature() && transaction.getType() == 3) {
            titleBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // transaction is dereferenced here, so it must be attached before the fragment is created,
        // as CorpForgetPwdByFaceFragment does by calling setTransaction before adding it.
        type = transaction.getType();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tacsdk_fragment_reset_password, container, false);
    }

    @Override
    protected void onValueBind() {
        super.onValueBind();
        // assignViews must run first so the view fields are non-null before the type 6 adjustments
        // below.
        assignViews();
        // Modify mode: retitles the screen, hides the account and hint labels, reveals the
        // old-password block and relabels the button.
        if (type == 6) {
            setTitle(getString(R.string.tacsdk_modify_password));
            resetPasswordHint.setText(R.string.tacsdk_modify_password_hint);
            resetPasswordHint.setVisibility(View.GONE);
            resetPasswordAccount.setVisibility(View.GONE);

            tacsdkOldPasswordLayout.setVisibility(View.VISIBLE);
            resetPassword.setText(R.string.tacsdk_ok);
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure with a toast, usually focusing
        // the offending field. For example, a filled new password with an empty confirmation never
        // reaches the equality check.
        if (v.getId() == R.id.tacsdk_reset_password) {
            // The username is required only while its field is visible.
            if (userName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(userName.getValue())) {
                Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }
            //个人修改密码，判断旧密码
            if (type == 6 &&
                    tacsdkOldPasswordLayout.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(tacsdkOldPassword.getValue())) {
                Toast.makeText(getActivity(), "请输入旧密码", Toast.LENGTH_SHORT).show();
                tacsdkOldPassword.focus();
                return;
            }
            if (TextUtils.isEmpty(tacsdkPassword.getValue())) {
                Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                tacsdkPassword.focus();
                return;
            }
            // validate() runs after the empty check, so an empty field gets the plain "enter
            // password" prompt instead of the format hint.
            if (!tacsdkPassword.validate()) {
                Toast.makeText(getActivity(), getString(R.string.tacsdk_setup_password_hint), Toast.LENGTH_SHORT).show();
                tacsdkPassword.focus();
                return;
            }
            if (TextUtils.isEmpty(tacsdkPasswordConfirm.getValue())) {
                Toast.makeText(getActivity(), "请再次输入密码", Toast.LENGTH_SHORT).show();
                tacsdkPasswordConfirm.focus();
                return;
            }
            if (!TextUtils.equals(tacsdkPassword.getValue(), tacsdkPasswordConfirm.getValue())) {
                Toast.makeText(getActivity(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                tacsdkPasswordConfirm.focus();
                return;
            }
            // Any other type passes validation but sends no request.
            if (type == 3) { //重置密码
                retrievePassword();
            } else if (type == 6) { //修改密码
                modifyPassword();
            }
        }
    }

    /**
     * Shows the success screen. The modify flow replaces this fragment, and the reset flow pushes
     * one that offers to go to login.
     */
    private void onPasswordUpdated() {

        // This local deliberately hides the type field and re-reads the value from the current
        // transaction.
        int type = getTransaction().getType();
        if (type == 6) {
            ResultFrg resultFrg = ResultFrg.newInstance(true,
                    getTitle(),
                    "修改密码成功！",
                    null,
                    "确定");
            // The result screen gets a new natural-person type 6 transaction, whatever the current
            // user type is.
            Transaction transaction = Transaction.newInstance(UserType.NATURE, 6);
            resultFrg.setTransaction(transaction);
            replaceFragment(resultFrg);

        } else if (type == 3) {

            // A login intent configured in UiConf wins; otherwise loginService builds one for the
            // transaction's user type.
            Intent loginIntent = UiConf.getLoginIntent();
            if (loginIntent == null) {
                loginIntent = loginService.getLoginIntent(getContext(), transaction.getUserType());
            }
            String msg = getString(R.string.tacsdk_forget_password_succ);
            String buttonParams = getString(R.string.tacsdk_login_instant);
            ResultFrg loginResultFrg = ResultFrg.newInstance(true, getTitle(), msg, loginIntent, buttonParams);
            loginResultFrg.setTransaction(getTransaction());
            pushFragment(loginResultFrg);
        }
    }

    /**
     * Sends the change authenticated by the transaction's token session number; every path calls
     * onPasswordUpdated only from onData.
     */
    private void modifyPassword() {
        String sessionNo = transaction.getTokenSno();
        String oldPassWord = tacsdkOldPassword.getValue();
        String newPassWord = tacsdkPassword.getValue();
        if (transaction.isNature()) {
            // A natural-person user whose old-password block is visible changes the password with
            // the old one. When the block is hidden, the new password is set by token alone.
            if (tacsdkOldPasswordLayout.getVisibility() == View.VISIBLE) {
                RxUtil.getTacSdkService()
                        .natureUpdatePassword(sessionNo, oldPassWord, newPassWord)
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            protected void onData(Void data) {
                                onPasswordUpdated();
                            }
                        });
            } else {
                RxUtil.getTacSdkService()
                        .setPassWordByToken(sessionNo, newPassWord)
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            protected void onData(Void data) {
                                onPasswordUpdated();
                            }
                        });
            }
        } else {
            // Corporate users always go through corpUpdatePassword, which sends the old password
            // without checking whether its block is visible.
            RxUtil.getTacSdkService()
                    .corpUpdatePassword(sessionNo, oldPassWord, newPassWord)
                    .compose(RxUtil.netTransformer(this))
                    .subscribe(new MsgObserver<Void>() {
                        @Override
                        protected void onData(Void data) {
                            onPasswordUpdated();
                        }
                    });
        }
    }


    /**
     * Picks one of four reset requests from the user type, whether a face image is present and,
     * for corporations, whether a credit code is present. Each success calls onPasswordUpdated.
     */
    private void retrievePassword() {
        // Fields that do not apply to the current user type stay empty strings; an empty
        // creditCode later selects the login-number path.
        String certType = "";
        String accountValue = "";
        String creditCode = "";

        if (transaction.isNature()) {
            accountValue = transaction.getNatureIdcardNumber();
            certType = transaction.getCertType();
        } else {
            creditCode = transaction.getCorpCreditCode();
            accountValue = transaction.getLoginNumber();
        }
        String mobileValue = transaction.getMobile();
        String mobileCode = transaction.getVerifyCode();
        String newPassWord = tacsdkPassword.getValue();
        String sessionNo = transaction.getSessionNo();
        String realName = transaction.getNatureIdcardName();
        String faceImg = transaction.getFaceImg();
        // A non-empty face image selects face verification; otherwise a natural person is verified
        // by mobile number and SMS code.
        if (transaction.isNature()) {
            if (TextUtils.isEmpty(faceImg)) {
                RxUtil.getTacSdkService()
                        .forgetPwdMobilePhone(certType, accountValue, realName, newPassWord, mobileValue, mobileCode)
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            protected void onData(Void data) {
                                onPasswordUpdated();
                            }
                        });
            } else { //人脸识别忘记密码
                RxUtil.getTacSdkService()
                        .natureRetrievePasswordByAutonymClass4(realName, accountValue, senstimeService.getVersion(),
                                faceImg, newPassWord, certType)
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            protected void onData(Void data) {
                                onPasswordUpdated();
                            }
                        });
            }

        } else { //企业找回密码
            if (TextUtils.isEmpty(faceImg)) {
                // Without a face image, a corporate reset uses the credit-code request when a
                // credit code exists, sending the typed username, and otherwise falls back to the
                // session-only login-number request.
                if (!TextUtils.isEmpty(creditCode)) {
                    RxUtil.getTacSdkService()
                            .corpRetrievePasswordCreditCode(sessionNo, newPassWord,
                                    transaction.getCorpType(),
                                    transaction.getCertType(),
                                    transaction.getIdCardNumber(),
                                    userName.getValue())
                            .compose(RxUtil.netTransformer(this))
                            .subscribe(new MsgObserver<Void>() {
                                @Override
                                protected void onData(Void data) {
                                    onPasswordUpdated();
                                }
                            });
                } else {
                    RxUtil.getTacSdkService()
                            .corpRetrievePasswordLoginNo(sessionNo, newPassWord)
                            .compose(RxUtil.netTransformer(this))
                            .subscribe(new MsgObserver<Void>() {
                                @Override
                                protected void onData(Void data) {
                                    onPasswordUpdated();
                                }
                            });
                }
            } else {  //人脸识别找回密码
                // The face-based corporate reset sends the credit code, corporation and
                // certificate data, the face service version and the Base64 face image.
                RxUtil.getTacSdkService()
                        .corpForgetPwdByFace(creditCode,
                                transaction.getCorpType(),
                                transaction.getCertType(),
                                transaction.getIdCardNumber(),
                                senstimeService.getVersion(),
                                faceImg,
                                newPassWord)
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            protected void onData(Void data) {
                                onPasswordUpdated();
                            }
                        });
            }
        }
    }
}
