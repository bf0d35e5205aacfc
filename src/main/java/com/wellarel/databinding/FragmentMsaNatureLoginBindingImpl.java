/*
 * Connects the login layout to a LoginVm in both directions: the vm's userName and password
 * ObservableFields fill the two edit texts, and text typed into those edits is written back into
 * the same fields. Changes come from setVm, from the two observed fields or from invalidateAll.
 * Each one ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits, re-reads and re-registers only the affected fields, and pushes
 * their text into the views. It attaches the text watchers only on a full invalidation.
 */
package com.wellarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarel.BR;
import com.wellarel.R;

public class FragmentMsaNatureLoginBindingImpl extends FragmentMsaNatureLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 3 to 7 of the bindings array. Slot 0 is the root, and
        // slots 1 and 2 are the two edit texts, which are found by their tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pwd_visiable_btn, 3);
        sViewsWithIds.put(R.id.forget_pwd_btn, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
        sViewsWithIds.put(R.id.register_btn, 6);
        sViewsWithIds.put(R.id.face_login_btn, 7);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMsaNatureLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views (slots 0 to 7) from the inflated root, and the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMsaNatureLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: slot 0 for vm.userName and slot 1 for
        // vm.password, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were only needed to locate these views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.pwdEt.setTag(null);
        this.userNameEt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both edit texts and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 3 alone passes both masks in executeBindings:
            // 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do. There are no included
            // layouts whose pending state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is known here, and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.wellarel.vm.LoginVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.wellarel.vm.LoginVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 2 is inside both 0xd and 0xe, so a new vm makes both fields be read and
            // re-registered. The watchers, guarded by bit 3, are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserName(androidx.databinding.ObservableField<java.lang.String> VmUserName, int fieldId) {
        // Only a BR._all notification marks the field dirty, and ObservableField sends that when
        // its value is set. Returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        // Same rule as for userName, but it sets bit 1, which only the 0xe mask includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updating sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmUserName = null;
        com.wellarel.vm.LoginVm Vm = mVm;
        java.lang.String VmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is bits 0, 2 and 3 (userName, vm, full invalidation). For example, a
                // password-only change gives 0x2 & 0xd = 0, so the user name is not re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read Vm.userName
                        VmUserName = Vm != null ? Vm.userName : null;
                        // Moves the slot 0 listener to the current userName field. With a null vm
                        // or field, the slot has nothing to observe.
                        updateRegistration(0, VmUserName);

                    if (VmUserName != null) {
                        // read Vm.userName.get()
                        VmUserNameGet = VmUserName.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read Vm.password
                        VmPassword = Vm != null ? Vm.password : null;
                        // Moves the slot 1 listener to the current password field, as is done for
                        // userName.
                        updateRegistration(1, VmPassword);

                    if (VmPassword != null) {
                        // read Vm.password.get()
                        VmPasswordGet = VmPassword.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // If the vm or its password field is null, VmPasswordGet stays null and null is passed
            // as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEt, VmPasswordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation. Each watcher calls the matching inverse listener
            // below after the text changes, so typing flows back into the vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEt, VmUserNameGet);
        }
    }
    /**
     * Reads the password edit's current text and stores it in vm.password, and drops the text if
     * the vm or that field is null. Setting the field reaches onChangeVmPassword, which schedules
     * a rebind that writes the same text back into the edit.
     */
    private androidx.databinding.InverseBindingListener pwdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.password.get()
            //         is Vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEt);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.password != null
            boolean VmPasswordJavaLangObjectNull = false;
            // Vm.password
            androidx.databinding.ObservableField<java.lang.String> VmPassword = null;
            // Vm
            com.wellarel.vm.LoginVm Vm = mVm;

            // mVm is copied into a local once, so the null checks and the set all use the same vm
            // even if setVm runs in between.
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {

                VmPassword = (Vm).password;
                VmPasswordJavaLangObjectNull = (VmPassword) != (null);
                if (VmPasswordJavaLangObjectNull) {

                    VmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the password listener for the user name edit and vm.userName.
     */
    private androidx.databinding.InverseBindingListener userNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Vm.userName.get()
            //         is Vm.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEt);
            // localize variables for thread safety
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.userName != null
            boolean VmUserNameJavaLangObjectNull = false;
            // Vm.userName
            androidx.databinding.ObservableField<java.lang.String> VmUserName = null;
            // Vm
            com.wellarel.vm.LoginVm Vm = mVm;

            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {

                VmUserName = (Vm).userName;
                VmUserNameJavaLangObjectNull = (VmUserName) != (null);
                if (VmUserNameJavaLangObjectNull) {

                    VmUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): vm.userName
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
