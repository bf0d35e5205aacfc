/*
 * Gives typed access to the two views of layout fragment_nature_forget_pwd_by_face_frg, an
 * InfoItemEdit preview and a next-step Button. Every inflate overload either forwards with
 * DataBindingUtil.getDefaultComponent() or calls DataBindingUtil.inflate for this layout and casts
 * the result. The bind overloads do the same for a view that is already inflated. No bindable
 * variable is declared, so the binding only holds view references.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;

public abstract class FragmentNatureForgetPwdByFaceFrgBinding extends ViewDataBinding {
  @NonNull
  public final InfoItemEdit tacsdkFacePreview;

  @NonNull
  public final Button tacsdkNextStep;

  /**
   * Receives views the generated subclass has already located; _localFieldCount is the number of
   * observable slots that subclass may register, and is passed on to ViewDataBinding.
   */
  protected FragmentNatureForgetPwdByFaceFrgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkFacePreview, Button tacsdkNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkFacePreview = tacsdkFacePreview;
    this.tacsdkNextStep = tacsdkNextStep;
  }

  @NonNull
  public static FragmentNatureForgetPwdByFaceFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdByFaceFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if this layout is data-binding enabled and produces this binding type;
    // with attachToRoot false, root only supplies layout parameters.
    return (FragmentNatureForgetPwdByFaceFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_by_face_frg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNatureForgetPwdByFaceFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNatureForgetPwdByFaceFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (FragmentNatureForgetPwdByFaceFrgBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_nature_forget_pwd_by_face_frg, null, false, component);
  }

  public static FragmentNatureForgetPwdByFaceFrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNatureForgetPwdByFaceFrgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding the library finds or creates for this view, which must be the root of
    // this layout.
    return (FragmentNatureForgetPwdByFaceFrgBinding)bind(component, view, R.layout.fragment_nature_forget_pwd_by_face_frg);
  }
}
