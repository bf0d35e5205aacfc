/*
 * Keeps the personal forget-password form in step with a NatureForgetPwdVm using dirty bits. Slots
 * 0 to 2 watch vm.certType, vm.name and vm.idNo, 0x8 marks a new vm and 0x10 a full refresh.
 * executeBindings takes and clears the bits under a lock, then re-registers the observable and
 * writes the text of each matching field. The full pass also attaches watchers to the name and
 * ID-number fields so typed text flows back into the vm. The cert-type field gets no watcher, so
 * edits there are not written back by this binding.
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

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.NatureForgetPwdVm;

/**
 * Shows vm.certType in the cert-type field and two-way binds vm.name and vm.idNo to the name and
 * ID-number fields. The two buttons are only looked up by id.
 */
public class FragmentNatureForgetPwdHomeFrgBindingImpl extends FragmentNatureForgetPwdHomeFrgBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two buttons take slots 4 and 5 of the 6-slot array. Slots 0 to 3 are the root and
        // the three InfoItemEdit fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_phone, 4);
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_face, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tacsdkNatureNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.name
            NatureForgetPwdVm vm = mVm;
            // Without a vm or a name field the edit is dropped. A stored value can return through
            // slot 1 as bit 0x2.
            if (vm != null && vm.name != null) {
                vm.name.set(TextViewBindingAdapter.getTextString(tacsdkNatureName));
            }
        }
    };
    private InverseBindingListener tacsdkUserIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.idNo
            NatureForgetPwdVm vm = mVm;
            // The same holds for the ID number, which can return through slot 2 as bit 0x4.
            if (vm != null && vm.idNo != null) {
                vm.idNo.set(TextViewBindingAdapter.getTextString(tacsdkUserId));
            }
        }
    };

    public FragmentNatureForgetPwdHomeFrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentNatureForgetPwdHomeFrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local fields: 0 vm.certType, 1 vm.name, 2 vm.idNo
        super(bindingComponent, root, 3
            , (InfoItemEdit) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (InfoItemEdit) bindings[2]
            , (InfoItemEdit) bindings[3]
            );
        // Slot 0 is the root. The tags of the root and the three fields are cleared once found,
        // and setRootTag links the root to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkNatureName.setTag(null);
        this.tacsdkUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every field mask (0x19, 0x1a, 0x1c), so this one bit rebinds all
                // three fields and attaches the watchers.
                mDirtyFlags = 0x10L;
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
        // Only the BR.vm id is taken and any other returns false. A vm of the wrong type makes the
        // cast throw.
        if (BR.vm == variableId) {
            setVm((NatureForgetPwdVm) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable NatureForgetPwdVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 matches all three masks, so every field is re-read from the new vm. With null,
            // all three texts are set to null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 map to bits 1 << slot. For example, an edit of vm.name notified through
        // slot 1 sets 0x2. Only 0x1a matches that bit, so just the name field is rewritten.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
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
        // Copy and clear under the lock, so changes made during the pass set new bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NatureForgetPwdVm vm = mVm;
        ObservableField<String> vmCertType = null;
        ObservableField<String> vmName = null;
        ObservableField<String> vmIdNo = null;
        String vmCertTypeGet = null;
        String vmNameGet = null;
        String vmIdNoGet = null;

        // each field's mask: its own flag | vm (0x8) | full refresh (0x10)
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                vmCertType = vm.certType;
            }
            // Re-registering on each pass follows the vm's current observable and drops the old
            // one when vm or the field is null.
            updateRegistration(0, vmCertType);
            if (vmCertType != null) {
                vmCertTypeGet = vmCertType.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkCertType, vmCertTypeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                vmName = vm.name;
            }
            updateRegistration(1, vmName);
            if (vmName != null) {
                vmNameGet = vmName.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkNatureName, vmNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (vm != null) {
                vmIdNo = vm.idNo;
            }
            updateRegistration(2, vmIdNo);
            if (vmIdNo != null) {
                vmIdNoGet = vmIdNo.get();
            }
            TextViewBindingAdapter.setText(this.tacsdkUserId, vmIdNoGet);
        }
        // Runs only on the full pass. The listeners read mVm at each edit, so a new vm needs no
        // new watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkNatureName, null, null, null, tacsdkNatureNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkUserId, null, null, null, tacsdkUserIdandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.certType
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.idNo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
