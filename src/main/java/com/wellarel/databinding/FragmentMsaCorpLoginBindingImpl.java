/*
 * Binds the corporate login form to a LoginVm through dirty bits. setVm sets 0x4, the observers of
 * vm.userName and vm.password set 0x1 and 0x2, and invalidateAll sets 0x8, each under a lock
 * before a rebind is requested. executeBindings takes and clears the bits, reads only the fields
 * whose masks match, re-registers their observers and writes their text into the two edit texts.
 * On the full-refresh pass it also attaches text watchers whose listeners copy typed text back
 * into the vm, and that text can return as a dirty bit on the next pass.
 */
package com.wellarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellarel.BR;
import com.wellarel.R;

/**
 * Binds the corporate login layout to a LoginVm, like FragmentMsaNatureLoginBindingImpl: the user
 * name and password fields are two-way bound to vm.userName and vm.password.
 */
public class FragmentMsaCorpLoginBindingImpl extends FragmentMsaCorpLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The four plain views found by id take slots 3 to 6 of the 7-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The root and the two bound edit texts take 0 to 2.
        sViewsWithIds.put(R.id.pwd_visiable_btn, 3);
        sViewsWithIds.put(R.id.forget_pwd_btn, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
        sViewsWithIds.put(R.id.register_btn, 6);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMsaCorpLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 7-slot array. sIncludes is null, so no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMsaCorpLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 watches vm.userName and slot 1 watches vm.password.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        );
        // The FrameLayout root is slot 0. Its tag and those of both edit texts are cleared after
        // lookup.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdEt.setTag(null);
        this.userNameEt.setTag(null);
        setRootTag(root);
        // Starts with a full pass so both texts are set and both watchers attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is kept, yet both text masks 0xd and 0xe contain it, so a full pass
            // still rebinds both fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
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
            // Bit 0x4 lies in both 0xd and 0xe, so a new vm re-reads both fields. The watchers are
            // not re-attached because they look up mVm on every edit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the only watched observables; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserName(androidx.databinding.ObservableField<java.lang.String> VmUserName, int fieldId) {
        // Only a whole-object change counts. Other field ids return false and set no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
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
        // Copying and clearing under the lock means a change during the pass sets a fresh bit and
        // triggers another pass rather than being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmUserName = null;
        com.wellarel.vm.LoginVm Vm = mVm;
        java.lang.String VmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> VmPassword = null;

        // 0xf is the union of all bits. For example, typing in the password field sets 0x2. Since
        // 0x2 & 0xd is 0, userName is not read. Since 0x2 & 0xe is non-zero, password is re-read
        // and written to pwdEt.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        // read Vm.userName
                        VmUserName = Vm != null ? Vm.userName : null;
                        // Registering on each pass moves slot 0 to the current vm's field, or to
                        // nothing when vm or the field is null.
                        updateRegistration(0, VmUserName);

                    if (VmUserName != null) {
                        // read Vm.userName.get()
                        VmUserNameGet = VmUserName.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // read Vm.password
                        VmPassword = Vm != null ? Vm.password : null;
                        updateRegistration(1, VmPassword);

                    if (VmPassword != null) {
                        // read Vm.password.get()
                        VmPasswordGet = VmPassword.get();
                    }
                }
        }
        // This uses the same mask as the read above, so VmPasswordGet has been filled before use.
        // A missing vm writes null text.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEt, VmPasswordGet);
        }
        // Watchers are attached only when the full-refresh bit is set.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pwdEtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEt, VmUserNameGet);
        }
    }
    // Inverse of Vm.password.get() is Vm.password.set(text)
    private androidx.databinding.InverseBindingListener pwdEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEt);
            com.wellarel.vm.LoginVm Vm = mVm;
            // Typed text is dropped when there is no vm or no password field.
            if (Vm != null && Vm.password != null) {
                Vm.password.set(callbackArg_0);
            }
        }
    };
    // Inverse of Vm.userName.get() is Vm.userName.set(text)
    private androidx.databinding.InverseBindingListener userNameEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEt);
            com.wellarel.vm.LoginVm Vm = mVm;
            if (Vm != null && Vm.userName != null) {
                Vm.userName.set(callbackArg_0);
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
