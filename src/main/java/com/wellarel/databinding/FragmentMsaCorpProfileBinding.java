/*
 * Declares the corporate profile's views that have ids and the bound CorpUser. Its static inflate
 * and bind methods all go through DataBindingUtil with fragment_msa_corp_profile and cast the
 * result to this type. Overloads without a component use the default one.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellarel.R;

import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;

/**
 * Base binding for the corporate profile layout. It holds the views with ids and the bound
 * CorpUser, whose account fields a subclass writes into the text views.
 */
public abstract class FragmentMsaCorpProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changePwdLay;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final TextView userType;

  /**
   * Changed only by a subclass's setUser; getUser returns null until a user is set.
   */
  @Bindable
  protected CorpUser mUser;

  /**
   * A subclass passes in the views it found and the number of observables it watches.
   */
  protected FragmentMsaCorpProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changePwdLay, TextView logout, LinearLayout mobileLay, TextView userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePwdLay = changePwdLay;
    this.logout = logout;
    this.mobileLay = mobileLay;
    this.userType = userType;
  }

  public abstract void setUser(@Nullable CorpUser user);

  @Nullable
  public CorpUser getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMsaCorpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the view is not added to root, which then only supplies layout
    // parameters.
    return (FragmentMsaCorpProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_corp_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaCorpProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaCorpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned view is detached and the caller must add it.
    return (FragmentMsaCorpProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_corp_profile, null, false, component);
  }

  public static FragmentMsaCorpProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMsaCorpProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from fragment_msa_corp_profile, using the given component.
    return (FragmentMsaCorpProfileBinding)bind(component, view, R.layout.fragment_msa_corp_profile);
  }
}
