/*
 * Lists CertType entries for a popup, showing each code name in a TextView row made by
 * CorpTypeListAdapter.newItemView, so both popups share one row height and padding.
 */
package com.jalnovia.tac_module_base_ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;

import java.util.List;

/**
 * Rows for the certificate type / nation popup (PopwindowUtils); each row shows the code name.
 */
public class CertTypeListAdapter extends BaseAdapter {

    private final List<CertType> data;

    public CertTypeListAdapter(List<CertType> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the popup shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public CertType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every row this adapter creates is a TextView.
        TextView textView = convertView == null ? CorpTypeListAdapter.newItemView(parent) : (TextView) convertView;
        textView.setText(getItem(position).getCodeName());
        return textView;
    }
}
