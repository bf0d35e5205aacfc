/*
 * Lists CorpType entries for a popup, showing each type name in a plain TextView row. It owns the
 * row factory that CertTypeListAdapter also calls, so both lists keep one fixed row height and the
 * same padding.
 */
package com.jalnovia.tac_module_base_ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.R;

import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;

import java.util.List;

/**
 * Rows for the corporation type popup (PopwindowUtils); each row shows the type name.
 */
public class CorpTypeListAdapter extends BaseAdapter {

    private final List<CorpType> data;

    public CorpTypeListAdapter(List<CorpType> data) {
        this.data = data;
    }

    /**
     * One popup row, listpop_item_height high, which PopwindowUtils uses to cap the popup.
     */
    static TextView newItemView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // getDimension returns pixels as a float, truncated here, and every row is fixed at that
        // height.
        int height = (int) parent.getResources().getDimension(R.dimen.listpop_item_height);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Side padding scales with the row height, so a 48px row gets 12px on the left and on the
        // right.
        int padding = height / 4;
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    @Override
    public int getCount() {
        // Null data counts as empty. getItem does no check of its own, so it relies on being asked
        // only for positions below this count.
        return data == null ? 0 : data.size();
    }

    @Override
    public CorpType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is always a TextView from newItemView, so only its text needs setting.
        TextView textView = convertView == null ? newItemView(parent) : (TextView) convertView;
        textView.setText(getItem(position).getName());
        return textView;
    }
}
