/*
 * Reads a ViewModel's public fields that carry FormValidated and turns each one into a
 * CheckerImpl, sorted by order. It then validates them in that order and stops at the first
 * failure. init must run before validate or setSkip. Until then, or when no field is annotated,
 * validate returns false and setSkip does nothing.
 */
package com.jalnovia.tac_module_base_ui.utils.formChecker;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormChecker {
    private List<CheckerImpl> checkerList;

    /**
     * Calling init again clears the earlier checkers and rebuilds the list from the given model.
     */
    public void init(ViewModel model){
        if (checkerList == null){
            checkerList = new ArrayList<>();
        }else {
            checkerList.clear();
        }

        // getFields returns only public fields, including inherited ones, so private annotated
        // fields are never checked.
        Field[] fields = model.getClass().getFields();
        for (Field field : fields) {
            boolean withCheck = field.isAnnotationPresent(FormValidated.class);
            if (withCheck) {
                FormValidated annotation = field.getAnnotation(FormValidated.class);
                try {
                    // Only IllegalAccessException is caught. A field holding something other than
                    // an ObservableField makes the cast throw out of init.
                    ObservableField<String> tar = (ObservableField<String>) field.get(model);
                    boolean skip = annotation.skip();
                    String regex = annotation.regex();
                    String nullTip = annotation.nullTip();
                    boolean canNull = annotation.canNull();
                    String faildTip = annotation.faildTip();
                    int order = annotation.order();

                    CheckerImpl checker = new CheckerImpl(tar, order, regex, nullTip, faildTip, canNull, skip);
                    checkerList.add(checker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Collections.sort is stable, so checkers with equal order keep the order that getFields
        // returned.
        Collections.sort(checkerList);
    }

    public boolean validate() {
        return validate(null);
    }

    public boolean validate(CheckResultCallBack callBack) {
        // An empty list counts as a failure, so a form with no rules never passes.
        if (checkerList == null || checkerList.isEmpty()) return false;

        for (Checker checker : checkerList) {
            if (!checker.check(callBack)) {
                return false;
            }
        }
        return true;
    }


    public void setSkip(ObservableField field, boolean skip) {
        if (checkerList == null || checkerList.isEmpty()) return;

        for (CheckerImpl checker : checkerList) {
            // The match is by identity, so the caller must pass the same ObservableField instance
            // that the ViewModel field holds.
            if (field == checker.getData()) {
                checker.setSkip(skip);
            }
        }
    }
}
