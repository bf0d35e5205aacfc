/*
 * Wraps the activity_corp_forget_pwd layout, whose only exposed view is a FrameLayout, typed as
 * container. Every inflate and bind overload resolves through DataBindingUtil or
 * ViewDataBinding.bind with this one layout id, so the returned object is always cast to this
 * class.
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

public abstract class ActivityCorpForgetPwdBinding extends ViewDataBinding {
  public final FrameLayout container;

  /**
   * The FrameLayout is found during inflation and only stored here; the superclass keeps the root
   * view.
   */
  protected ActivityCorpForgetPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ActivityCorpForgetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCorpForgetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ActivityCorpForgetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_corp_forget_pwd, root, attachToRoot, component);
  }

  public static ActivityCorpForgetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCorpForgetPwdBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return (ActivityCorpForgetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_corp_forget_pwd, null, false, component);
  }

  public static ActivityCorpForgetPwdBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCorpForgetPwdBinding bind(View view, DataBindingComponent component) {
    // Expects the root view of an inflated activity_corp_forget_pwd tree; the result is cast to
    // this type.
    return (ActivityCorpForgetPwdBinding)bind(component, view, R.layout.activity_corp_forget_pwd);
  }
}
