/*
 * Gives typed access to the views of the activity_msa_tablet_corp_register layout and to the
 * CorpRegisterVm bound to it. The static inflate and bind methods call DataBindingUtil or the base
 * bind method, which build or reuse the view tree and return a binding that is cast to this type.
 * The constructor stores each view it is handed, so callers reach every view through a public
 * final field without looking it up by id. The view model sits in mVm: setVm is left to a concrete
 * subclass, and getVm returns whatever mVm holds at the time.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Abstract because setVm has no body here. Every view field is final and is assigned once in the
 * constructor, so each field keeps pointing at the same view for as long as the binding exists.
 */
public abstract class ActivityMsaTabletCorpRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementLay;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView backTv;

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

  @NonNull
  public final LinearLayout verifyCodeLay;

  @Bindable
  protected CorpRegisterVm mVm;

  /**
   * The parameter order must match the order of the assignments below, because every argument is a
   * view of the same type family and a swap would still compile.
   */
  protected ActivityMsaTabletCorpRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreementLay, RelativeLayout backBtn, TextView backTv,
      InfoItemEdit tacsdkCertNation, InfoItemEdit tacsdkCertType,
      InfoItemEdit tacsdkCorporationCreditCode, InfoItemEdit tacsdkCorporationName,
      InfoItemEdit tacsdkCorporationType, LinearLayout tacsdkEffectPeriod, CheckBox tacsdkFive,
      InfoItemEdit tacsdkIdcardDateBegin, InfoItemEdit tacsdkIdcardDateEnd,
      InfoItemEdit tacsdkIdcardNumber, CheckBox tacsdkLongPeriod, InfoItemEdit tacsdkMobile,
      InfoItemEdit tacsdkNatureName, InfoItemEdit tacsdkPassword,
      InfoItemEdit tacsdkPasswordConfirm, Button tacsdkRegister, TextView tacsdkRegisterProtocol,
      CountDownTextView tacsdkSendVerifyCode, CheckBox tacsdkTen, CheckBox tacsdkTwenty,
      InfoItemEdit tacsdkUsername, InfoItemEdit tacsdkVerifyCode, LinearLayout verifyCodeLay) {
    // The base class keeps the root view and the component. _localFieldCount tells it how many
    // observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLay = agreementLay;
    this.backBtn = backBtn;
    this.backTv = backTv;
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
    this.verifyCodeLay = verifyCodeLay;
  }

  /**
   * Left abstract: a concrete subclass decides how a new view model, or null, is applied to the
   * views.
   */
  public abstract void setVm(@Nullable CorpRegisterVm vm);

  @Nullable
  public CorpRegisterVm getVm() {
    // May be null when no view model has been assigned yet.
    return mVm;
  }

  /**
   * Uses the default component, like the other overloads without a component argument. For
   * example, inflate(inflater, parent, false) takes its layout params from parent but leaves the
   * new tree unattached.
   */
  @NonNull
  public static ActivityMsaTabletCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsaTabletCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the layout id passed here is the one tied to this binding class.
    return (ActivityMsaTabletCorpRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_msa_tablet_corp_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsaTabletCorpRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this overload passes null and false below, so the top view gets no layout
    // params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsaTabletCorpRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMsaTabletCorpRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_msa_tablet_corp_register, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; it reuses the default component just as
   * the inflate overloads do.
   */
  public static ActivityMsaTabletCorpRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsaTabletCorpRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the base bind with this layout's id so the library can match the view to its binding.
    // The result is then cast back to this type.
    return (ActivityMsaTabletCorpRegisterBinding)bind(component, view, R.layout.activity_msa_tablet_corp_register);
  }
}
