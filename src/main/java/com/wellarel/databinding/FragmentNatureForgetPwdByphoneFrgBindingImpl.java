/*
 * Keeps the mobile and verify-code edit fields in two-way sync with two ObservableField<String>
 * values on NatureForgetPwdVm. Assigning the view model, or a change in either field, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the fields whose bits are set. In the other direction, text watchers installed on
 * the first pass call the inverse listeners, which copy the edited text back into the view model.
 * Every access to mDirtyFlags happens under synchronized(this), because observers and setters can
 * set bits while a pass runs.
 */
package com.wellarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.NatureForgetPwdVm;

public class FragmentNatureForgetPwdByphoneFrgBindingImpl extends FragmentNatureForgetPwdByphoneFrgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 3);
        sViewsWithIds.put(R.id.tacsdk_next_step, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tacsdkMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.desensitizationMobilePhone
            String text = TextViewBindingAdapter.getTextString(tacsdkMobile);
            // Nothing is written back while no view model is set or its field is null, so text
            // typed before setVm stays only in the view.
            NatureForgetPwdVm vm = mVm;
            if (vm != null) {
                ObservableField<String> vmDesensitizationMobilePhone = vm.desensitizationMobilePhone;
                if (vmDesensitizationMobilePhone != null) {
                    vmDesensitizationMobilePhone.set(text);
                }
            }
        }
    };
    private InverseBindingListener tacsdkVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.verifyCode
            String text = TextViewBindingAdapter.getTextString(tacsdkVerifyCode);
            NatureForgetPwdVm vm = mVm;
            if (vm != null) {
                ObservableField<String> vmVerifyCode = vm.verifyCode;
                if (vmVerifyCode != null) {
                    vmVerifyCode.set(text);
                }
            }
        }
    };

    public FragmentNatureForgetPwdByphoneFrgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five view slots, matching the indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNatureForgetPwdByphoneFrgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, used as registration ids 0 (verifyCode) and 1
        // (desensitizationMobilePhone) in executeBindings.
        super(bindingComponent, root, 2
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.jalnovia.tac_module_base_ui.widget.CountDownTextView) bindings[3]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on the root and on both edit fields once mapping is done.
        this.mboundView0.setTag(null);
        this.tacsdkMobile.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first pass reads every value and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies in both masks 0xd and 0xe, so every field is
                // refreshed and both watchers are reinstalled.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.wellarel.vm.NatureForgetPwdVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.wellarel.vm.NatureForgetPwdVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads both fields and moves
            // both observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDesensitizationMobilePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the field
        // dirty; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0xd, so a new code re-sets only the verify-code
                    // field.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesensitizationMobilePhone(androidx.databinding.ObservableField<java.lang.String> VmDesensitizationMobilePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so only the mobile field is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means bits set while this pass runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDesensitizationMobilePhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDesensitizationMobilePhone = null;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
        com.wellarel.vm.NatureForgetPwdVm vm = mVm;
        java.lang.String vmVerifyCodeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is verifyCode (0x1) plus vm (0x4) plus the first pass (0x8); flags of 0x1 enter
            // here but skip the 0xe branch below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.verifyCode
                        vmVerifyCode = vm.verifyCode;
                    }
                    // Moves observer slot 0 onto the field vm now holds, or drops it when there is
                    // none.
                    updateRegistration(0, vmVerifyCode);


                    if (vmVerifyCode != null) {
                        // read vm.verifyCode.get()
                        vmVerifyCodeGet = vmVerifyCode.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.desensitizationMobilePhone
                        vmDesensitizationMobilePhone = vm.desensitizationMobilePhone;
                    }
                    updateRegistration(1, vmDesensitizationMobilePhone);


                    if (vmDesensitizationMobilePhone != null) {
                        // read vm.desensitizationMobilePhone.get()
                        vmDesensitizationMobilePhoneGet = vmDesensitizationMobilePhone.get();
                    }
            }
        }
        // setText receives null when vm or its field is null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkMobile, vmDesensitizationMobilePhoneGet);
        }
        // Watchers are installed only on an invalidateAll pass, and later passes keep them in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tacsdkMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tacsdkVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkVerifyCode, vmVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.verifyCode
        flag 1 (0x2L): vm.desensitizationMobilePhone
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
