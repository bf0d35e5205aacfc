/*
 * Concrete binding that pushes vm.phone and vm.verifyCode into the two InfoItemEdit fields and
 * writes user edits back. It tracks work in a bit mask of dirty flags: setVm, onFieldChange and
 * invalidateAll set bits under the instance lock and ask for a rebind. executeBindings takes and
 * clears the mask under that lock, then refreshes each field whose bits are set. Listening on each
 * ObservableField is swapped through updateRegistration, so replacing vm or one of its fields
 * moves the listener to the new object.
 */
package com.wellarel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnovia.tac_module_base_ui.widget.CountDownTextView;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.CorpForgetPwdVm;

/**
 * Two-way binds vm.phone and vm.verifyCode to the two text fields. The send-code and next-step
 * buttons are only looked up by id.
 */
public class TacsdkFragmentCorpForgetPwdByPhoneBindingImpl extends TacsdkFragmentCorpForgetPwdByPhoneBinding  {

    /**
     * The two buttons have no binding expressions, so mapBindings finds them by id and stores them
     * in slots 3 and 4 of the bindings array that the constructor unpacks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 3);
        sViewsWithIds.put(R.id.tacsdk_next_step, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tacsdkMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.phone
            CorpForgetPwdVm vm = mVm;
            // With no vm, or a vm whose phone is null, the edit stays only in the view. A
            // successful set fires onFieldChange for local field 0, and the rebind it schedules
            // does not loop, because TextViewBindingAdapter.setText leaves a view whose text
            // already matches.
            if (vm != null && vm.phone != null) {
                vm.phone.set(TextViewBindingAdapter.getTextString(tacsdkMobile));
            }
        }
    };
    private InverseBindingListener tacsdkVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.verifyCode
            CorpForgetPwdVm vm = mVm;
            // Same guard for the code field; a successful set here raises flag 0x2.
            if (vm != null && vm.verifyCode != null) {
                vm.verifyCode.set(TextViewBindingAdapter.getTextString(tacsdkVerifyCode));
            }
        }
    };

    public TacsdkFragmentCorpForgetPwdByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the two text fields at 1 and 2, and the buttons
        // at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TacsdkFragmentCorpForgetPwdByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local fields: 0 vm.phone, 1 vm.verifyCode
        super(bindingComponent, root, 2
            , (InfoItemEdit) bindings[1]
            , (Button) bindings[4]
            , (CountDownTextView) bindings[3]
            , (InfoItemEdit) bindings[2]
            );
        // Clears the tags that mapBindings read, so they do not stay on the views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkMobile.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills both fields and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x8 is already in every mask tested in
                // executeBindings, so any other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm variable is handled; any other id returns false so the caller knows it was
        // not taken.
        if (BR.vm == variableId) {
            setVm((CorpForgetPwdVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CorpForgetPwdVm Vm) {
        // mVm is written outside the lock; bit 0x4 makes the next pass re-read both fields of the
        // new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-field change (BR._all) of local field 0 or 1 counts. Example:
        // vm.verifyCode.set("123") arrives as localFieldId 1 and sets 1L << 1 = 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives mid-pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CorpForgetPwdVm vm = mVm;
        ObservableField<String> vmPhone = null;
        ObservableField<String> vmVerifyCode = null;
        String vmPhoneGet = null;
        String vmVerifyCodeGet = null;

        // each field's mask: its own flag | vm (0x4) | full refresh (0x8)
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmPhone = vm.phone;
            }
            // Registers before reading, which moves the listener to the current field; passing
            // null when vm or phone is null drops the old registration.
            updateRegistration(0, vmPhone);
            if (vmPhone != null) {
                vmPhoneGet = vmPhone.get();
            }
            // A null value clears the view's text when there is no vm or no phone field.
            TextViewBindingAdapter.setText(this.tacsdkMobile, vmPhoneGet);
        }
        // Worked case: only vm.verifyCode changed, so dirty is 0x2. 0x2 & 0xd is 0 and the phone
        // block was skipped; 0x2 & 0xe is 0x2, so only the code field is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                vmVerifyCode = vm.verifyCode;
            }
            updateRegistration(1, vmVerifyCode);
            if (vmVerifyCode != null) {
                vmVerifyCodeGet = vmVerifyCode.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkVerifyCode, vmVerifyCodeGet);
        }
        // Watchers are attached only on a full pass after invalidateAll, not on every change,
        // because the listeners read mVm when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkMobile, null, null, null, tacsdkMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkVerifyCode, null, null, null, tacsdkVerifyCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
