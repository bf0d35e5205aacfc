package com.jalnovia.tac_module_base_ui.utils;

import com.jalnovia.tac_module_base_ui.widget.Validator;

public class RegexUtils {

    /**
     * True when Validator.MOBILE accepts cs; the rule itself lives in that validator.
     */
    public static boolean checkMobile(CharSequence cs) {
        return Validator.MOBILE.validate(cs);
    }
}
