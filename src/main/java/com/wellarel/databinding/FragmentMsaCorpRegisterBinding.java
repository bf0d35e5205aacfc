/*
 * Declares typed handles for the views of the corporate registration layout, a CorpRegisterVm
 * slot, and static factories that inflate or bind that layout. Each inflate overload uses the
 * default DataBindingComponent unless one is passed, calls DataBindingUtil with
 * R.layout.fragment_msa_corp_register, and casts the result to this type. The bind overloads do
 * the same for a view tree that has already been inflated. A subclass supplies the found views
 * through the constructor, which stores them in final fields, and implements setVm.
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
import com.wellarel.vm.CorpRegisterVm;

public abstract class FragmentMsaCorpRegisterBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkCertNation;

  @NonNull
  public final InfoItemEdit tacsdkCertType;

  @NonNull
  public final InfoItemEdit tacsdkCorporationCreditCode;

  @NonNull
  public final InfoItemEdit tacsdkCorporationName;

  @NonNull
  public final InfoItemEdit tacsdkCorporationType;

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
  public final InfoItemEdit tacsdkUsername;

  @NonNull
  public final InfoItemEdit tacsdkVerifyCode;

  @Bindable
  protected CorpRegisterVm mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is forwarded
   * to ViewDataBinding. Each view argument is stored as given, so the subclass decides which
   * inflated view lands in which field.
   */
  protected FragmentMsaCorpRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkCertNation, InfoItemEdit tacsdkCertType,
      InfoItemEdit tacsdkCorporationCreditCode, InfoItemEdit tacsdkCorporationName,
      InfoItemEdit tacsdkCorporationType, LinearLayout tacsdkEffectPeriod, CheckBox tacsdkFive,
      InfoItemEdit tacsdkIdcardDateBegin, InfoItemEdit tacsdkIdcardDateEnd,
      InfoItemEdit tacsdkIdcardNumber, CheckBox tacsdkLongPeriod, InfoItemEdit tacsdkMobile,
      InfoItemEdit tacsdkNatureName, InfoItemEdit tacsdkPassword,
      InfoItemEdit tacsdkPasswordConfirm, Button tacsdkRegister, TextView tacsdkRegisterProtocol,
      CountDownTextView tacsdkSendVerifyCode, CheckBox tacsdkTen, CheckBox tacsdkTwenty,
      InfoItemEdit tacsdkUsername, InfoItemEdit tacsdkVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkCertNation = tacsdkCertNation;
    this.tacsdkCertType = tacsdkCertType;
    this.tacsdkCorporationCreditCode = tacsdkCorporationCreditCode;
    this.tacsdkCorporationName = tacsdkCorporationName;
    this.tacsdkCorporationType = tacsdkCorporationType;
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
    this.tacsdkUsername = tacsdkUsername;
    this.tacsdkVerifyCode = tacsdkVerifyCode;
  }

  /**
   * Abstract because the dirty flags and rebind request that a new view model must trigger belong
   * to the subclass.
   */
  public abstract void setVm(@Nullable CorpRegisterVm vm);

  @Nullable
  public CorpRegisterVm getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate attaches the inflated layout to root only when attachToRoot is true,
    // and returns the binding registered for this layout id. The cast relies on that binding
    // extending this class.
    return (FragmentMsaCorpRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msa_corp_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the parent-aware overload with root null and attachToRoot false.
    return (FragmentMsaCorpRegisterBinding)DataBindingUtil.<FragmentMsaCorpRegisterBinding>inflate(inflater, R.layout.fragment_msa_corp_register, null, false, component);
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding bind(@NonNull View view) {
    // Intended for a view tree inflated from fragment_msa_corp_register, so that the binding
    // created for it can be cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with the layout id, so the binding registered for that
    // layout is built around the existing views.
    return (FragmentMsaCorpRegisterBinding)bind(component, view, R.layout.fragment_msa_corp_register);
  }
}
