/*
 * Keeps a corporate forget-password form in step with a CorpForgetPwdVm. setVm, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags under a lock and then ask for a rebind.
 * executeBindings later takes and clears those bits. For each bit group that matches, it re-reads
 * one vm field, re-registers that field in its local slot and pushes the value to a view. The
 * full-refresh bit also attaches text watchers to the credit-code and ID-number fields, and their
 * listeners write user edits back into the vm, where a change can return through onFieldChange as
 * a dirty bit.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.CorpForgetPwdVm;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;

/**
 * Shows the names of vm.corpType and vm.corpCertType, hides the cert type unless
 * vm.isShowCertType, and two-way binds vm.creditCode and vm.idNumber. The two buttons are only
 * looked up by id.
 */
public class FragmentCorpForgetPwdHomeFrgBindingImpl extends FragmentCorpForgetPwdHomeFrgBinding  {

    /**
     * Maps the two button ids to slots 5 and 6 of the 7-slot bindings array. Slots 0 to 4 are
     * taken by the root and the four InfoItemEdit views handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_phone, 5);
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_face, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tacsdkCorporationCreditCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.creditCode
            CorpForgetPwdVm vm = mVm;
            // An edit made while no vm is set, or while the vm has no creditCode field, is
            // dropped. A stored value can notify slot 1, so onFieldChange marks bit 0x2 and the
            // next pass writes the text back to the same view.
            if (vm != null && vm.creditCode != null) {
                vm.creditCode.set(TextViewBindingAdapter.getTextString(tacsdkCorporationCreditCode));
            }
        }
    };
    private InverseBindingListener tacsdkUserIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.idNumber
            CorpForgetPwdVm vm = mVm;
            // The same rule holds for the ID number: nothing is stored without a vm and an
            // idNumber field, and a stored value can return through slot 4 as bit 0x10.
            if (vm != null && vm.idNumber != null) {
                vm.idNumber.set(TextViewBindingAdapter.getTextString(tacsdkUserId));
            }
        }
    };

    public FragmentCorpForgetPwdHomeFrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array from the root: the root, the four bound fields and the
        // two buttons. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentCorpForgetPwdHomeFrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local fields: 0 vm.corpType, 1 vm.creditCode, 2 vm.corpCertType, 3 vm.isShowCertType,
        // 4 vm.idNumber
        super(bindingComponent, root, 5
            , (InfoItemEdit) bindings[3]
            , (InfoItemEdit) bindings[2]
            , (InfoItemEdit) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (InfoItemEdit) bindings[4]
            );
        // Slot 0 is the root layout. The root and the four bound views have their lookup tags
        // cleared once found, and setRootTag links the root to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkCorporationCreditCode.setTag(null);
        this.tacsdkCorporationType.setTag(null);
        this.tacsdkUserId.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which binds every field and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 rather than OR-ing keeps only the full-refresh bit. Every field
                // mask (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so all five fields are still
                // rebound; for example 0x40 & 0x68 is non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only the BR.vm id and returns false for any other, leaving the binding unchanged. A
     * variable of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.vm == variableId) {
            setVm((CorpForgetPwdVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable CorpForgetPwdVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in all five field masks, so a new vm refreshes every field. The watchers
            // stay as they are, since 0x40 is not set and they read mVm at each edit. With a null
            // vm every slot is registered to null, the texts become null and the cert type is
            // hidden.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes of slots 0 to 4 count, and the slot number is the bit
        // position. For example, a change of isShowCertType in slot 3 sets 1 << 3 = 0x8. Only the
        // 0x68 mask matches that bit, so only the cert type visibility is updated.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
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
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // while views are being updated therefore sets a new bit for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CorpForgetPwdVm vm = mVm;
        ObservableField<CorpType> vmCorpType = null;
        ObservableField<String> vmCreditCode = null;
        ObservableField<CertType> vmCorpCertType = null;
        ObservableBoolean vmIsShowCertType = null;
        ObservableField<String> vmIdNumber = null;
        CorpType vmCorpTypeGet = null;
        CertType vmCorpCertTypeGet = null;
        String vmCorpTypeName = null;
        String vmCreditCodeGet = null;
        String vmCorpCertTypeCodeName = null;
        boolean vmIsShowCertTypeGet = false;
        String vmIdNumberGet = null;

        // each field's mask: its own flag | vm (0x20) | full refresh (0x40)
        if ((dirtyFlags & 0x61L) != 0) {
            if (vm != null) {
                vmCorpType = vm.corpType;
            }
            // The slot is re-registered on each pass because a new vm brings new observables.
            // Passing null stops watching the old one.
            updateRegistration(0, vmCorpType);
            if (vmCorpType != null) {
                vmCorpTypeGet = vmCorpType.get();
            }
            // A missing vm, field or value leaves the name null, which clears the text.
            if (vmCorpTypeGet != null) {
                vmCorpTypeName = vmCorpTypeGet.getName();
            }
            TextViewBindingAdapter.setText(this.tacsdkCorporationType, vmCorpTypeName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (vm != null) {
                vmCreditCode = vm.creditCode;
            }
            updateRegistration(1, vmCreditCode);
            if (vmCreditCode != null) {
                vmCreditCodeGet = vmCreditCode.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkCorporationCreditCode, vmCreditCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (vm != null) {
                vmCorpCertType = vm.corpCertType;
            }
            updateRegistration(2, vmCorpCertType);
            if (vmCorpCertType != null) {
                vmCorpCertTypeGet = vmCorpCertType.get();
            }
            if (vmCorpCertTypeGet != null) {
                vmCorpCertTypeCodeName = vmCorpCertTypeGet.getCodeName();
            }
            TextViewBindingAdapter.setText(this.tacsdkCertType, vmCorpCertTypeCodeName);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (vm != null) {
                vmIsShowCertType = vm.isShowCertType;
            }
            updateRegistration(3, vmIsShowCertType);
            if (vmIsShowCertType != null) {
                vmIsShowCertTypeGet = vmIsShowCertType.get();
            }
            // When vm or isShowCertType is missing the flag stays false, so the cert type is GONE.
            this.tacsdkCertType.setVisibility(vmIsShowCertTypeGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (vm != null) {
                vmIdNumber = vm.idNumber;
            }
            updateRegistration(4, vmIdNumber);
            if (vmIdNumber != null) {
                vmIdNumberGet = vmIdNumber.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkUserId, vmIdNumberGet);
        }
        // Watchers are attached only on the full-refresh pass, which runs after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkCorporationCreditCode, null, null, null, tacsdkCorporationCreditCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkUserId, null, null, null, tacsdkUserIdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.corpType
        flag 1 (0x2L): vm.creditCode
        flag 2 (0x4L): vm.corpCertType
        flag 3 (0x8L): vm.isShowCertType
        flag 4 (0x10L): vm.idNumber
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
