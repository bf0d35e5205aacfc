/*
 * Typed binding for the refresh_list_layout layout. It exposes the no-data text and image, the
 * RecyclerView and the SmartRefreshLayout as final fields, and holds the bindable adapter and
 * ListVm variables. Its static factories either inflate the layout or bind an already inflated
 * view through DataBindingUtil. The variable setters are abstract, so a concrete subclass decides
 * how storing a value updates the views.
 */
package com.jalnovia.tac_module_base_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.base.vm.ListVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View references are fixed at construction and never reassigned, while handling of the two
 * variables is left to the subclass.
 */
public abstract class RefreshListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Read back by getAdapter; it changes only through the subclass's setAdapter, so the two stay in
   * step.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Null until a view model is set, so getViewModel can return null on a fresh binding.
   */
  @Bindable
  protected ListVm mViewModel;

  protected RefreshListLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView noData, ImageView noDataImg, RecyclerView rcv,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable ListVm viewModel);

  @Nullable
  public ListVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.refresh_list_layout producing a binding of this type.
    return (RefreshListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.refresh_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return (RefreshListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.refresh_list_layout, null, false, component);
  }

  @NonNull
  public static RefreshListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshListLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (RefreshListLayoutBinding)bind(component, view, R.layout.refresh_list_layout);
  }
}
