/*
 * Declares the views of fragment_msa_corp_login that a caller can reach and the LoginVm they show.
 * It also offers static ways to create a binding, either by inflating a new view tree or by
 * binding one that already exists. Every inflate and bind overload ends in DataBindingUtil with
 * that layout id and casts the result to this type. The overloads without a component pass the
 * default one.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarel.R;
import com.wellarel.vm.LoginVm;

/**
 * Holds the views of fragment_msa_corp_login that have ids, plus the LoginVm variable. It is the
 * corporate twin of FragmentMsaNatureLoginBinding, without the face login button.
 */
public abstract class FragmentMsaCorpLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AppCompatEditText pwdEt;

  @NonNull
  public final ImageView pwdVisiableBtn;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final AppCompatEditText userNameEt;

  /**
   * Set only through the abstract setVm, whose implementation stores it and schedules a rebind.
   * getVm returns it as is, so it is null until a vm is set.
   */
  @Bindable
  protected LoginVm mVm;

  /**
   * A subclass passes in the views after it has looked them up. _localFieldCount is the number of
   * observables that subclass watches.
   */
  protected FragmentMsaCorpLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView forgetPwdBtn, Button loginBtn, AppCompatEditText pwdEt,
      ImageView pwdVisiableBtn, TextView registerBtn, AppCompatEditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPwdBtn = forgetPwdBtn;
    this.loginBtn = loginBtn;
    this.pwdEt = pwdEt;
    this.pwdVisiableBtn = pwdVisiableBtn;
    this.registerBtn = registerBtn;
    this.userNameEt = userNameEt;
  }

  public abstract void setVm(@Nullable LoginVm vm);

  @Nullable
  public LoginVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (FragmentMsaCorpLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msa_corp_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view is not attached and has no parent layout parameters.
    return (FragmentMsaCorpLoginBinding)DataBindingUtil.<FragmentMsaCorpLoginBinding>inflate(inflater, R.layout.fragment_msa_corp_login, null, false, component);
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from fragment_msa_corp_login, using the given component.
    return (FragmentMsaCorpLoginBinding)bind(component, view, R.layout.fragment_msa_corp_login);
  }
}
