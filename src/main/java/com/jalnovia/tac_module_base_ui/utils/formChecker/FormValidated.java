/*
 * Marks a ViewModel field for FormChecker, with runtime retention so reflection can read it.
 */
package com.jalnovia.tac_module_base_ui.utils.formChecker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FormValidated {
    boolean skip() default false;

    // Accepts any text that has at least one non-whitespace character, so input made only of
    // spaces gets faildTip.
    String regex() default "(?=[\\s\\S]*?\\S)[\\s\\S]{0,}";

    String nullTip() default "输入不能为空";

    boolean canNull() default false;

    String faildTip() default "格式不正确";

    int order() default 0;
}
