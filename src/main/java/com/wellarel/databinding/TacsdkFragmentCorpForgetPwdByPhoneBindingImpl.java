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
 * Two-way binds vm.phone and vm.verifyCode to the two text fields; the buttons are found by id.
 */
public class TacsdkFragmentCorpForgetPwdByPhoneBindingImpl extends TacsdkFragmentCorpForgetPwdByPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 3);
        sViewsWithIds.put(R.id.tacsdk_next_step, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public TacsdkFragmentCorpForgetPwdByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TacsdkFragmentCorpForgetPwdByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
                , (android.widget.Button) bindings[4]
                , (com.jalnovia.tac_module_base_ui.widget.CountDownTextView) bindings[3]
                , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tacsdkMobile.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot watches one field of the vm; BR._all is what its set() raises.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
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
        // read Vm.phone
        androidx.databinding.ObservableField<java.lang.String> Vmphone = Vm != null ? Vm.phone : null;
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, Vmphone);
        }
        // read Vm.verifyCode
        androidx.databinding.ObservableField<java.lang.String> VmverifyCode = Vm != null ? Vm.verifyCode : null;
        if ((dirtyFlags & 0xeL) != 0) {
            updateRegistration(1, VmverifyCode);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkMobile, Vmphone != null ? Vmphone.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tacsdkVerifyCode, VmverifyCode != null ? VmverifyCode.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.tacsdkMobile, null, null, null, tacsdkMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkVerifyCode, null, null, null, tacsdkVerifyCodeandroidTextAttrChanged);
        }
    }
    // Inverse of Vm.phone.get() is Vm.phone.set(text)
    private InverseBindingListener tacsdkMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkMobile);
            CorpForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.phone != null) {
                Vm.phone.set(callbackArg_0);
            }
        }
    };
    // Inverse of Vm.verifyCode.get() is Vm.verifyCode.set(text)
    private InverseBindingListener tacsdkVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tacsdkVerifyCode);
            CorpForgetPwdVm Vm = mVm;
            if (Vm != null && Vm.verifyCode != null) {
                Vm.verifyCode.set(callbackArg_0);
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
