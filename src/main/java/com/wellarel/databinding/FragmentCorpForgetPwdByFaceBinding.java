/*
 * Provides typed access to the fragment_corp_forget_pwd_by_face layout: an InfoItemEdit named
 * tacsdkFacePreview and a next-step Button. The usual pattern is inflate with the fragment's
 * container and attachToRoot false, then returning the binding's root, though every overload
 * simply forwards to DataBindingUtil with this layout id and a component.
 */
package com.wellarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.R;

public abstract class FragmentCorpForgetPwdByFaceBinding extends ViewDataBinding {
  public final InfoItemEdit tacsdkFacePreview;

  public final Button tacsdkNextStep;

  /**
   * Both views are located during inflation; the constructor passes the root and tracked-field
   * count to ViewDataBinding and stores the two references.
   */
  protected FragmentCorpForgetPwdByFaceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InfoItemEdit tacsdkFacePreview, Button tacsdkNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tacsdkFacePreview = tacsdkFacePreview;
    this.tacsdkNextStep = tacsdkNextStep;
  }

  public static FragmentCorpForgetPwdByFaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was installed app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdByFaceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot false, root is used only to build LayoutParams, so the caller still
    // controls when the view is added.
    return (FragmentCorpForgetPwdByFaceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_corp_forget_pwd_by_face, root, attachToRoot, component);
  }

  public static FragmentCorpForgetPwdByFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdByFaceBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // No parent is given, so the root view's layout_ attributes get no LayoutParams until the view
    // is added.
    return (FragmentCorpForgetPwdByFaceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_corp_forget_pwd_by_face, null, false, component);
  }

  public static FragmentCorpForgetPwdByFaceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCorpForgetPwdByFaceBinding bind(View view,
      DataBindingComponent component) {
    // Wraps an already-inflated root of fragment_corp_forget_pwd_by_face; the result is cast to
    // this class.
    return (FragmentCorpForgetPwdByFaceBinding)bind(component, view, R.layout.fragment_corp_forget_pwd_by_face);
  }
}
