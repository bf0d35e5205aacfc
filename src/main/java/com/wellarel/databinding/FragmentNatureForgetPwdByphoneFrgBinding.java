/*
 * Gives typed access to the views of layout fragment_nature_forget_pwd_byphone_frg (two
 * InfoItemEdit fields, a CountDownTextView and a Button) and adds one bindable NatureForgetPwdVm
 * variable. setVm is abstract, so a subclass decides how assigning the view model marks bindings
 * dirty and schedules a rebind. getVm returns the stored field as it is. The inflate and bind
 * overloads default the component to DataBindingUtil.getDefaultComponent(), point the library at
 * this layout and cast its result to this type.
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

import com.jalnovia.tac_module_base_ui.widget.CountDownTextView;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;
import com.wellarel.vm.NatureForgetPwdVm;

public abstract class FragmentNatureForgetPwdByphoneFrgBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkMobile;

  @NonNull
  public final Button tacsdkNextStep;

  @NonNull
  public final CountDownTextView tacsdkSendVerifyCode;

  @NonNull
  public final InfoItemEdit tacsdkVerifyCode;

  /**
   * Written only through a subclass's setVm; getVm returns null until a view model is assigned.
   */
  @Bindable
  protected NatureForgetPwdVm mVm;

  protected FragmentNatureForgetPwdByphoneFrgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkMobile, Button tacsdkNextStep,
      CountDownTextView tacsdkSendVerifyCode, InfoItemEdit tacsdkVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkMobile = tacsdkMobile;
    this.tacsdkNextStep = tacsdkNextStep;
    this.tacsdkSendVerifyCode = tacsdkSendVerifyCode;
    this.tacsdkVerifyCode = tacsdkVerifyCode;
  }

  /**
   * A subclass must store the model in mVm, because getVm reads that field directly.
   */
  public abstract void setVm(@Nullable NatureForgetPwdVm vm);

  @Nullable
  public NatureForgetPwdVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNatureForgetPwdByphoneFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdByphoneFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null; the result is cast, so the layout must produce this binding type.
    return (FragmentNatureForgetPwdByphoneFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_byphone_frg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNatureForgetPwdByphoneFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdByphoneFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentNatureForgetPwdByphoneFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_byphone_frg, null, false, component);
  }

  public static FragmentNatureForgetPwdByphoneFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNatureForgetPwdByphoneFrgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (FragmentNatureForgetPwdByphoneFrgBinding)bind(component, view, R.layout.fragment_nature_forget_pwd_byphone_frg);
  }
}
