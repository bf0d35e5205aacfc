/*
 * Holds handles to the commit button, the mobile and verification-code inputs and the
 * CountDownTextView of the phone-change layout, plus a UserVm slot. Every static inflate and bind
 * overload ends in DataBindingUtil or ViewDataBinding.bind with
 * R.layout.fragment_msa_modify_phone. They use the default component unless one is passed and cast
 * the result to this type. The subclass supplies the views through the constructor and implements
 * setVm.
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
import com.wellarel.vm.UserVm;

public abstract class FragmentMsaModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button commitBtn;

  @NonNull
  public final InfoItemEdit tacsdkMobile;

  @NonNull
  public final CountDownTextView tacsdkSendVerifyCode;

  @NonNull
  public final InfoItemEdit tacsdkVerifyCode;

  /**
   * Protected so the subclass's setVm can assign it. It stays null until then, and getVm returns
   * it as-is.
   */
  @Bindable
  protected UserVm mVm;

  /**
   * The subclass passes 2 as _localFieldCount in FragmentMsaModifyPhoneBindingImpl: one observer
   * slot each for the two inputs' view-model fields.
   */
  protected FragmentMsaModifyPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button commitBtn, InfoItemEdit tacsdkMobile,
      CountDownTextView tacsdkSendVerifyCode, InfoItemEdit tacsdkVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitBtn = commitBtn;
    this.tacsdkMobile = tacsdkMobile;
    this.tacsdkSendVerifyCode = tacsdkSendVerifyCode;
    this.tacsdkVerifyCode = tacsdkVerifyCode;
  }

  /**
   * Abstract because the subclass owns the dirty bits that a new view model must set.
   */
  public abstract void setVm(@Nullable UserVm vm);

  @Nullable
  public UserVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root is used as the parent and is attached to only when attachToRoot is true. The cast
    // relies on the binding registered for this layout extending this class.
    return (FragmentMsaModifyPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msa_modify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the parent-aware overload with root null and attachToRoot false, so no container
    // layout parameters apply.
    return (FragmentMsaModifyPhoneBinding)DataBindingUtil.<FragmentMsaModifyPhoneBinding>inflate(inflater, R.layout.fragment_msa_modify_phone, null, false, component);
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding bind(@NonNull View view) {
    // Falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaModifyPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps views already inflated from fragment_msa_modify_phone, so the result can be cast to
    // this type.
    return (FragmentMsaModifyPhoneBinding)bind(component, view, R.layout.fragment_msa_modify_phone);
  }
}
