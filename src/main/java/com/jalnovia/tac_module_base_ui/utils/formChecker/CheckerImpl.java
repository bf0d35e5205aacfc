/*
 * Checks one observable string field against a regex and passes the matching tip to the callback
 * when the check fails. It compares by order, so FormChecker can sort the checkers and run them in
 * sequence.
 */
package com.jalnovia.tac_module_base_ui.utils.formChecker;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import java.util.regex.Pattern;

public class CheckerImpl implements Checker, Comparable<CheckerImpl> {
    private ObservableField<String> data;
    private int order;
    private String regex;
    private String nullTip;
    private String faildTip;
    private boolean canNull;
    private boolean skip;


    public CheckerImpl(ObservableField<String> data, int order, String regex, String nullTip, String faildTip, boolean canNull, boolean skip) {
        this.data = data;
        this.order = order;
        this.regex = regex;
        this.nullTip = nullTip;
        this.faildTip = faildTip;
        this.canNull = canNull;
        this.skip = skip;
    }

    /**
     * Returns true when the checker is skipped, when the value is empty and canNull allows that,
     * or when the whole value matches. TextUtils.isEmpty treats both null and "" as empty.
     */
    @Override
    public boolean check(CheckResultCallBack callBack) {
        if (skip)
            return true;

        String value = this.data.get();

        if (TextUtils.isEmpty(value)) {
            if (canNull) {
                return true;
            } else {
                if (callBack != null) {
                    callBack.onCheckFailed(nullTip);
                }
                return false;
            }
        } else {
            // Pattern.matches needs the entire value to match, so "abc" fails against "[a-z]". The
            // regex is compiled again on every call.
            boolean matches = Pattern.matches(regex, value);
            if (matches) {
                return true;
            } else {
                if (callBack != null) {
                    callBack.onCheckFailed(faildTip);
                }
                return false;
            }
        }
    }

    public ObservableField<String> getData() {
        return data;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    /**
     * Lower order values sort first. Two checkers with equal order compare as 0.
     */
    @Override
    public int compareTo(CheckerImpl o) {
        return this.order - o.order;
    }
}
