/*
 * Abstract binding for activity_register that holds the back button, tab layout and view pager in
 * final fields filled by the subclass constructor. Each static inflate and bind overload resolves
 * to DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_register. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellarel.R;

/**
 * Holds the views of activity_register that have ids: the back button and the tabs over their pager.
 * It has no variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount counts the observed fields, and the subclass passes 0, so nothing is watched
   * for changes.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView backBtn, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached; with true, it is added to root.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated root is neither attached nor given a container's layout
    // params.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding over an activity_register view that already exists instead of inflating a
    // new one.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
