/*
 * Exposes the fragment_corp_forget_pwd_home_frg layout as typed fields: four InfoItemEdit rows and
 * two buttons. It also holds a CorpForgetPwdVm variable for the layout's expressions. Callers
 * inflate or bind through the static overloads, all keyed to this layout id, and then call setVm
 * so the layout has a view model to read. The concrete setVm implementation decides how the layout
 * is refreshed when the variable changes.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;
import com.wellarel.vm.CorpForgetPwdVm;

public abstract class FragmentCorpForgetPwdHomeFrgBinding extends ViewDataBinding {
  /**
   * Views are public finals, fixed at construction and never reassigned.
   */
  public final InfoItemEdit tacsdkCertType;

  public final InfoItemEdit tacsdkCorporationCreditCode;

  public final InfoItemEdit tacsdkCorporationType;

  public final Button tacsdkForgetPasswordByFace;

  public final Button tacsdkForgetPasswordByPhone;

  public final InfoItemEdit tacsdkUserId;

  @Bindable
  protected CorpForgetPwdVm mVm;

  /**
   * All six views are found in the inflated tree before construction; this constructor only stores
   * them and hands the root and tracked-field count to ViewDataBinding.
   */
  protected FragmentCorpForgetPwdHomeFrgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkCertType,
      InfoItemEdit tacsdkCorporationCreditCode, InfoItemEdit tacsdkCorporationType,
      Button tacsdkForgetPasswordByFace, Button tacsdkForgetPasswordByPhone,
      InfoItemEdit tacsdkUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkCertType = tacsdkCertType;
    this.tacsdkCorporationCreditCode = tacsdkCorporationCreditCode;
    this.tacsdkCorporationType = tacsdkCorporationType;
    this.tacsdkForgetPasswordByFace = tacsdkForgetPasswordByFace;
    this.tacsdkForgetPasswordByPhone = tacsdkForgetPasswordByPhone;
    this.tacsdkUserId = tacsdkUserId;
  }

  /**
   * Abstract here; the subclass chosen for this layout implements it, so calling it is what stores
   * the view model for the layout's expressions.
   */
  public abstract void setVm(CorpForgetPwdVm vm);

  /**
   * Returns null if setVm has not been called yet.
   */
  public CorpForgetPwdVm getVm() {
    return mVm;
  }

  public static FragmentCorpForgetPwdHomeFrgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdHomeFrgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FragmentCorpForgetPwdHomeFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_corp_forget_pwd_home_frg, root, attachToRoot, component);
  }

  public static FragmentCorpForgetPwdHomeFrgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdHomeFrgBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Detached inflation with no parent: the caller adds the root to a container and then calls
    // setVm.
    return (FragmentCorpForgetPwdHomeFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_corp_forget_pwd_home_frg, null, false, component);
  }

  public static FragmentCorpForgetPwdHomeFrgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdHomeFrgBinding bind(View view,
      DataBindingComponent component) {
    // The view must be the root of a fragment_corp_forget_pwd_home_frg tree; mVm remains null
    // after binding until setVm runs.
    return (FragmentCorpForgetPwdHomeFrgBinding)bind(component, view, R.layout.fragment_corp_forget_pwd_home_frg);
  }
}
