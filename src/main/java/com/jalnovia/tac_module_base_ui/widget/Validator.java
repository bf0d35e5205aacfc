package com.jalnovia.tac_module_base_ui.widget;

import java.util.regex.Pattern;

/**
 * Input rules chosen by the InfoItemEdit {@code validator} attribute; the ids match its enum in
 * attrs.xml.
 */
public enum Validator {
    NONE(0, "[\\s\\S]*"),
    //8-20位，须同时包含字母和数字
    PASSWORD(1, "(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,20}"),
    MOBILE(2, "1[3-9]\\d{9}");

    private final int id;
    private final Pattern pattern;

    Validator(int id, String regex) {
        this.id = id;
        this.pattern = Pattern.compile(regex);
    }

    public static Validator fromId(int id) {
        for (Validator validator : values()) {
            if (validator.id == id) {
                return validator;
            }
        }
        throw new IllegalArgumentException("no validator " + id);
    }

    public boolean validate(CharSequence cs) {
        return cs != null && pattern.matcher(cs).matches();
    }
}
