/*
 * Checks annotation-driven validation of a small ViewModel form, the mobile and password checks,
 * and a validator-backed InfoItemEdit. It also checks that a field with its clear icon turned off
 * draws no oval.
 */
package com.jalnovia.tac_module_base_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.jalnovia.tac_module_base_ui.utils.RegexUtils;
import com.jalnovia.tac_module_base_ui.utils.formChecker.FormChecker;
import com.jalnovia.tac_module_base_ui.utils.formChecker.FormValidated;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.jalnovia.tac_module_base_ui.widget.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the register forms rest on: FormChecker annotations, the InfoItemEdit validators and clear icon. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    /**
     * FormChecker reads the FormValidated annotations of these public ObservableField fields. The
     * order value decides which failing field is reported first, so code (order 1) is checked
     * before name (order 2), and email may stay empty.
     */
    public static class Form extends ViewModel {
        @FormValidated(order = 2, nullTip = "请输入企业名称")
        public ObservableField<String> name = new ObservableField<>();
        @FormValidated(order = 1, nullTip = "请输入统一社会信用代码", regex = "[0-9A-Z]{18}", faildTip = "统一社会信用代码不正确")
        public ObservableField<String> code = new ObservableField<>();
        @FormValidated(order = 3, canNull = true)
        public ObservableField<String> email = new ObservableField<>();
    }

    @Test
    public void formCheckerReportsTheFirstFailingFieldInOrder() {
        Form form = new Form();
        FormChecker checker = new FormChecker();
        checker.init(form);
        List<String> tips = new ArrayList<>();

        // Each failed validate passes exactly one tip. An empty code gives its null tip, then
        // "abc" fails the 18-character regex, then a valid code lets name's null tip come through.
        assertFalse(checker.validate(tips::add));
        form.code.set("abc");
        assertFalse(checker.validate(tips::add));
        // Eighteen digits and capitals, so it matches the code regex.
        form.code.set("91110000100000000X");
        assertFalse(checker.validate(tips::add));
        assertEquals(List.of("请输入统一社会信用代码", "统一社会信用代码不正确", "请输入企业名称"), tips);

        // Skipping the empty name makes the form valid. Unskipping it requires a value again,
        // which is set next.
        checker.setSkip(form.name, true);
        assertTrue(checker.validate());
        checker.setSkip(form.name, false);
        form.name.set("某公司");
        assertTrue(checker.validate());
    }

    @Test
    public void mobileAndPasswordRules() {
        // Eleven digits starting with 1 pass. Ten digits, a leading 2 or null are rejected.
        assertTrue(RegexUtils.checkMobile("13800138000"));
        assertFalse(RegexUtils.checkMobile("1380013800"));
        assertFalse(RegexUtils.checkMobile("23800138000"));
        assertFalse(RegexUtils.checkMobile(null));
        // Validator 1 accepts abc12345 but rejects all-letter abcdefgh and the four-character
        // a1b2, even though a1b2 mixes letters and digits. An id with no validator throws
        // IllegalArgumentException.
        assertTrue(Validator.fromId(1).validate("abc12345"));
        assertFalse(Validator.fromId(1).validate("abcdefgh"));
        assertFalse(Validator.fromId(1).validate("a1b2"));
        assertThrows(IllegalArgumentException.class, () -> Validator.fromId(9));

        InfoItemEdit mobile = new InfoItemEdit(RuntimeEnvironment.getApplication());
        // Without a validator the field passes even when empty.
        assertTrue(mobile.validate());
        mobile.setValidator(Validator.MOBILE);
        mobile.setText("1380013800");
        assertFalse(mobile.validate());
        mobile.setText("13800138000");
        assertTrue(mobile.validate());
    }

    @Test
    public void aFieldWithoutTheClearIconDrawsNone() {
        // showClearIcon is turned off through the attribute set, as a layout would do it.
        InfoItemEdit field = new InfoItemEdit(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.showClearIcon, "false").build());
        field.setText("abc");
        // Text, focus and a non-zero layout are all given, so the attribute is the only thing left
        // to keep the icon away. The test takes any oval drawn on the canvas as the icon.
        field.requestFocus();
        field.layout(0, 0, 300, 100);
        Canvas canvas = new Canvas();
        field.draw(canvas);
        assertEquals(0, shadowOf(canvas).getOvalPaintHistoryCount());
    }
}
