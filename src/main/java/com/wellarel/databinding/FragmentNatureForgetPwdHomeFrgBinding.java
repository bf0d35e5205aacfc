/*
 * Gives typed access to the views of layout fragment_nature_forget_pwd_home_frg (three
 * InfoItemEdit fields and two Buttons) and adds one bindable NatureForgetPwdVm variable. The view
 * fields are final and set once in the constructor, so they stay fixed for the life of the
 * binding. setVm is abstract and left to a subclass, while getVm returns mVm, which is null until
 * it is set. Each inflate overload either forwards with DataBindingUtil.getDefaultComponent() or
 * calls DataBindingUtil.inflate for this layout and casts the result, and each bind overload does
 * the same for a view that is already inflated.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;
import com.wellarel.vm.NatureForgetPwdVm;

public abstract class FragmentNatureForgetPwdHomeFrgBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkCertType;

  @NonNull
  public final Button tacsdkForgetPasswordByFace;

  @NonNull
  public final Button tacsdkForgetPasswordByPhone;

  @NonNull
  public final InfoItemEdit tacsdkNatureName;

  @NonNull
  public final InfoItemEdit tacsdkUserId;

  /**
   * Has the same type as the phone layout's variable, so one NatureForgetPwdVm instance can be set
   * on both bindings.
   */
  @Bindable
  protected NatureForgetPwdVm mVm;

  /**
   * Protected, so callers obtain instances through inflate or bind; a subclass must pass the views
   * in this parameter order.
   */
  protected FragmentNatureForgetPwdHomeFrgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkCertType, Button tacsdkForgetPasswordByFace,
      Button tacsdkForgetPasswordByPhone, InfoItemEdit tacsdkNatureName,
      InfoItemEdit tacsdkUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkCertType = tacsdkCertType;
    this.tacsdkForgetPasswordByFace = tacsdkForgetPasswordByFace;
    this.tacsdkForgetPasswordByPhone = tacsdkForgetPasswordByPhone;
    this.tacsdkNatureName = tacsdkNatureName;
    this.tacsdkUserId = tacsdkUserId;
  }

  public abstract void setVm(@Nullable NatureForgetPwdVm vm);

  @Nullable
  public NatureForgetPwdVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNatureForgetPwdHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; the cast requires this layout
    // to produce this binding type.
    return (FragmentNatureForgetPwdHomeFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_home_frg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNatureForgetPwdHomeFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdHomeFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflation, so the caller attaches the returned root view itself.
    return (FragmentNatureForgetPwdHomeFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_home_frg, null, false, component);
  }

  public static FragmentNatureForgetPwdHomeFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNatureForgetPwdHomeFrgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of this layout and returns the binding the library finds or creates
    // for it.
    return (FragmentNatureForgetPwdHomeFrgBinding)bind(component, view, R.layout.fragment_nature_forget_pwd_home_frg);
  }
}
