/*
 * Wires the certificate validity views of an inflated form together: the begin and end date
 * editors are linked to each other, four check boxes serve as quick picks, and two text watchers
 * keep the picks and the end date in step. check() leaves at most one pick checked, and apply()
 * writes the end date for a checked pick. The applying flag lets the end date watcher tell those
 * writes apart from a date chosen by hand.
 */
package com.jalnovia.tac_module_base_ui.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

/**
 * The certificate validity block of a form: links the begin/end date editors and offers quick
 * picks that set the end date to 5, 10 or 20 years after the begin date, or to long-term. The
 * quick picks act like radio buttons; a begin date change re-applies the checked one, and an end
 * date picked by hand clears them.
 */
public class IDCardLayout implements View.OnClickListener, TextWatcher {

    private final View effectPeriod;
    private final InfoItemEdit begin;
    private final InfoItemEdit end;
    /**
     * Index order pairs with YEARS: 0 is five years, 1 is ten, 2 is twenty and 3 is long-term.
     */
    private final CheckBox[] picks = new CheckBox[4];
    /**
     * Years added to the begin date for each pick; 0 marks long-term, which needs no begin date.
     */
    private static final int[] YEARS = {5, 10, 20, 0};
    /**
     * True only while apply() is writing the end date.
     */
    private boolean applying;

    private IDCardLayout(View root) {
        effectPeriod = root.findViewById(R.id.tacsdk_effect_period);
        begin = root.findViewById(R.id.tacsdk_idcard_date_begin);
        end = root.findViewById(R.id.tacsdk_idcard_date_end);
        picks[0] = root.findViewById(R.id.tacsdk_five);
        picks[1] = root.findViewById(R.id.tacsdk_ten);
        picks[2] = root.findViewById(R.id.tacsdk_twenty);
        picks[3] = root.findViewById(R.id.tacsdk_long_period);
        begin.setEndInfoItemEdit(end);
        end.setStartInfoItemEdit(begin);
        end.setLongPeroidVisibility(true);
        for (CheckBox pick : picks) {
            pick.setOnClickListener(this);
        }
        begin.addTextChangedListener(this);
        end.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hand-picked end date no longer matches any pick, so every pick is unchecked.
                if (!applying) {
                    check(-1);
                }
            }
        });
    }

    public static IDCardLayout manage(View root) {
        return new IDCardLayout(root);
    }

    public void showEffectPeriod() {
        effectPeriod.setVisibility(View.VISIBLE);
    }

    public void hideEffectPeriod() {
        effectPeriod.setVisibility(View.GONE);
    }

    public boolean isEffectPeriodVisible() {
        return effectPeriod.getVisibility() == View.VISIBLE;
    }

    /**
     * Passing -1 unchecks every box, since no index equals it.
     */
    private void check(int index) {
        for (int i = 0; i < picks.length; i++) {
            picks[i].setChecked(i == index);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < picks.length; i++) {
            if (picks[i] == v) {
                // By the time onClick runs, the click has already toggled the box. If it is now
                // checked it becomes the only checked pick; otherwise all picks are cleared and
                // apply does nothing.
                check(picks[i].isChecked() ? i : -1);
                apply(i);
            }
        }
    }

    /**
     * Sets the end date from the checked quick pick; a year pick needs a begin date first.
     */
    private void apply(int index) {
        if (!picks[index].isChecked()) {
            return;
        }
        applying = true;
        if (YEARS[index] == 0) {
            // Long-term uses the same values that DatePickerDialog reports for its long-term
            // choice.
            end.onDateSet(null, 0, -1, 0, true);
        } else {
            String from = begin.getValue();
            if (TextUtils.isEmpty(from)) {
                // Unchecking the pick keeps it from looking applied when no end date was written.
                picks[index].setChecked(false);
                Toast.makeText(begin.getContext(), "请先选择证件有效期开始时间", Toast.LENGTH_SHORT).show();
            } else {
                // The begin value is read as yyyyMMdd digits, and the month is made zero-based as
                // DatePicker reports it. For example, 20200315 with the ten-year pick gives year
                // 2030, month 2 and day 15.
                int year = Integer.parseInt(from.substring(0, 4)) + YEARS[index];
                int month = Integer.parseInt(from.substring(4, 6)) - 1;
                int day = Integer.parseInt(from.substring(6, 8));
                end.onDateSet(null, year, month, day, false);
            }
        }
        applying = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the three year picks are re-applied, because long-term does not depend on the begin
        // date. apply skips unchecked picks, so only the checked one can change the end date.
        for (int i = 0; i < picks.length - 1; i++) {
            apply(i);
        }
    }
}
