/*
 * RecyclerView adapter base whose refreshData hooks do nothing until subclasses override them.
 */
package com.jalnovia.tac_module_base_ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public void refreshData(Object o) {

    }

    public void refreshData(List list){}

}
