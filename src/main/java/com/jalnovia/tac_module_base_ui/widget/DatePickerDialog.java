/*
 * Builds an AlertDialog whose content is a DatePicker above a long-term check box, hidden until
 * setLongPeroidVisibility(true) is called. Only the OK button reports: it hands the picked date,
 * or the long-term flag, to the listener from setOnDateSetListener. Cancel has no listener of its
 * own.
 */
package com.jalnovia.tac_module_base_ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.jalnovia.tac_module_base_ui.R;

/**
 * Date dialog for InfoItemEdit with an optional long-term choice. While long-term is checked the
 * picker is disabled, and OK reports (0, -1, 0, true), which InfoItemEdit turns into
 * {@link InfoItemEdit#DATE_LONG_PERIOD}.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private final DatePicker datePicker;
    private final CheckBox longPeriod;
    /**
     * May be null, in which case OK reports nothing.
     */
    private OnDateSetListener onDateSetListener;

    public DatePickerDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        longPeriod = new CheckBox(context);
        longPeriod.setText(R.string.tacsdk_validity_long_period);
        longPeriod.setVisibility(View.GONE);
        // Disabling the picker while long-term is checked shows that the date will be ignored.
        longPeriod.setOnCheckedChangeListener((buttonView, isChecked) -> datePicker.setEnabled(!isChecked));
        content.addView(datePicker);
        content.addView(longPeriod);
        setView(content);
        setButton(BUTTON_POSITIVE, context.getString(R.string.tacsdk_ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.tacsdk_cancel), (OnClickListener) null);
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public DatePicker getDatePicker() {
        return datePicker;
    }

    public void setLongPeriodChecked(boolean checked) {
        longPeriod.setChecked(checked);
    }

    public void setLongPeroidVisibility(boolean visibility) {
        longPeriod.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // Hiding the box also unchecks it, so a hidden choice can never make OK report long-term.
        if (!visibility) {
            longPeriod.setChecked(false);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (onDateSetListener == null) {
            return;
        }
        // Clearing focus first commits a date still being typed into the picker before its values
        // are read.
        datePicker.clearFocus();
        if (longPeriod.isChecked()) {
            onDateSetListener.onDateSet(datePicker, 0, -1, 0, true);
        } else {
            // DatePicker months are zero-based, so March arrives as 2.
            onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth(), false);
        }
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth, boolean isLongPeroid);
    }
}
