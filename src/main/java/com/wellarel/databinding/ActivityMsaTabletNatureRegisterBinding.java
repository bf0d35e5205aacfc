/*
 * Gives typed access to the views of the activity_msa_tablet_nature_register layout and to the
 * NatureRegisterVm bound to it. It carries the same views as the corporate register binding except
 * the three corporation fields and the username field. The inflate and bind methods call
 * DataBindingUtil or the base bind method and cast the result to this type. The constructor fixes
 * each view field once. mVm holds the view model: a subclass supplies setVm, and getVm returns the
 * current value.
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
import com.wellarel.vm.NatureRegisterVm;

/**
 * Abstract since setVm has no body here. Its public final fields let callers wire listeners or
 * read input without looking views up by id.
 */
public abstract class ActivityMsaTabletNatureRegisterBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout verifyCodeLay;

  @Bindable
  protected NatureRegisterVm mVm;

  /**
   * Because many arguments share the same type, the argument order used by callers must line up
   * with these parameters; a mismatch would compile and bind the wrong views.
   */
  protected ActivityMsaTabletNatureRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreementLay, RelativeLayout backBtn, TextView backTv,
      InfoItemEdit tacsdkCertNation, InfoItemEdit tacsdkCertType,
      LinearLayout tacsdkEffectPeriod, CheckBox tacsdkFive, InfoItemEdit tacsdkIdcardDateBegin,
      InfoItemEdit tacsdkIdcardDateEnd, InfoItemEdit tacsdkIdcardNumber,
      CheckBox tacsdkLongPeriod, InfoItemEdit tacsdkMobile, InfoItemEdit tacsdkNatureName,
      InfoItemEdit tacsdkPassword, InfoItemEdit tacsdkPasswordConfirm, Button tacsdkRegister,
      TextView tacsdkRegisterProtocol, CountDownTextView tacsdkSendVerifyCode, CheckBox tacsdkTen,
      CheckBox tacsdkTwenty, InfoItemEdit tacsdkVerifyCode, LinearLayout verifyCodeLay) {
    // _localFieldCount sizes the base class's tracking of observable fields used by this layout's
    // expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLay = agreementLay;
    this.backBtn = backBtn;
    this.backTv = backTv;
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
    this.verifyCodeLay = verifyCodeLay;
  }

  /**
   * A concrete subclass applies the given view model, which may be null, to the layout.
   */
  public abstract void setVm(@Nullable NatureRegisterVm vm);

  @Nullable
  public NatureRegisterVm getVm() {
    // Returns null until some code has assigned mVm.
    return mVm;
  }

  @NonNull
  public static ActivityMsaTabletNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. Passing a parent with attachToRoot false gives the root view
    // the parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsaTabletNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id passed here is the one tied to this class, which is why the cast back to this
    // type holds.
    return (ActivityMsaTabletNatureRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_msa_tablet_nature_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsaTabletNatureRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less path: the overload below passes null and false, so the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsaTabletNatureRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMsaTabletNatureRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_msa_tablet_nature_register, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout; uses the default component.
   */
  public static ActivityMsaTabletNatureRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsaTabletNatureRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes this layout's id to the base bind so the matching binding is found, then casts the
    // result to this type.
    return (ActivityMsaTabletNatureRegisterBinding)bind(component, view, R.layout.activity_msa_tablet_nature_register);
  }
}
