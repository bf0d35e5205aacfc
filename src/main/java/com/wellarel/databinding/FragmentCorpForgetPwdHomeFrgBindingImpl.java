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
import com.wellarel.vm.CorpForgetPwdVm;

/**
 * Shows the chosen corp type and cert type names (the cert type only while vm.isShowCertType) and
 * two-way binds vm.creditCode and vm.idNumber; the buttons are found by id.
 */
public class FragmentCorpForgetPwdHomeFrgBindingImpl extends FragmentCorpForgetPwdHomeFrgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_phone, 5);
        sViewsWithIds.put(R.id.tacsdk_forget_password_by_face, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCorpForgetPwdHomeFrgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCorpForgetPwdHomeFrgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[3]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkCorporationCreditCode.setTag(null);
        this.tacsdkCorporationType.setTag(null);
        this.tacsdkUserId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            setVm((CorpForgetPwdVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CorpForgetPwdVm Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot watches one field of the vm; BR._all is what its set() raises.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 5) {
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
        CorpForgetPwdVm Vm = mVm;
        // read Vm.corpType
        androidx.databinding.ObservableField<gov.valbenix.iam.tacsdk.rpc.msg.CorpType> VmcorpType = Vm != null ? Vm.corpType : null;
        if ((dirtyFlags & 0x61L) != 0) {
            updateRegistration(0, VmcorpType);
        }
        // read Vm.creditCode
        androidx.databinding.ObservableField<java.lang.String> VmcreditCode = Vm != null ? Vm.creditCode : null;
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, VmcreditCode);
        }
        // read Vm.corpCertType
        androidx.databinding.ObservableField<gov.valbenix.iam.tacsdk.rpc.msg.CertType> VmcorpCertType = Vm != null ? Vm.corpCertType : null;
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, VmcorpCertType);
        }
        // read Vm.isShowCertType
        androidx.databinding.ObservableBoolean VmisShowCertType = Vm != null ? Vm.isShowCertType : null;
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, VmisShowCertType);
        }
        // read Vm.idNumber
        androidx.databinding.ObservableField<java.lang.String> VmidNumber = Vm != null ? Vm.idNumber : null;
        if ((dirtyFlags & 0x70L) != 0) {
            updateRegistration(4, VmidNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkCorporationType, VmcorpType != null && VmcorpType.get() != null ? VmcorpType.get().getName() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkCorporationCreditCode, VmcreditCode != null ? VmcreditCode.get() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkCertType, VmcorpCertType != null && VmcorpCertType.get() != null ? VmcorpCertType.get().getCodeName() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.tacsdkCertType.setVisibility(VmisShowCertType != null && VmisShowCertType.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkUserId, VmidNumber != null ? VmidNumber.get() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkCorporationCreditCode, null, null, null, tacsdkCorporationCreditCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkUserId, null, null, null, tacsdkUserIdandroidTextAttrChanged);
        }
    }
    // Inverse of Vm.creditCode.get() is Vm.creditCode.set(text)
    private InverseBindingListener tacsdkCorporationCreditCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkCorporationCreditCode);
            CorpForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.creditCode != null) {
                Vm.creditCode.set(callbackArg_0);
            }
        }
    };
    // Inverse of Vm.idNumber.get() is Vm.idNumber.set(text)
    private InverseBindingListener tacsdkUserIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkUserId);
            CorpForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.idNumber != null) {
                Vm.idNumber.set(callbackArg_0);
            }
        }
    };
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
