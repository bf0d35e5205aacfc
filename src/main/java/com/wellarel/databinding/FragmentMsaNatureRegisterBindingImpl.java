/*
 * Binds a registration form's views to a NatureRegisterVm in both directions. executeBindings
 * copies the view model's observable strings and booleans into the edit widgets, the agree
 * checkbox and several visibilities, and the inverse listeners push user edits back into the same
 * observables. The shared state is mDirtyFlags, a bit set guarded by synchronized(this): setVm,
 * invalidateAll and the onChange* handlers OR bits into it and request a rebind, and
 * executeBindings takes and clears them, then touches only views whose bits are set. The
 * constructor must let mapBindings fill the 24-slot array before reading views, and it ends with
 * invalidateAll so the first pass wires listeners and fills every value.
 */
package com.wellarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellarel.BR;
import com.wellarel.R;

/**
 * Concrete binding for the register fragment layout: the superclass holds the id-bearing views and
 * mVm, while this class adds the id-less bound views, the inverse listeners and the dirty-bit
 * bookkeeping that decides which views each binding pass refreshes.
 */
public class FragmentMsaNatureRegisterBindingImpl extends FragmentMsaNatureRegisterBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed key to a fixed slot in the bindings array; mapBindings uses it to place
     * views that carry no binding expression, which is why the constructor can cast bindings[14]
     * through bindings[23] without those views having tags of their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 14–23 follow the ten expression-bearing slots 0–13, so the two index ranges never
        // overlap; changing a slot here means changing the matching cast in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_effect_period, 14);
        sViewsWithIds.put(R.id.tacsdk_five, 15);
        sViewsWithIds.put(R.id.tacsdk_ten, 16);
        sViewsWithIds.put(R.id.tacsdk_twenty, 17);
        sViewsWithIds.put(R.id.tacsdk_long_period, 18);
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 19);
        sViewsWithIds.put(R.id.tacsdk_password, 20);
        sViewsWithIds.put(R.id.tacsdk_password_confirm, 21);
        sViewsWithIds.put(R.id.tacsdk_register_protocol, 22);
        sViewsWithIds.put(R.id.tacsdk_register, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Slot 10; shown only while vm.isIdCard is true, hidden otherwise, and also hidden when vm is
     * null because the visibility then falls to the false branch.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Slot 13; two-way bound to vm.isAgree: executeBindings sets its checked state and
     * agreeCheckedListener writes user toggles back.
     */
    @NonNull
    private final android.widget.CheckBox agreeCheckBox;
    /**
     * Slot 3; the one plain view with inverted visibility: GONE while vm.isIdCard is true, VISIBLE
     * while it is false.
     */
    @NonNull
    private final android.view.View viewThree;
    /**
     * Slot 7; follows vm.isIdCard directly, VISIBLE when true and GONE when false, like viewNine
     * and contentLayout.
     */
    @NonNull
    private final android.view.View viewSeven;
    @NonNull
    private final android.view.View viewNine;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener agreeCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox toggles; reads mVm at call time rather than capturing it, so the
        // listener keeps working after setVm swaps the model.
        @Override
        public void onChange() {
            // Inverse of vm.isAgree
            //         is vm.isAgree.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = agreeCheckBox.isChecked();
            // localize variables for thread safety
            // vm.isAgree != null
            boolean vmIsAgreeJavaLangObjectNull = false;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.isAgree
            androidx.databinding.ObservableBoolean vmIsAgree = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // With no vm, or a vm whose isAgree is null, the toggle is dropped silently and no
            // observable changes.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAgree = vm.isAgree;

                vmIsAgreeJavaLangObjectNull = (vmIsAgree) != (null);
                if (vmIsAgreeJavaLangObjectNull) {




                    // Setting the observable fires its change event, which reaches
                    // onChangeVmIsAgree, sets bit 0x40 and schedules a pass; that pass calls
                    // setChecked with the same value, which the adapter skips because the state
                    // already matches, so no feedback loop forms.
                    vmIsAgree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener certNationTextListener = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change in tacsdkCertNation and copies the widget's current text
        // into vm.nation; the write-back then sets dirty bit 0x200 through onChangeVmNation.
        @Override
        public void onChange() {
            // Inverse of vm.nation
            //         is vm.nation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCertNation);
            // localize variables for thread safety
            // vm.nation != null
            boolean vmNationJavaLangObjectNull = false;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.nation
            androidx.databinding.ObservableField<java.lang.String> vmNation = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // Same null guard as the other listeners: text typed before a vm is set, or when
            // vm.nation is null, is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNation = vm.nation;

                vmNationJavaLangObjectNull = (vmNation) != (null);
                if (vmNationJavaLangObjectNull) {




                    vmNation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener certTypeTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkCertType's text into vm.certType on every edit; the resulting change event
        // marks bit 0x4 and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.certType
            //         is vm.certType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCertType);
            // localize variables for thread safety
            // vm.certType != null
            boolean vmCertTypeJavaLangObjectNull = false;
            // vm.certType
            androidx.databinding.ObservableField<java.lang.String> vmCertType = null;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCertType = vm.certType;

                vmCertTypeJavaLangObjectNull = (vmCertType) != (null);
                if (vmCertTypeJavaLangObjectNull) {




                    vmCertType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener validateBeginTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkIdcardDateBegin's text into vm.validateBeginTime; the write-back marks bit
        // 0x20, and the rebind's setText sees matching text and leaves the widget alone.
        @Override
        public void onChange() {
            // Inverse of vm.validateBeginTime
            //         is vm.validateBeginTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardDateBegin);
            // localize variables for thread safety
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.validateBeginTime
            androidx.databinding.ObservableField<java.lang.String> vmValidateBeginTime = null;
            // vm.validateBeginTime != null
            boolean vmValidateBeginTimeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValidateBeginTime = vm.validateBeginTime;

                vmValidateBeginTimeJavaLangObjectNull = (vmValidateBeginTime) != (null);
                if (vmValidateBeginTimeJavaLangObjectNull) {




                    vmValidateBeginTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener validateEndTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkIdcardDateEnd's text into vm.validateEndTime, which in turn marks dirty bit
        // 0x2 for the next pass.
        @Override
        public void onChange() {
            // Inverse of vm.validateEndTime
            //         is vm.validateEndTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardDateEnd);
            // localize variables for thread safety
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.validateEndTime != null
            boolean vmValidateEndTimeJavaLangObjectNull = false;
            // vm.validateEndTime
            androidx.databinding.ObservableField<java.lang.String> vmValidateEndTime = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValidateEndTime = vm.validateEndTime;

                vmValidateEndTimeJavaLangObjectNull = (vmValidateEndTime) != (null);
                if (vmValidateEndTimeJavaLangObjectNull) {




                    vmValidateEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idNumberTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkIdcardNumber's text into vm.idNumber; the change event marks bit 0x80.
        @Override
        public void onChange() {
            // Inverse of vm.idNumber
            //         is vm.idNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardNumber);
            // localize variables for thread safety
            // vm.idNumber != null
            boolean vmIdNumberJavaLangObjectNull = false;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.idNumber
            androidx.databinding.ObservableField<java.lang.String> vmIdNumber = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIdNumber = vm.idNumber;

                vmIdNumberJavaLangObjectNull = (vmIdNumber) != (null);
                if (vmIdNumberJavaLangObjectNull) {




                    vmIdNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mobileTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkMobile's text into vm.mobile; the change event marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of vm.mobile
            //         is vm.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkMobile);
            // localize variables for thread safety
            // vm.mobile != null
            boolean vmMobileJavaLangObjectNull = false;
            // vm.mobile
            androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMobile = vm.mobile;

                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {




                    vmMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkNatureName's text into vm.name; the change event marks bit 0x100.
        @Override
        public void onChange() {
            // Inverse of vm.name
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkNatureName);
            // localize variables for thread safety
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm.name
            androidx.databinding.ObservableField<java.lang.String> vmName = null;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.name;

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    vmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verifyCodeTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies tacsdkVerifyCode's text into vm.verifyCode; the change event marks bit 0x10.
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkVerifyCode);
            // localize variables for thread safety
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm
            com.wellarel.vm.NatureRegisterVm vm = mVm;
            // vm.verifyCode
            androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCode = vm.verifyCode;

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {




                    vmVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0–9 track one observable each, bit 10 (0x400) the vm variable, bit 11 (0x800) a full
     * invalidation, per the mapping at the end of the class; starting at all ones is overwritten
     * by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    // constructor(s)
    public FragmentMsaNatureRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 24-entry array, slots 0–13 from the
        // layout's binding tags and 14–23 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of observable slots, matching local field ids 0–9 used with
     * updateRegistration and onFieldChange.
     */
    private FragmentMsaNatureRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot; a layout change that alters a view's
        // class or slot makes this cast throw ClassCastException during construction.
        super(bindingComponent, root, 10
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[6]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[8]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[5]
            , (android.widget.CheckBox) bindings[18]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[11]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[4]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[20]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.jalnovia.tac_module_base_ui.widget.CountDownTextView) bindings[19]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[12]
            );
        // Each setTag(null) clears the tag the layout used to locate the view for mapBindings, so
        // the view's tag is free for other use once bound.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.agreeCheckBox = (android.widget.CheckBox) bindings[13];
        this.agreeCheckBox.setTag(null);
        this.viewThree = (android.view.View) bindings[3];
        this.viewThree.setTag(null);
        this.viewSeven = (android.view.View) bindings[7];
        this.viewSeven.setTag(null);
        this.viewNine = (android.view.View) bindings[9];
        this.viewNine.setTag(null);
        this.tacsdkCertNation.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkIdcardDateBegin.setTag(null);
        this.tacsdkIdcardDateEnd.setTag(null);
        this.tacsdkIdcardNumber.setTag(null);
        this.tacsdkMobile.setTag(null);
        this.tacsdkNatureName.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        // Links this binding to the root view so the binding can be looked up from the view later.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules executeBindings,
        // which reads those fields.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800: that bit is part of every mask in executeBindings (for
     * example 0xc01 = 0x800 | 0x400 | 0x1), so this single bit forces every value to be re-read
     * and the listeners to be installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Only schedules the pass; views change later when executeBindings runs, not before this
        // method returns.
        requestRebind();
    }

    /**
     * Any set bit counts as pending; the lock gives a consistent read against writers on other
     * threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.vm id; any other id returns false and changes nothing. A value of the
     * wrong type under BR.vm fails at the cast in the call below.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.wellarel.vm.NatureRegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every per-field mask contains, so the next pass re-reads and
     * re-registers all ten observables from the new model. With a null model every value falls to
     * its default: empty texts, an unchecked box and the isIdCard-false visibilities.
     */
    @Override
    public void setVm(@Nullable com.wellarel.vm.NatureRegisterVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of the binding itself, separate from the requestRebind that follows,
        // which refreshes the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so case 0 is
     * vm.mobile, case 3 vm.isIdCard, case 9 vm.nation; an unknown slot returns false and triggers
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmValidateEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCertType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmIsIdCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmValidateBeginTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmIdNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmNation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when fieldId is BR._all, the id the observable reports when its value is
     * set; returning true lets the caller schedule a rebind, and any other fieldId is ignored.
     */
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for vm.validateEndTime; only tacsdkIdcardDateEnd's text is refreshed by it.
     */
    private boolean onChangeVmValidateEndTime(androidx.databinding.ObservableField<java.lang.String> VmValidateEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for vm.certType; only tacsdkCertType's text depends on it.
     */
    private boolean onChangeVmCertType(androidx.databinding.ObservableField<java.lang.String> VmCertType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for vm.isIdCard, which drives seven visibilities in one block of
     * executeBindings.
     */
    private boolean onChangeVmIsIdCard(androidx.databinding.ObservableBoolean VmIsIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for vm.verifyCode, feeding tacsdkVerifyCode's text.
     */
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for vm.validateBeginTime, feeding tacsdkIdcardDateBegin's text.
     */
    private boolean onChangeVmValidateBeginTime(androidx.databinding.ObservableField<java.lang.String> VmValidateBeginTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for vm.isAgree, feeding agreeCheckBox's checked state.
     */
    private boolean onChangeVmIsAgree(androidx.databinding.ObservableBoolean VmIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for vm.idNumber, feeding tacsdkIdcardNumber's text.
     */
    private boolean onChangeVmIdNumber(androidx.databinding.ObservableField<java.lang.String> VmIdNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100 for vm.name, feeding tacsdkNatureName's text.
     */
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200 for vm.nation, feeding tacsdkCertNation's text.
     */
    private boolean onChangeVmNation(androidx.databinding.ObservableField<java.lang.String> VmNation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass; it works on a local copy of the flags, so reads and view updates
     * happen outside the lock.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its observables is null:
        // null text, false booleans.
        java.lang.String vmMobileGet = null;
        java.lang.String vmValidateEndTimeGet = null;
        java.lang.String vmCertTypeGet = null;
        java.lang.String vmVerifyCodeGet = null;
        boolean vmIsIdCardGet = false;
        boolean vmIsAgreeGet = false;
        int vmIsIdCardViewGONEViewVISIBLE = 0;
        int vmIsIdCardViewVISIBLEViewGONE = 0;
        java.lang.String vmValidateBeginTimeGet = null;
        java.lang.String vmIdNumberGet = null;
        java.lang.String vmNameGet = null;
        java.lang.String vmNationGet = null;
        // mVm is read once so the whole pass sees one model even if setVm runs concurrently.
        com.wellarel.vm.NatureRegisterVm vm = mVm;

        // 0xfff covers bits 0–11, so any data, vm or full-invalidation bit lets the read phase
        // run.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Re-read vm.mobile when its own bit, the vm bit or the invalidate bit is set; for
            // example after setVm the flags hold 0x400, and 0x400 & 0xc01 is nonzero.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read vm.mobile
                    androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
                    if (vm != null) {
                        vmMobile = vm.mobile;
                    }
                    // Points slot 0's change listener at the current observable, dropping the
                    // listener on one from a previous vm; with a null observable the slot simply
                    // ends up unregistered.
                    updateRegistration(0, vmMobile);


                    if (vmMobile != null) {
                        // read vm.mobile.get()
                        vmMobileGet = vmMobile.get();
                    }
                }
            // Same pattern for vm.validateEndTime in slot 1, mask 0xc02.
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read vm.validateEndTime
                    androidx.databinding.ObservableField<java.lang.String> vmValidateEndTime = null;
                    if (vm != null) {
                        vmValidateEndTime = vm.validateEndTime;
                    }
                    updateRegistration(1, vmValidateEndTime);


                    if (vmValidateEndTime != null) {
                        // read vm.validateEndTime.get()
                        vmValidateEndTimeGet = vmValidateEndTime.get();
                    }
                }
            // Same pattern for vm.certType in slot 2, mask 0xc04.
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read vm.certType
                    androidx.databinding.ObservableField<java.lang.String> vmCertType = null;
                    if (vm != null) {
                        vmCertType = vm.certType;
                    }
                    updateRegistration(2, vmCertType);


                    if (vmCertType != null) {
                        // read vm.certType.get()
                        vmCertTypeGet = vmCertType.get();
                    }
                }
            // Slot 3: vm.isIdCard is read and turned into two opposite visibility values; true
            // yields VISIBLE for the id-card group and GONE for the others, and a missing model or
            // field counts as false.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read vm.isIdCard
                    androidx.databinding.ObservableBoolean vmIsIdCard = null;
                    if (vm != null) {
                        vmIsIdCard = vm.isIdCard;
                    }
                    updateRegistration(3, vmIsIdCard);


                    if (vmIsIdCard != null) {
                        // read vm.isIdCard.get()
                        vmIsIdCardGet = vmIsIdCard.get();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(vmIsIdCardGet) {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.isIdCard.get() ? View.GONE : View.VISIBLE
                    vmIsIdCardViewGONEViewVISIBLE = ((vmIsIdCardGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.isIdCard.get() ? View.VISIBLE : View.GONE
                    vmIsIdCardViewVISIBLEViewGONE = ((vmIsIdCardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Same pattern for vm.verifyCode in slot 4, mask 0xc10.
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read vm.verifyCode
                    androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
                    if (vm != null) {
                        vmVerifyCode = vm.verifyCode;
                    }
                    updateRegistration(4, vmVerifyCode);


                    if (vmVerifyCode != null) {
                        // read vm.verifyCode.get()
                        vmVerifyCodeGet = vmVerifyCode.get();
                    }
                }
            // Same pattern for vm.validateBeginTime in slot 5, mask 0xc20.
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read vm.validateBeginTime
                    androidx.databinding.ObservableField<java.lang.String> vmValidateBeginTime = null;
                    if (vm != null) {
                        vmValidateBeginTime = vm.validateBeginTime;
                    }
                    updateRegistration(5, vmValidateBeginTime);


                    if (vmValidateBeginTime != null) {
                        // read vm.validateBeginTime.get()
                        vmValidateBeginTimeGet = vmValidateBeginTime.get();
                    }
                }
            // Slot 6 reads vm.isAgree as a primitive; a missing observable leaves it false, which
            // unchecks the box.
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read vm.isAgree
                    androidx.databinding.ObservableBoolean vmIsAgree = null;
                    if (vm != null) {
                        vmIsAgree = vm.isAgree;
                    }
                    updateRegistration(6, vmIsAgree);


                    if (vmIsAgree != null) {
                        // read vm.isAgree.get()
                        vmIsAgreeGet = vmIsAgree.get();
                    }
                }
            // Same pattern for vm.idNumber in slot 7, mask 0xc80.
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read vm.idNumber
                    androidx.databinding.ObservableField<java.lang.String> vmIdNumber = null;
                    if (vm != null) {
                        vmIdNumber = vm.idNumber;
                    }
                    updateRegistration(7, vmIdNumber);


                    if (vmIdNumber != null) {
                        // read vm.idNumber.get()
                        vmIdNumberGet = vmIdNumber.get();
                    }
                }
            // Same pattern for vm.name in slot 8, mask 0xd00 (0x800 | 0x400 | 0x100).
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read vm.name
                    androidx.databinding.ObservableField<java.lang.String> vmName = null;
                    if (vm != null) {
                        vmName = vm.name;
                    }
                    updateRegistration(8, vmName);


                    if (vmName != null) {
                        // read vm.name.get()
                        vmNameGet = vmName.get();
                    }
                }
            // Same pattern for vm.nation in slot 9, mask 0xe00 (0x800 | 0x400 | 0x200).
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read vm.nation
                    androidx.databinding.ObservableField<java.lang.String> vmNation = null;
                    if (vm != null) {
                        vmNation = vm.nation;
                    }
                    updateRegistration(9, vmNation);


                    if (vmNation != null) {
                        // read vm.nation.get()
                        vmNationGet = vmNation.get();
                    }
                }
        }
        // Applies the two visibility values: contentLayout, viewSeven, viewNine and both date
        // fields show for an id card, while viewThree and tacsdkCertNation show only when it is
        // not one.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.contentLayout.setVisibility(vmIsIdCardViewVISIBLEViewGONE);
            this.viewThree.setVisibility(vmIsIdCardViewGONEViewVISIBLE);
            this.viewSeven.setVisibility(vmIsIdCardViewVISIBLEViewGONE);
            this.viewNine.setVisibility(vmIsIdCardViewVISIBLEViewGONE);
            this.tacsdkCertNation.setVisibility(vmIsIdCardViewGONEViewVISIBLE);
            this.tacsdkIdcardDateBegin.setVisibility(vmIsIdCardViewVISIBLEViewGONE);
            this.tacsdkIdcardDateEnd.setVisibility(vmIsIdCardViewVISIBLEViewGONE);
        }
        // The checkbox adapter sets the state only if it differs, so a value that came from the
        // user's own toggle does not re-fire the listener.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, vmIsAgreeGet);
        }
        // Listeners are installed only on a full invalidation, normally once after construction;
        // setVm alone does not reinstall them, and it need not, because each listener reads mVm
        // when it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            // Passes null for the plain checked-change callback, so the only reaction to a toggle
            // is the inverse write into vm.isAgree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckedListener);
            // Only the after-change hook is null here; the inverse listener is what copies text
            // back into the model, and the same wiring repeats for each text field below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkCertNation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certNationTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkCertType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, certTypeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkIdcardDateBegin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, validateBeginTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkIdcardDateEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, validateEndTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkIdcardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idNumberTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkNatureName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tacsdkVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeTextListener);
        }
        // From here each text field is refreshed only when its own bit, the vm bit or the
        // invalidate bit is set; the adapter skips text equal to what is already shown, which
        // keeps the user's typing from being reset by its own write-back.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCertNation, vmNationGet);
        }
        // tacsdkCertType refreshes on mask 0xc04, covering its own bit, the vm bit and the
        // invalidate bit.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCertType, vmCertTypeGet);
        }
        // tacsdkIdcardDateBegin refreshes on mask 0xc20, tied to vm.validateBeginTime.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardDateBegin, vmValidateBeginTimeGet);
        }
        // tacsdkIdcardDateEnd refreshes on mask 0xc02, tied to vm.validateEndTime.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardDateEnd, vmValidateEndTimeGet);
        }
        // tacsdkIdcardNumber refreshes on mask 0xc80, tied to vm.idNumber.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardNumber, vmIdNumberGet);
        }
        // tacsdkMobile refreshes on mask 0xc01, tied to vm.mobile.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkMobile, vmMobileGet);
        }
        // tacsdkNatureName refreshes on mask 0xd00, tied to vm.name.
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkNatureName, vmNameGet);
        }
        // tacsdkVerifyCode refreshes on mask 0xc10; a null vm or field writes null text, clearing
        // the widget.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkVerifyCode, vmVerifyCodeGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): vm.validateEndTime
        flag 2 (0x4L): vm.certType
        flag 3 (0x8L): vm.isIdCard
        flag 4 (0x10L): vm.verifyCode
        flag 5 (0x20L): vm.validateBeginTime
        flag 6 (0x40L): vm.isAgree
        flag 7 (0x80L): vm.idNumber
        flag 8 (0x100L): vm.name
        flag 9 (0x200L): vm.nation
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flags 12-15 (0x1000L-0x8000L): branches of vm.isIdCard.get()
    flag mapping end*/
}
