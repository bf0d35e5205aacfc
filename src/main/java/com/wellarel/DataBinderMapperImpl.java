/*
 * Maps each of this module's 19 data-binding layouts to a binding class, and converts between
 * layout resource ids, view tag strings and binding property names. Two static tables are filled
 * once when the class loads: one maps a layout resource id to a local code from 1 to 19, and one
 * maps a root tag string to the resource id. The single-view getDataBinder turns the resource id
 * into a code, then checks the view's tag against the one string that layout expects before
 * building its binding. getLayoutId and convertBrIdToString answer reverse lookups, and
 * collectDependencies names two other mappers.
 */
package com.wellarel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellarel.databinding.ActivityAuthLevelBindingImpl;
import com.wellarel.databinding.ActivityCorpForgetPwdBindingImpl;
import com.wellarel.databinding.ActivityLoginBindingImpl;
import com.wellarel.databinding.ActivityNaturaForgetPwdBindingImpl;
import com.wellarel.databinding.ActivityRegisterBindingImpl;
import com.wellarel.databinding.ActivityUserInfoBindingImpl;
import com.wellarel.databinding.FragmentCorpForgetPwdByFaceBindingImpl;
import com.wellarel.databinding.FragmentCorpForgetPwdHomeFrgBindingImpl;
import com.wellarel.databinding.FragmentMsaCorpLoginBindingImpl;
import com.wellarel.databinding.FragmentMsaCorpProfileBindingImpl;
import com.wellarel.databinding.FragmentMsaCorpRegisterBindingImpl;
import com.wellarel.databinding.FragmentMsaModifyPhoneBindingImpl;
import com.wellarel.databinding.FragmentMsaNatureLoginBindingImpl;
import com.wellarel.databinding.FragmentMsaNatureProfileBindingImpl;
import com.wellarel.databinding.FragmentMsaNatureRegisterBindingImpl;
import com.wellarel.databinding.FragmentNatureForgetPwdByFaceFrgBindingImpl;
import com.wellarel.databinding.FragmentNatureForgetPwdByphoneFrgBindingImpl;
import com.wellarel.databinding.FragmentNatureForgetPwdHomeFrgBindingImpl;
import com.wellarel.databinding.TacsdkFragmentCorpForgetPwdByPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from its static tables, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 19 with no gaps, so 0 is free to mean "not a layout of this module".
   * Any new layout needs a fresh code, an entry in both lookup tables and a case in the switch
   * below.
   */
  private static final int LAYOUT_ACTIVITYAUTHLEVEL = 1;

  private static final int LAYOUT_ACTIVITYCORPFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYNATURAFORGETPWD = 4;

  private static final int LAYOUT_ACTIVITYREGISTER = 5;

  private static final int LAYOUT_ACTIVITYUSERINFO = 6;

  private static final int LAYOUT_FRAGMENTCORPFORGETPWDBYFACE = 7;

  private static final int LAYOUT_FRAGMENTCORPFORGETPWDHOMEFRG = 8;

  private static final int LAYOUT_FRAGMENTMSACORPLOGIN = 9;

  private static final int LAYOUT_FRAGMENTMSACORPPROFILE = 10;

  private static final int LAYOUT_FRAGMENTMSACORPREGISTER = 11;

  private static final int LAYOUT_FRAGMENTMSAMODIFYPHONE = 12;

  private static final int LAYOUT_FRAGMENTMSANATURELOGIN = 13;

  private static final int LAYOUT_FRAGMENTMSANATUREPROFILE = 14;

  private static final int LAYOUT_FRAGMENTMSANATUREREGISTER = 15;

  private static final int LAYOUT_FRAGMENTNATUREFORGETPWDBYFACEFRG = 16;

  private static final int LAYOUT_FRAGMENTNATUREFORGETPWDBYPHONEFRG = 17;

  private static final int LAYOUT_FRAGMENTNATUREFORGETPWDHOMEFRG = 18;

  private static final int LAYOUT_TACSDKFRAGMENTCORPFORGETPWDBYPHONE = 19;

  /**
   * Keyed by R.layout resource id, valued by local code; SparseIntArray.get returns 0 for a
   * missing key, which the callers treat as "unknown layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs one resource id with its local code; if two layouts ever shared a resource
    // id, the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_level, LAYOUT_ACTIVITYAUTHLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corp_forget_pwd, LAYOUT_ACTIVITYCORPFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_natura_forget_pwd, LAYOUT_ACTIVITYNATURAFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_forget_pwd_by_face, LAYOUT_FRAGMENTCORPFORGETPWDBYFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_corp_forget_pwd_home_frg, LAYOUT_FRAGMENTCORPFORGETPWDHOMEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_corp_login, LAYOUT_FRAGMENTMSACORPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_corp_profile, LAYOUT_FRAGMENTMSACORPPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_corp_register, LAYOUT_FRAGMENTMSACORPREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_modify_phone, LAYOUT_FRAGMENTMSAMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_nature_login, LAYOUT_FRAGMENTMSANATURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_nature_profile, LAYOUT_FRAGMENTMSANATUREPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msa_nature_register, LAYOUT_FRAGMENTMSANATUREREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nature_forget_pwd_by_face_frg, LAYOUT_FRAGMENTNATUREFORGETPWDBYFACEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nature_forget_pwd_byphone_frg, LAYOUT_FRAGMENTNATUREFORGETPWDBYPHONEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nature_forget_pwd_home_frg, LAYOUT_FRAGMENTNATUREFORGETPWDHOMEFRG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tacsdk_fragment_corp_forget_pwd_by_phone, LAYOUT_TACSDKFRAGMENTCORPFORGETPWDBYPHONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 3, while a resource id from another module gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero code means the layout is not one of these 19, so the method falls through and returns
    // null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has no tag fails with
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The code only picks which tag string is expected; the tag itself must match exactly. For
      // code 3, the tag "layout/activity_login_0" yields an ActivityLoginBindingImpl, and any
      // other tag, such as "layout/activity_login_1", throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHLEVEL: {
          // equals is called on the literal, so a tag object of another type simply fails to match
          // and reaches the throw below.
          if("layout/activity_auth_level_0".equals(tag)) {
            return new ActivityAuthLevelBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch can be traced to the view that
          // carried it.
          throw new IllegalArgumentException("The tag for activity_auth_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORPFORGETPWD: {
          if("layout/activity_corp_forget_pwd_0".equals(tag)) {
            return new ActivityCorpForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_corp_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATURAFORGETPWD: {
          if("layout/activity_natura_forget_pwd_0".equals(tag)) {
            return new ActivityNaturaForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_natura_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORPFORGETPWDBYFACE: {
          if("layout/fragment_corp_forget_pwd_by_face_0".equals(tag)) {
            return new FragmentCorpForgetPwdByFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corp_forget_pwd_by_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORPFORGETPWDHOMEFRG: {
          if("layout/fragment_corp_forget_pwd_home_frg_0".equals(tag)) {
            return new FragmentCorpForgetPwdHomeFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_corp_forget_pwd_home_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSACORPLOGIN: {
          if("layout/fragment_msa_corp_login_0".equals(tag)) {
            return new FragmentMsaCorpLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_corp_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSACORPPROFILE: {
          if("layout/fragment_msa_corp_profile_0".equals(tag)) {
            return new FragmentMsaCorpProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_corp_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSACORPREGISTER: {
          if("layout/fragment_msa_corp_register_0".equals(tag)) {
            return new FragmentMsaCorpRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_corp_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSAMODIFYPHONE: {
          if("layout/fragment_msa_modify_phone_0".equals(tag)) {
            return new FragmentMsaModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSANATURELOGIN: {
          if("layout/fragment_msa_nature_login_0".equals(tag)) {
            return new FragmentMsaNatureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_nature_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSANATUREPROFILE: {
          if("layout/fragment_msa_nature_profile_0".equals(tag)) {
            return new FragmentMsaNatureProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_nature_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSANATUREREGISTER: {
          if("layout/fragment_msa_nature_register_0".equals(tag)) {
            return new FragmentMsaNatureRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msa_nature_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREFORGETPWDBYFACEFRG: {
          if("layout/fragment_nature_forget_pwd_by_face_frg_0".equals(tag)) {
            return new FragmentNatureForgetPwdByFaceFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_forget_pwd_by_face_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREFORGETPWDBYPHONEFRG: {
          if("layout/fragment_nature_forget_pwd_byphone_frg_0".equals(tag)) {
            return new FragmentNatureForgetPwdByphoneFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_forget_pwd_byphone_frg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREFORGETPWDHOMEFRG: {
          if("layout/fragment_nature_forget_pwd_home_frg_0".equals(tag)) {
            return new FragmentNatureForgetPwdHomeFrgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_forget_pwd_home_frg is invalid. Received: " + tag);
        }
        // Last of the 19 cases; each case either returns a binding or throws, so the null below is
        // reached only for unknown layouts.
        case  LAYOUT_TACSDKFRAGMENTCORPFORGETPWDBYPHONE: {
          if("layout/tacsdk_fragment_corp_forget_pwd_by_phone_0".equals(tag)) {
            return new TacsdkFragmentCorpForgetPwdByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tacsdk_fragment_corp_forget_pwd_by_phone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is rejected before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so unknown layouts again return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so once the tag check passes, every known layout also ends at
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 rather than being passed to the map.
    if (tag == null) {
      return 0;
    }
    // Reverse of the layout switch: the tag string "layout/activity_login_0" gives
    // R.layout.activity_login, and a tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null check, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the number up in the binding-property table; 2 gives "viewModel", and a number with no
    // entry, such as 5, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, so callers may change it without touching this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper and the tac_module_base_ui mapper are listed so the data binding
    // library can also consult them for layouts and property ids that this mapper does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalnovia.tac_module_base_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily loaded holder: its table is built on the first convertBrIdToString call, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys 0 to 4 are the numeric property ids; 0 is mapped to "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
      sKeys.put(4, "user");
    }
  }

  /**
   * Loaded on the first getLayoutId call with a non-null tag, so the cost of filling this table is
   * paid only when a reverse lookup is made.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Every key is the layout name wrapped as "layout/<name>_0", the same strings the
      // single-view getDataBinder compares against, so both tables must stay in step.
      sKeys.put("layout/activity_auth_level_0", R.layout.activity_auth_level);
      sKeys.put("layout/activity_corp_forget_pwd_0", R.layout.activity_corp_forget_pwd);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_natura_forget_pwd_0", R.layout.activity_natura_forget_pwd);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_corp_forget_pwd_by_face_0", R.layout.fragment_corp_forget_pwd_by_face);
      sKeys.put("layout/fragment_corp_forget_pwd_home_frg_0", R.layout.fragment_corp_forget_pwd_home_frg);
      sKeys.put("layout/fragment_msa_corp_login_0", R.layout.fragment_msa_corp_login);
      sKeys.put("layout/fragment_msa_corp_profile_0", R.layout.fragment_msa_corp_profile);
      sKeys.put("layout/fragment_msa_corp_register_0", R.layout.fragment_msa_corp_register);
      sKeys.put("layout/fragment_msa_modify_phone_0", R.layout.fragment_msa_modify_phone);
      sKeys.put("layout/fragment_msa_nature_login_0", R.layout.fragment_msa_nature_login);
      sKeys.put("layout/fragment_msa_nature_profile_0", R.layout.fragment_msa_nature_profile);
      sKeys.put("layout/fragment_msa_nature_register_0", R.layout.fragment_msa_nature_register);
      sKeys.put("layout/fragment_nature_forget_pwd_by_face_frg_0", R.layout.fragment_nature_forget_pwd_by_face_frg);
      sKeys.put("layout/fragment_nature_forget_pwd_byphone_frg_0", R.layout.fragment_nature_forget_pwd_byphone_frg);
      sKeys.put("layout/fragment_nature_forget_pwd_home_frg_0", R.layout.fragment_nature_forget_pwd_home_frg);
      sKeys.put("layout/tacsdk_fragment_corp_forget_pwd_by_phone_0", R.layout.tacsdk_fragment_corp_forget_pwd_by_phone);
    }
  }
}
