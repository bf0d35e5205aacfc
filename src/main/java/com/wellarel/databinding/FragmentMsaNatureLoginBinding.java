/*
 * Holds handles to the login layout's inputs and buttons: userNameEt and pwdEt, the ImageView
 * pwdVisiableBtn, loginBtn, forgetPwdBtn, registerBtn and the faceLoginBtn layout, plus a LoginVm
 * slot. The static inflate overloads and bind overloads all resolve to
 * R.layout.fragment_msa_nature_login, using DataBindingUtil's default component unless one is
 * passed, and cast the result to this type. A subclass supplies the found views through the
 * constructor and implements setVm.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentMsaNatureLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout faceLoginBtn;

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
   * Protected so the subclass's setVm can assign it. It stays null until then, and getVm returns
   * it unchanged.
   */
  @Bindable
  protected LoginVm mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks. The seven views are stored exactly as passed.
   */
  protected FragmentMsaNatureLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout faceLoginBtn, TextView forgetPwdBtn, Button loginBtn,
      AppCompatEditText pwdEt, ImageView pwdVisiableBtn, TextView registerBtn,
      AppCompatEditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceLoginBtn = faceLoginBtn;
    this.forgetPwdBtn = forgetPwdBtn;
    this.loginBtn = loginBtn;
    this.pwdEt = pwdEt;
    this.pwdVisiableBtn = pwdVisiableBtn;
    this.registerBtn = registerBtn;
    this.userNameEt = userNameEt;
  }

  /**
   * Abstract because the subclass owns the dirty flags and rebind that a new view model triggers.
   */
  public abstract void setVm(@Nullable LoginVm vm);

  @Nullable
  public LoginVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Attaches to root only when attachToRoot is true. The cast relies on the binding registered
    // for this layout extending this class.
    return (FragmentMsaNatureLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_msa_nature_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so no container layout parameters are applied.
    return (FragmentMsaNatureLoginBinding)DataBindingUtil.<FragmentMsaNatureLoginBinding>inflate(inflater, R.layout.fragment_msa_nature_login, null, false, component);
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps views already inflated from fragment_msa_nature_login, so the result can be cast to
    // this type.
    return (FragmentMsaNatureLoginBinding)bind(component, view, R.layout.fragment_msa_nature_login);
  }
}
