package com.wellarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.NatureForgetPwdVm;

/**
 * Shows vm.certType in the cert type field and two-way binds vm.name and vm.idNo; the buttons are found by id.
 */
public class FragmentNatureForgetPwdHomeFrgBindingImpl extends FragmentNatureForgetPwdHomeFrgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_phone, 4);
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_face, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNatureForgetPwdHomeFrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNatureForgetPwdHomeFrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkNatureName.setTag(null);
        this.tacsdkUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((NatureForgetPwdVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable NatureForgetPwdVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot watches one field of the vm; BR._all is what its set() raises.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NatureForgetPwdVm Vm = mVm;
        // read Vm.certType
        androidx.databinding.ObservableField<java.lang.String> VmcertType = Vm != null ? Vm.certType : null;
        if ((dirtyFlags & 0x19L) != 0) {
            updateRegistration(0, VmcertType);
        }
        // read Vm.name
        androidx.databinding.ObservableField<java.lang.String> Vmname = Vm != null ? Vm.name : null;
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, Vmname);
        }
        // read Vm.idNo
        androidx.databinding.ObservableField<java.lang.String> VmidNo = Vm != null ? Vm.idNo : null;
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, VmidNo);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkCertType, VmcertType != null ? VmcertType.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkNatureName, Vmname != null ? Vmname.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkUserId, VmidNo != null ? VmidNo.get() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkNatureName, null, null, null, tacsdkNatureNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkUserId, null, null, null, tacsdkUserIdandroidTextAttrChanged);
        }
    }
    // Inverse of Vm.name.get() is Vm.name.set(text)
    private InverseBindingListener tacsdkNatureNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkNatureName);
            NatureForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.name != null) {
                Vm.name.set(callbackArg_0);
            }
        }
    };
    // Inverse of Vm.idNo.get() is Vm.idNo.set(text)
    private InverseBindingListener tacsdkUserIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkUserId);
            NatureForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.idNo != null) {
                Vm.idNo.set(callbackArg_0);
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): vm.certType
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.idNo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
