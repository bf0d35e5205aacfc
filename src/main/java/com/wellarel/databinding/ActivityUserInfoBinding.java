/*
 * Binds the activity_user_info layout and exposes its FrameLayout as container. Callers pick an
 * inflate overload to create the views, with or without a parent, or a bind overload to wrap an
 * existing root. Each overload resolves through DataBindingUtil with this layout id.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarel.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * Receives the container already found in the tree and keeps a final reference to it.
   */
  protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because the inflation is keyed to activity_user_info.
    return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // The parent is null and nothing is attached, so the caller places the root view and supplies
    // its layout parameters.
    return (ActivityUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserInfoBinding bind(View view, DataBindingComponent component) {
    // The given view must be the root of an activity_user_info tree.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
