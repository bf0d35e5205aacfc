/*
 * Declares the binding for the registration form. It holds public references to its input items,
 * check boxes, register button, protocol text and countdown text view, plus a NatureRegisterVm
 * variable. The constructor fills the view fields once, from views that the concrete subclass
 * finds in the inflated register layout. Static inflate and bind overloads produce instances for
 * that layout. setVm is left to the subclass, which stores the vm and schedules the refresh of
 * whatever the layout binds to it.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.widget.CountDownTextView;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;
import com.wellarel.vm.NatureRegisterVm;

public abstract class FragmentMsaNatureRegisterBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkCertNation;

  @NonNull
  public final InfoItemEdit tacsdkCertType;

  @NonNull
  public final LinearLayout tacsdkEffectPeriod;

  @NonNull
  public final CheckBox tacsdkFive;

  @NonNull
  public final InfoItemEdit tacsdkIdcardDateBegin;

  @NonNull
  public final InfoItemEdit tacsdkIdcardDateEnd;

  @NonNull
  public final InfoItemEdit tacsdkIdcardNumber;

  @NonNull
  public final CheckBox tacsdkLongPeriod;

  @NonNull
  public final InfoItemEdit tacsdkMobile;

  @NonNull
  public final InfoItemEdit tacsdkNatureName;

  @NonNull
  public final InfoItemEdit tacsdkPassword;

  @NonNull
  public final InfoItemEdit tacsdkPasswordConfirm;

  @NonNull
  public final Button tacsdkRegister;

  @NonNull
  public final TextView tacsdkRegisterProtocol;

  @NonNull
  public final CountDownTextView tacsdkSendVerifyCode;

  @NonNull
  public final CheckBox tacsdkTen;

  @NonNull
  public final CheckBox tacsdkTwenty;

  @NonNull
  public final InfoItemEdit tacsdkVerifyCode;

  /**
   * Written by the subclass's setVm and read back by getVm. It is null before any vm is set.
   */
  @Bindable
  protected NatureRegisterVm mVm;

  /**
   * Each view is stored in a final field, so the references stay fixed for the life of the
   * binding. _localFieldCount passes straight to ViewDataBinding as the number of observable slots
   * the subclass may register.
   */
  protected FragmentMsaNatureRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkCertNation, InfoItemEdit tacsdkCertType,
      LinearLayout tacsdkEffectPeriod, CheckBox tacsdkFive, InfoItemEdit tacsdkIdcardDateBegin,
      InfoItemEdit tacsdkIdcardDateEnd, InfoItemEdit tacsdkIdcardNumber, CheckBox tacsdkLongPeriod,
      InfoItemEdit tacsdkMobile, InfoItemEdit tacsdkNatureName, InfoItemEdit tacsdkPassword,
      InfoItemEdit tacsdkPasswordConfirm, Button tacsdkRegister, TextView tacsdkRegisterProtocol,
      CountDownTextView tacsdkSendVerifyCode, CheckBox tacsdkTen, CheckBox tacsdkTwenty,
      InfoItemEdit tacsdkVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkCertNation = tacsdkCertNation;
    this.tacsdkCertType = tacsdkCertType;
    this.tacsdkEffectPeriod = tacsdkEffectPeriod;
    this.tacsdkFive = tacsdkFive;
    this.tacsdkIdcardDateBegin = tacsdkIdcardDateBegin;
    this.tacsdkIdcardDateEnd = tacsdkIdcardDateEnd;
    this.tacsdkIdcardNumber = tacsdkIdcardNumber;
    this.tacsdkLongPeriod = tacsdkLongPeriod;
    this.tacsdkMobile = tacsdkMobile;
    this.tacsdkNatureName = tacsdkNatureName;
    this.tacsdkPassword = tacsdkPassword;
    this.tacsdkPasswordConfirm = tacsdkPasswordConfirm;
    this.tacsdkRegister = tacsdkRegister;
    this.tacsdkRegisterProtocol = tacsdkRegisterProtocol;
    this.tacsdkSendVerifyCode = tacsdkSendVerifyCode;
    this.tacsdkTen = tacsdkTen;
    this.tacsdkTwenty = tacsdkTwenty;
    this.tacsdkVerifyCode = tacsdkVerifyCode;
  }

  /**
   * Abstract so that the subclass decides which bindings a new vm marks dirty and when the refresh
   * is scheduled.
   */
  public abstract void setVm(@Nullable NatureRegisterVm vm);

  @Nullable
  public NatureRegisterVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMsaNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot false, LayoutInflater
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns the binding created for the register layout.
    return (FragmentMsaNatureRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_nature_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaNatureRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the inflated form is not attached to any view group until the
    // caller adds it.
    return (FragmentMsaNatureRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_nature_register, null, false, component);
  }

  public static FragmentMsaNatureRegisterBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMsaNatureRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view inflated from the register layout, and casts the result to this type.
    return (FragmentMsaNatureRegisterBinding)bind(component, view, R.layout.fragment_msa_nature_register);
  }
}
