/*
 * Gives typed access to the activity_natura_forget_pwd layout, exposing only a FrameLayout named
 * container. Inflate overloads either attach to a given parent or return a detached tree, and bind
 * overloads wrap a view that was already inflated. All of them use the same layout id and default
 * to DataBindingUtil's global component.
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

public abstract class ActivityNaturaForgetPwdBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * Only stores the container view; the root and the field count go to ViewDataBinding.
   */
  protected ActivityNaturaForgetPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityNaturaForgetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNaturaForgetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // When attachToRoot is true, the view is added to root and layout parameters come from that
    // parent.
    return (ActivityNaturaForgetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_natura_forget_pwd, root, attachToRoot, component);
  }

  public static ActivityNaturaForgetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNaturaForgetPwdBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Detached inflation: no parent LayoutParams are created, so the caller must attach the root
    // view.
    return (ActivityNaturaForgetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_natura_forget_pwd, null, false, component);
  }

  public static ActivityNaturaForgetPwdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNaturaForgetPwdBinding bind(View view, DataBindingComponent component) {
    // Works only on the root of an inflated activity_natura_forget_pwd tree, since the result is
    // cast to this class.
    return (ActivityNaturaForgetPwdBinding)bind(component, view, R.layout.activity_natura_forget_pwd);
  }
}
