/*
 * Keeps the mobile and verification-code inputs in two-way sync with UserVm's mobile and
 * verifyCode ObservableFields. In the forward direction, executeBindings reads the fields and
 * writes them into the inputs. It also re-registers observers, so a change to either field sets a
 * dirty bit through onFieldChange. In the backward direction, text watchers installed on a full
 * pass call the two InverseBindingListeners, which copy the input text back into the same fields.
 * Bits are 0x1 mobile, 0x2 verifyCode, 0x4 vm and 0x8 full refresh; setVm and invalidateAll set
 * them and request a rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnovia.tac_module_base_ui.widget.CountDownTextView;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.UserVm;

public class FragmentMsaModifyPhoneBindingImpl extends FragmentMsaModifyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views that have ids are listed, at slots 3 and 4. The root (0) and the two
        // inputs (1 and 2) are found through their binding tags.
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 3);
        sViewsWithIds.put(R.id.commitBtn, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tacsdkMobileandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the input's current text into vm.mobile. If vm or vm.mobile is null the text is
        // dropped. The set notifies the field's observer, which marks bit 0x1 and writes the same
        // string back, a write TextViewBindingAdapter.setText skips when the contents already
        // match.
        @Override
        public void onChange() {
            // Inverse of vm.mobile.get()
            //         is vm.mobile.set((java.lang.String) {})
            java.lang.String tacsdkMobileandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tacsdkMobile);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            UserVm vm = mVm;
            // vm.mobile != null
            boolean vmMobileJavaLangObjectNull = false;
            // vm.mobile
            ObservableField<java.lang.String> vmMobile = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMobile = vm.mobile;

                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {


                    vmMobile.set(((java.lang.String) (tacsdkMobileandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Same as the mobile listener, for the verification-code input and vm.verifyCode. mVm is read
     * on every change, so the listener follows whichever view model is current.
     */
    private InverseBindingListener tacsdkVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) {})
            java.lang.String tacsdkVerifyCodeandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tacsdkVerifyCode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm
            UserVm vm = mVm;
            // vm.verifyCode
            ObservableField<java.lang.String> vmVerifyCode = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCode = vm.verifyCode;

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {


                    vmVerifyCode.set(((java.lang.String) (tacsdkVerifyCodeandroidTextAttrChanged)));
                }
            }
        }
    };

    public FragmentMsaModifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array: the root, the two inputs, and the two views that have
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMsaModifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: observer slot 0 is vm.mobile and slot 1 is
        // vm.verifyCode. These match the updateRegistration indices and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (InfoItemEdit) bindings[1]
            , (CountDownTextView) bindings[3]
            , (InfoItemEdit) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two inputs carry binding tags; these are cleared once the views have been found.
        this.tacsdkMobile.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask and is the only bit that installs the text
                // watchers. They are therefore attached on the first pass and again after each
                // invalidateAll.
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
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((UserVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside both 0xd and 0xe, so both fields are re-read and re-registered for the
     * new view model. The watchers are not reinstalled, which is why the listeners read mVm at
     * change time.
     */
    public void setVm(@Nullable UserVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobile(ObservableField<java.lang.String> vmMobile, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the flag; any other
        // property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVerifyCode(ObservableField<java.lang.String> vmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.mobile
        ObservableField<java.lang.String> vmMobile = null;
        // vm.verifyCode.get()
        java.lang.String vmVerifyCodeGet = null;
        // vm.verifyCode
        ObservableField<java.lang.String> vmVerifyCode = null;
        // vm.mobile.get()
        java.lang.String vmMobileGet = null;
        // vm
        UserVm vm = mVm;

        // 0xf covers all four bits. 0xd (0x1|0x4|0x8) guards mobile and 0xe (0x2|0x4|0x8) guards
        // verifyCode. Example: a change to verifyCode alone gives 0x2. 0x2 & 0xd is 0, so mobile
        // is neither read nor rewritten, while 0x2 & 0xe is nonzero, so only the verification-code
        // input updates.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.mobile
                    vmMobile = vm.mobile;
                }
                // Runs even when vmMobile is null, so an observer on a replaced or removed field
                // is dropped and slot 0 tracks the current one.
                updateRegistration(0, vmMobile);

                if (vmMobile != null) {
                    // read vm.mobile.get()
                    vmMobileGet = vmMobile.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.verifyCode
                    vmVerifyCode = vm.verifyCode;
                }
                // Same re-registration for slot 1, so edits to a previous view model's verifyCode
                // stop triggering rebinds.
                updateRegistration(1, vmVerifyCode);

                if (vmVerifyCode != null) {
                    // read vm.verifyCode.get()
                    vmVerifyCodeGet = vmVerifyCode.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tacsdkMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener is attached,
            // so edits in each input flow back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.tacsdkMobile, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tacsdkMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tacsdkVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tacsdkVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tacsdkVerifyCode, vmVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
