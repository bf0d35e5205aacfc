/*
 * Declares the binding for the profile layout. It holds public references to five views that have
 * ids in the layout, plus the NaturalUser the screen shows. Static inflate and bind overloads
 * create an instance from the profile layout or attach one to an already inflated view. The
 * concrete subclass supplies setUser, which stores the user and schedules the view refresh.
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

import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;

public abstract class FragmentMsaNatureProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout authLevelLay;

  @NonNull
  public final LinearLayout changePwdLay;

  @NonNull
  public final TextView logout;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final TextView userType;

  /**
   * Written by setUser and read back by getUser. It is null before any user is set or after null
   * is set.
   */
  @Bindable
  protected NaturalUser mUser;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   * Each view reference is stored once in a final field.
   */
  protected FragmentMsaNatureProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authLevelLay, LinearLayout changePwdLay, TextView logout, LinearLayout mobileLay,
      TextView userType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authLevelLay = authLevelLay;
    this.changePwdLay = changePwdLay;
    this.logout = logout;
    this.mobileLay = mobileLay;
    this.userType = userType;
  }

  public abstract void setUser(@Nullable NaturalUser user);

  @Nullable
  public NaturalUser getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMsaNatureProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot false, LayoutInflater
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentMsaNatureProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_nature_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsaNatureProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsaNatureProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the inflated view is not attached to any view group.
    return (FragmentMsaNatureProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_msa_nature_profile, null, false, component);
  }

  public static FragmentMsaNatureProfileBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMsaNatureProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was inflated from the profile layout, and casts the result to this type.
    return (FragmentMsaNatureProfileBinding)bind(component, view, R.layout.fragment_msa_nature_profile);
  }
}
