/*
 * Shows a modal drop-down list under an InfoItemEdit field and keeps the most recently shown popup
 * in a static field, so dismiss() can close it from elsewhere. Each call to showTypeSelectPop
 * builds a new popup and replaces that reference. The field's right-side checked state follows the
 * popup: it is set before the popup shows and cleared when the popup is dismissed.
 */
package com.jalnovia.tac_module_base_ui.utils;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.utils.ScreenUtils;

public class PopwindowUtils {

    private static ListPopupWindow popupWindow;

    public static void showTypeSelectPop(
            Context context,
            InfoItemEdit view,
            BaseAdapter adapter,
            AdapterView.OnItemClickListener opItemClickListener) {
        popupWindow = new ListPopupWindow(context);
        popupWindow.setWidth(view.getWidth());
        int maxHei = ScreenUtils.getScreenHeight(context) / 2;
        // Caps the height at half the screen only when the rows would be taller than that. For
        // example, 25 rows of 48px is 1200px, which is more than the 960px cap on a 1920px screen.
        // Shorter lists keep the popup's default height.
        if (adapter.getCount() * context.getResources().getDimension(R.dimen.listpop_item_height) > maxHei) {
            popupWindow.setHeight(maxHei);
        }
        popupWindow.setModal(true);
        popupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.setDropDownGravity(Gravity.BOTTOM | Gravity.LEFT);
        }
        popupWindow.setOnDismissListener(() -> view.setRightChecked(false));
        popupWindow.setOnItemClickListener(opItemClickListener);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(view);
        popupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        // Set just before show() so the field looks active while the list is open; the dismiss
        // listener above clears it again.
        view.setRightChecked(true);
        popupWindow.show();
    }
    public static void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
