/*
 * Inflates the activity_auth_level layout, or attaches to a view already inflated from it, and
 * exposes its image view and text view as typed fields. Every inflate and bind overload passes the
 * same layout id to DataBindingUtil or ViewDataBinding.bind; they differ only in parent handling
 * and in which DataBindingComponent is used.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarel.R;

public abstract class ActivityAuthLevelBinding extends ViewDataBinding {
  public final ImageView faceBtn;

  public final TextView levelUpBtn;

  /**
   * The views arrive already located in the inflated tree, so the constructor only stores them
   * after handing the root and tracked-field count to ViewDataBinding.
   */
  protected ActivityAuthLevelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView faceBtn, TextView levelUpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceBtn = faceBtn;
    this.levelUpBtn = levelUpBtn;
  }

  public static ActivityAuthLevelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthLevelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ActivityAuthLevelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_level, root, attachToRoot, component);
  }

  public static ActivityAuthLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthLevelBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root gets no parent LayoutParams and the
    // caller must add the returned root view to a container itself.
    return (ActivityAuthLevelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_level, null, false, component);
  }

  public static ActivityAuthLevelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAuthLevelBinding bind(View view, DataBindingComponent component) {
    // The view must be the root of an activity_auth_level tree for the cast to this type to hold.
    return (ActivityAuthLevelBinding)bind(component, view, R.layout.activity_auth_level);
  }
}
