/*
 * Binding adapters that map layout attributes to RecyclerView and SmartRefreshLayout calls; the
 * attributes line up with ListVm's public fields and with its role as refresh listener.
 */
package com.jalnovia.tac_module_base_ui.base.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class BindingUtils {

    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Each binding of an adapter installs a new vertical LinearLayoutManager, which replaces
        // any existing one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @BindingAdapter("enableLoadmore")
    public static void enableLoadMore(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @BindingAdapter("enableRefresh")
    public static void enableRefresh(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @BindingAdapter("obj")
    public static void setObject(RecyclerView recyclerView, Object o) {
        // The adapter must extend BaseAdapter, or this cast throws; if no adapter is set yet, the
        // data is dropped.
        BaseAdapter adapter = (BaseAdapter)recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.refreshData(o);
    }

    @BindingAdapter("onRefreshLoadmoreListener")
    public static void setRefreshAndLoadMoreListener(SmartRefreshLayout refreshLayout, OnRefreshLoadmoreListener listener) {
        refreshLayout.setOnRefreshLoadmoreListener(listener);
    }

    @BindingAdapter("finishRefresh")
    public static void finishRefresh(SmartRefreshLayout refreshLayout,boolean finished){
        // A false value is ignored, so the animation stops only when the flag becomes true; ListVm
        // sets it back to false at each new refresh.
        if(finished) refreshLayout.finishRefresh();
    }

    @BindingAdapter("finishLoadmore")
    public static void finishLoadmore(SmartRefreshLayout refreshLayout,boolean finished){
        if(finished) refreshLayout.finishLoadmore();
    }
}
