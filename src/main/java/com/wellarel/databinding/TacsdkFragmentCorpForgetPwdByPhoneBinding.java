/*
 * Declares the binding type for the corporate phone reset layout: it holds the inflated views as
 * final fields and the vm variable, and leaves the binding logic to a subclass. The inflate and
 * bind factories pass the layout id to DataBindingUtil or ViewDataBinding.bind, which create the
 * concrete subclass. Callers therefore get this type back and set the view model through setVm.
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
import com.wellarel.vm.CorpForgetPwdVm;

/**
 * Exposes the four views of the corporate phone reset step and the vm variable. Subclasses keep
 * the mobile and code fields in step with vm.phone and vm.verifyCode.
 */
public abstract class TacsdkFragmentCorpForgetPwdByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkMobile;

  @NonNull
  public final Button tacsdkNextStep;

  @NonNull
  public final CountDownTextView tacsdkSendVerifyCode;

  @NonNull
  public final InfoItemEdit tacsdkVerifyCode;

  /**
   * Written by the subclass's setVm and read back by getVm; it stays null until a vm is set.
   */
  @Bindable
  protected CorpForgetPwdVm mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks, and the four views arrive
   * already found by the subclass's mapBindings call.
   */
  protected TacsdkFragmentCorpForgetPwdByPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkMobile, Button tacsdkNextStep,
      CountDownTextView tacsdkSendVerifyCode, InfoItemEdit tacsdkVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkMobile = tacsdkMobile;
    this.tacsdkNextStep = tacsdkNextStep;
    this.tacsdkSendVerifyCode = tacsdkSendVerifyCode;
    this.tacsdkVerifyCode = tacsdkVerifyCode;
  }

  public abstract void setVm(@Nullable CorpForgetPwdVm vm);

  @Nullable
  public CorpForgetPwdVm getVm() {
    return mVm;
  }

  @NonNull
  public static TacsdkFragmentCorpForgetPwdByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TacsdkFragmentCorpForgetPwdByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil picks the binding class from the layout id; with
    // attachToRoot false, root only supplies layout params.
    return (TacsdkFragmentCorpForgetPwdByPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.tacsdk_fragment_corp_forget_pwd_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static TacsdkFragmentCorpForgetPwdByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TacsdkFragmentCorpForgetPwdByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the caller must add the returned root view to a hierarchy itself.
    return (TacsdkFragmentCorpForgetPwdByPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.tacsdk_fragment_corp_forget_pwd_by_phone, null, false, component);
  }

  public static TacsdkFragmentCorpForgetPwdByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TacsdkFragmentCorpForgetPwdByPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (TacsdkFragmentCorpForgetPwdByPhoneBinding)bind(component, view, R.layout.tacsdk_fragment_corp_forget_pwd_by_phone);
  }
}
