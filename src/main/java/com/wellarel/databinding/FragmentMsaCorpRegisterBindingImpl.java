/*
 * Keeps a corporate registration form and a CorpRegisterVm in step in both directions. When the
 * vm, or one of the sixteen observable fields read from it, changes, a bit is set in mDirtyFlags
 * and a rebind is requested. executeBindings then takes a snapshot of the bits, re-reads only the
 * affected fields, renews its change registrations and pushes text, checked state and visibility
 * into the views. In the other direction, inverse listeners attached on the first binding pass
 * copy each edited text field and the agreement checkbox back into the matching vm field. setVm,
 * onFieldChange and invalidateAll set the bits, and executeBindings consumes them.
 */
package com.wellarel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.wellarel.BR;
import com.wellarel.R;
import com.wellarel.vm.CorpRegisterVm;

/**
 * Holds the views handed to the superclass, six more bound views kept here, and the dirty mask
 * whose bit meanings are listed in the flag mapping at the end of the class. Each bit from 0 to 15
 * is one vm field, bit 16 means the vm object was replaced, and bit 17 asks for a full refresh
 * that also attaches the listeners.
 */
public class FragmentMsaCorpRegisterBindingImpl extends FragmentMsaCorpRegisterBinding  {

    /**
     * Null because the layout has no included child bindings, so mapBindings has no nested layouts
     * to resolve and nothing here tracks child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 18 to 27 are filled from this table. Views with binding expressions occupy
     * slots 0 to 17 and are found through the tags that mapBindings reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with a fixed slot, and that slot must match the cast in the
        // private constructor. For example, tacsdk_register at 27 arrives as a Button and
        // tacsdk_send_verify_code at 23 as a CountDownTextView. A mismatch fails with a
        // ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tacsdk_effect_period, 18);
        // Slots 19, 20 and 21 here, like 22 below, are cast to CheckBox, while slot 18
        // (tacsdk_effect_period) is a LinearLayout. None of these views is touched by
        // executeBindings.
        sViewsWithIds.put(R.id.tacsdk_five, 19);
        sViewsWithIds.put(R.id.tacsdk_ten, 20);
        sViewsWithIds.put(R.id.tacsdk_twenty, 21);
        sViewsWithIds.put(R.id.tacsdk_long_period, 22);
        sViewsWithIds.put(R.id.tacsdk_send_verify_code, 23);
        // The two password fields at 24 and 25 and the protocol text at 26 have no binding
        // expressions. Their contents never flow into the vm through this class.
        sViewsWithIds.put(R.id.tacsdk_password, 24);
        sViewsWithIds.put(R.id.tacsdk_password_confirm, 25);
        sViewsWithIds.put(R.id.tacsdk_register_protocol, 26);
        sViewsWithIds.put(R.id.tacsdk_register, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView10, mboundView12 and mboundView13 are shown or hidden together with the two date
     * fields, all following vm.isShowDate.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * The agreement checkbox. Its checked state follows vm.isAgree, and user toggles are written
     * back through mboundView17androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView17;
    /**
     * Visible only while vm.isShowNation is true, in step with tacsdkCertNation.
     */
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private InverseBindingListener mboundView17androidCheckedAttrChanged = new InverseBindingListener() {
        // Fires whenever the checkbox's checked state changes, once executeBindings has attached
        // it through CompoundButtonBindingAdapter.setListeners. It reads the current checked state
        // and stores it in vm.isAgree. A toggle made before setVm, or on a vm whose isAgree field
        // is null, is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.isAgree.get()
            //         is vm.isAgree.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView17.isChecked();
            // localize variables for thread safety
            // vm
            CorpRegisterVm vm = mVm;
            // vm.isAgree != null
            boolean vmIsAgreeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.isAgree
            ObservableBoolean vmIsAgree = null;


            // Both checks are needed because isAgree is read as a plain field. Without the first
            // check, a missing vm would throw when the field is read; without the second, a null
            // field would throw on set.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIsAgree = vm.isAgree;

                vmIsAgreeJavaLangObjectNull = (vmIsAgree) != (null);
                if (vmIsAgreeJavaLangObjectNull) {



                    // ObservableBoolean.set notifies only when the value differs from the stored
                    // one. A real toggle therefore reaches onChangeVmIsAgree, marks bit 0x100 and
                    // leads to a rebind that sets the checkbox to the state it already shows.
                    vmIsAgree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of tacsdkCertNation into vm.nation on every change reported by the text
     * watcher that executeBindings attaches on its first pass.
     */
    private InverseBindingListener tacsdkCertNationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.nation.get()
            //         is vm.nation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCertNation);
            // localize variables for thread safety
            // vm.nation
            ObservableField<java.lang.String> vmNation = null;
            // vm.nation != null
            boolean vmNationJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;



            // A missing vm or a null nation field turns the edit into a no-op rather than an
            // exception, so typing before setVm is simply not stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNation = vm.nation;

                vmNationJavaLangObjectNull = (vmNation) != (null);
                if (vmNationJavaLangObjectNull) {




                    // A successful set notifies onChangeVmNation, which marks bit 0x8000. The next
                    // executeBindings then pushes the stored string back into tacsdkCertNation
                    // through TextViewBindingAdapter.setText.
                    vmNation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip, for tacsdkCertType and vm.certType. tacsdkCertType is also the only view
     * whose visibility follows vm.isHasCertType.
     */
    private InverseBindingListener tacsdkCertTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.certType.get()
            //         is vm.certType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCertType);
            // localize variables for thread safety
            // vm.certType
            ObservableField<java.lang.String> vmCertType = null;
            // vm.certType != null
            boolean vmCertTypeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;



            // mVm is read fresh on each change, so after setVm the edits go to the new vm without
            // the watcher being re-attached.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCertType = vm.certType;

                vmCertTypeJavaLangObjectNull = (vmCertType) != (null);
                if (vmCertTypeJavaLangObjectNull) {




                    // Reported back through onChangeVmCertType, bit 0x10, which refreshes only
                    // tacsdkCertType's text on the next pass.
                    vmCertType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkCorporationCreditCode into vm.corporationCreditCode whenever the watcher
     * reports a change.
     */
    private InverseBindingListener tacsdkCorporationCreditCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.corporationCreditCode.get()
            //         is vm.corporationCreditCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCorporationCreditCode);
            // localize variables for thread safety
            // vm.corporationCreditCode != null
            boolean vmCorporationCreditCodeJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm.corporationCreditCode
            ObservableField<java.lang.String> vmCorporationCreditCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCorporationCreditCode = vm.corporationCreditCode;

                vmCorporationCreditCodeJavaLangObjectNull = (vmCorporationCreditCode) != (null);
                if (vmCorporationCreditCodeJavaLangObjectNull) {




                    // Reported through onChangeVmCorporationCreditCode as bit 0x800.
                    vmCorporationCreditCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkCorporationName into vm.corporationName.
     */
    private InverseBindingListener tacsdkCorporationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.corporationName.get()
            //         is vm.corporationName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCorporationName);
            // localize variables for thread safety
            // vm.corporationName
            ObservableField<java.lang.String> vmCorporationName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm.corporationName != null
            boolean vmCorporationNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCorporationName = vm.corporationName;

                vmCorporationNameJavaLangObjectNull = (vmCorporationName) != (null);
                if (vmCorporationNameJavaLangObjectNull) {




                    // Reported through onChangeVmCorporationName as bit 0x200.
                    vmCorporationName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view and field names differ here: tacsdkCorporationType writes into vm.corpType, not
     * into any field named corporationType.
     */
    private InverseBindingListener tacsdkCorporationTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.corpType.get()
            //         is vm.corpType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkCorporationType);
            // localize variables for thread safety
            // vm.corpType
            ObservableField<java.lang.String> vmCorpType = null;
            // vm.corpType != null
            boolean vmCorpTypeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCorpType = vm.corpType;

                vmCorpTypeJavaLangObjectNull = (vmCorpType) != (null);
                if (vmCorpTypeJavaLangObjectNull) {




                    // Reported through onChangeVmCorpType as bit 0x8, which refreshes
                    // tacsdkCorporationType.
                    vmCorpType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkIdcardDateBegin into vm.validateBeginTime. The view can be hidden by
     * vm.isShowDate, but the watcher stays attached while the view is GONE.
     */
    private InverseBindingListener tacsdkIdcardDateBeginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.validateBeginTime.get()
            //         is vm.validateBeginTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardDateBegin);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm.validateBeginTime != null
            boolean vmValidateBeginTimeJavaLangObjectNull = false;
            // vm.validateBeginTime
            ObservableField<java.lang.String> vmValidateBeginTime = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValidateBeginTime = vm.validateBeginTime;

                vmValidateBeginTimeJavaLangObjectNull = (vmValidateBeginTime) != (null);
                if (vmValidateBeginTimeJavaLangObjectNull) {




                    // Reported through onChangeVmValidateBeginTime as bit 0x40.
                    vmValidateBeginTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkIdcardDateEnd into vm.validateEndTime. Its visibility is tied to the same
     * isShowDate flag as the begin date.
     */
    private InverseBindingListener tacsdkIdcardDateEndandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.validateEndTime.get()
            //         is vm.validateEndTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardDateEnd);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm.validateEndTime
            ObservableField<java.lang.String> vmValidateEndTime = null;
            // vm.validateEndTime != null
            boolean vmValidateEndTimeJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmValidateEndTime = vm.validateEndTime;

                vmValidateEndTimeJavaLangObjectNull = (vmValidateEndTime) != (null);
                if (vmValidateEndTimeJavaLangObjectNull) {




                    // Reported through onChangeVmValidateEndTime as bit 0x4.
                    vmValidateEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkIdcardNumber into vm.idNumber.
     */
    private InverseBindingListener tacsdkIdcardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.idNumber.get()
            //         is vm.idNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkIdcardNumber);
            // localize variables for thread safety
            // vm
            CorpRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.idNumber != null
            boolean vmIdNumberJavaLangObjectNull = false;
            // vm.idNumber
            ObservableField<java.lang.String> vmIdNumber = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmIdNumber = vm.idNumber;

                vmIdNumberJavaLangObjectNull = (vmIdNumber) != (null);
                if (vmIdNumberJavaLangObjectNull) {




                    // Reported through onChangeVmIdNumber as bit 0x400.
                    vmIdNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkMobile into vm.mobile.
     */
    private InverseBindingListener tacsdkMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile.get()
            //         is vm.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkMobile);
            // localize variables for thread safety
            // vm.mobile != null
            boolean vmMobileJavaLangObjectNull = false;
            // vm.mobile
            ObservableField<java.lang.String> vmMobile = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMobile = vm.mobile;

                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {




                    // Reported through onChangeVmMobile as bit 0x1. The next pass refreshes only
                    // tacsdkMobile, because no other block's mask includes 0x1.
                    vmMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view and field names differ here: tacsdkNatureName writes into vm.name.
     */
    private InverseBindingListener tacsdkNatureNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkNatureName);
            // localize variables for thread safety
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.name
            ObservableField<java.lang.String> vmName = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmName = vm.name;

                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {




                    // Reported through onChangeVmName as bit 0x4000.
                    vmName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkUsername into vm.userName.
     */
    private InverseBindingListener tacsdkUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userName.get()
            //         is vm.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkUsername);
            // localize variables for thread safety
            // vm.userName != null
            boolean vmUserNameJavaLangObjectNull = false;
            // vm
            CorpRegisterVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userName
            ObservableField<java.lang.String> vmUserName = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmUserName = vm.userName;

                vmUserNameJavaLangObjectNull = (vmUserName) != (null);
                if (vmUserNameJavaLangObjectNull) {




                    // Reported through onChangeVmUserName as bit 0x2000.
                    vmUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tacsdkVerifyCode into vm.verifyCode. The send-code control at slot 23 is not bound
     * here, so it never reads this value through this class.
     */
    private InverseBindingListener tacsdkVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verifyCode.get()
            //         is vm.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tacsdkVerifyCode);
            // localize variables for thread safety
            // vm.verifyCode != null
            boolean vmVerifyCodeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verifyCode
            ObservableField<java.lang.String> vmVerifyCode = null;
            // vm
            CorpRegisterVm vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCode = vm.verifyCode;

                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {




                    // Reported through onChangeVmVerifyCode as bit 0x20.
                    vmVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point for an inflated root. mapBindings walks the view tree once and fills a
     * 28-slot array, indices 0 to 27, which the private constructor unpacks by index.
     */
    public FragmentMsaCorpRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must exceed the highest slot used anywhere (27, from sViewsWithIds). A
        // smaller count would make the array lookups in the private constructor go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Hands twenty-two views to the superclass, keeps the six it does not take, clears the view
     * tags, and starts the first binding pass. The views must all be in place before
     * invalidateAll, because the pass it schedules touches them.
     */
    private FragmentMsaCorpRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observable ids. The updateRegistration calls in
        // executeBindings and the switch in onFieldChange use exactly the ids 0 to 15.
        super(bindingComponent, root, 16
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[5]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[4]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[3]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[2]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[9]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[11]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[8]
            , (android.widget.CheckBox) bindings[22]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[14]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[7]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[24]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.jalnovia.tac_module_base_ui.widget.CountDownTextView) bindings[23]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[16]
            , (com.jalnovia.tac_module_base_ui.widget.InfoItemEdit) bindings[15]
            );
        // setTag(null) clears the tag that mapBindings used to locate each bound view, leaving the
        // view's tag free.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.CheckBox) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // The tacsdk fields are assigned by the superclass constructor, so their tags can only be
        // cleared after super has returned.
        this.tacsdkCertNation.setTag(null);
        this.tacsdkCertType.setTag(null);
        this.tacsdkCorporationCreditCode.setTag(null);
        this.tacsdkCorporationName.setTag(null);
        this.tacsdkCorporationType.setTag(null);
        this.tacsdkIdcardDateBegin.setTag(null);
        this.tacsdkIdcardDateEnd.setTag(null);
        this.tacsdkIdcardNumber.setTag(null);
        this.tacsdkMobile.setTag(null);
        this.tacsdkNatureName.setTag(null);
        this.tacsdkUsername.setTag(null);
        this.tacsdkVerifyCode.setTag(null);
        // Stores this binding on the root view so that it can be found again from the root.
        setRootTag(root);
        // Replaces the all-ones initial mask with just bit 0x20000 and schedules the first
        // executeBindings. That pass reads every vm field and attaches all text watchers and the
        // checkbox listener.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 0x20000 is part of every mask in executeBindings, so each field
     * is re-read and the listener block runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed. That discards other pending bits, which
                // is harmless because 0x20000 alone already selects every block they would have
                // selected.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings through the base class instead of updating views on this call.
        requestRebind();
    }

    /**
     * Reports whether any change is waiting for executeBindings. The mask is zero only after a
     * pass has taken its snapshot and before the next setVm, field change or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the writers use, so bits set on another thread are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a BR id. BR.vm is the only id handled, so any
     * other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A non-null value that is not a CorpRegisterVm fails with ClassCastException here. A
            // null value is accepted and clears the vm, which empties or hides every bound view on
            // the next pass.
            setVm((com.wellarel.vm.CorpRegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the vm, marks bit 0x10000 and requests a rebind. Every field mask in executeBindings
     * includes 0x10000, so the next pass re-reads all sixteen fields from the new vm and moves
     * each change registration from the old vm's observables to the new ones. The listener block
     * is skipped because 0x20000 stays clear.
     */
    @Override
    public void setVm(@Nullable com.wellarel.vm.CorpRegisterVm Vm) {
        // mVm is written before the bit is set under the lock, so a pass that takes a snapshot
        // containing the bit also reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies any observers of this binding's own properties that the vm variable changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id that
     * executeBindings passed to updateRegistration, so each case must name the same field as the
     * registration with that id; for example, id 8 is vm.isAgree in both places. A true result
     * tells the base class to schedule a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts depend on the registration types: ids 1, 7, 8 and 12 were registered with
        // ObservableBoolean values, and the other twelve with ObservableField<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsShowNation((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmValidateEndTime((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCorpType((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCertType((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmVerifyCode((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmValidateBeginTime((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmIsShowDate((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmIsAgree((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmCorporationName((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmIdNumber((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmCorporationCreditCode((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmIsHasCertType((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeVmUserName((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmName((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmNation((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks a field only for whole-object changes (BR._all), which is the id that
     * ObservableField.set and ObservableBoolean.set report. Any other id returns false and causes
     * no rebind. The eleven handlers below follow the same rule.
     */
    private boolean onChangeVmMobile(ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects the mobile read block and the tacsdkMobile setText in
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives visibility only, of mboundView6 and tacsdkCertNation, not text.
     */
    private boolean onChangeVmIsShowNation(ObservableBoolean VmIsShowNation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the tacsdkIdcardDateEnd text.
     */
    private boolean onChangeVmValidateEndTime(ObservableField<java.lang.String> VmValidateEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes tacsdkCorporationType from vm.corpType.
     */
    private boolean onChangeVmCorpType(ObservableField<java.lang.String> VmCorpType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the tacsdkCertType text but not its visibility.
     */
    private boolean onChangeVmCertType(ObservableField<java.lang.String> VmCertType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the tacsdkVerifyCode text.
     */
    private boolean onChangeVmVerifyCode(ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the tacsdkIdcardDateBegin text.
     */
    private boolean onChangeVmValidateBeginTime(ObservableField<java.lang.String> VmValidateBeginTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of five views: mboundView10, mboundView12, mboundView13 and
     * both date fields.
     */
    private boolean onChangeVmIsShowDate(ObservableBoolean VmIsShowDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-applies vm.isAgree to the checkbox mboundView17.
     */
    private boolean onChangeVmIsAgree(ObservableBoolean VmIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the tacsdkCorporationName text.
     */
    private boolean onChangeVmCorporationName(ObservableField<java.lang.String> VmCorporationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the tacsdkIdcardNumber text.
     */
    private boolean onChangeVmIdNumber(ObservableField<java.lang.String> VmIdNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the tacsdkCorporationCreditCode text.
     */
    private boolean onChangeVmCorporationCreditCode(ObservableField<java.lang.String> VmCorporationCreditCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the visibility of tacsdkCertType.
     */
    private boolean onChangeVmIsHasCertType(ObservableBoolean VmIsHasCertType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the tacsdkUsername text.
     */
    private boolean onChangeVmUserName(ObservableField<java.lang.String> VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes tacsdkNatureName from vm.name.
     */
    private boolean onChangeVmName(ObservableField<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes the tacsdkCertNation text from vm.nation.
     */
    private boolean onChangeVmNation(ObservableField<java.lang.String> VmNation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each dirty vm field, renews the registration for its
     * changes and takes its current value. Then it pushes those values into the views, each update
     * guarded by the same mask, so only the affected views are touched. Worked case: after the
     * user edits the mobile field, the snapshot is 0x1. 0x1 & 0x30001 is nonzero, so only
     * vm.mobile is re-read and only tacsdkMobile gets setText, while 0x1 & 0x30080 is zero and
     * visibility is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change that arrives while the views
        // are being updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.wellarel.vm.CorpRegisterVm.isShowDate
        ObservableBoolean vmIsShowDate = null;
        // field com.wellarel.vm.CorpRegisterVm.isAgree
        ObservableBoolean vmIsAgree = null;
        // field com.wellarel.vm.CorpRegisterVm.isShowNation
        ObservableBoolean vmIsShowNation = null;
        // field com.wellarel.vm.CorpRegisterVm.corpType
        ObservableField<java.lang.String> vmCorpType = null;
        // field com.wellarel.vm.CorpRegisterVm.isHasCertType
        ObservableBoolean vmIsHasCertType = null;
        // field com.wellarel.vm.CorpRegisterVm.corporationCreditCode
        ObservableField<java.lang.String> vmCorporationCreditCode = null;
        // field com.wellarel.vm.CorpRegisterVm.verifyCode
        ObservableField<java.lang.String> vmVerifyCode = null;
        // field com.wellarel.vm.CorpRegisterVm.idNumber
        ObservableField<java.lang.String> vmIdNumber = null;
        // field com.wellarel.vm.CorpRegisterVm.certType
        ObservableField<java.lang.String> vmCertType = null;
        // field com.wellarel.vm.CorpRegisterVm.userName
        ObservableField<java.lang.String> vmUserName = null;
        // field com.wellarel.vm.CorpRegisterVm.validateBeginTime
        ObservableField<java.lang.String> vmValidateBeginTime = null;
        // field com.wellarel.vm.CorpRegisterVm.name
        ObservableField<java.lang.String> vmName = null;
        // field com.wellarel.vm.CorpRegisterVm.corporationName
        ObservableField<java.lang.String> vmCorporationName = null;
        // field com.wellarel.vm.CorpRegisterVm.validateEndTime
        ObservableField<java.lang.String> vmValidateEndTime = null;
        // field com.wellarel.vm.CorpRegisterVm.nation
        ObservableField<java.lang.String> vmNation = null;
        // field com.wellarel.vm.CorpRegisterVm.mobile
        ObservableField<java.lang.String> vmMobile = null;
        // vm
        CorpRegisterVm vm = mVm;
        // vm.isShowDate.get()
        boolean vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80 = false;
        // vm.isShowNation.get()
        boolean vmIsShowNationVmIsShowNation262144VmIsShowNation5242880 = false;
        // vm.isHasCertType.get()
        boolean vmIsHasCertTypeVmIsHasCertType1048576VmIsHasCertType20 = false;
        // vm.isAgree.get()
        boolean vmIsAgreeGet = false;
        // vm.mobile.get()
        java.lang.String vmMobileGet = null;
        // vm.validateEndTime.get()
        java.lang.String vmValidateEndTimeGet = null;
        // vm.corpType.get()
        java.lang.String vmCorpTypeGet = null;
        // vm.certType.get()
        java.lang.String vmCertTypeGet = null;
        // vm.verifyCode.get()
        java.lang.String vmVerifyCodeGet = null;
        // vm.validateBeginTime.get()
        java.lang.String vmValidateBeginTimeGet = null;
        // vm.corporationName.get()
        java.lang.String vmCorporationNameGet = null;
        // vm.idNumber.get()
        java.lang.String vmIdNumberGet = null;
        // vm.corporationCreditCode.get()
        java.lang.String vmCorporationCreditCodeGet = null;
        // vm.userName.get()
        java.lang.String vmUserNameGet = null;
        // vm.name.get()
        java.lang.String vmNameGet = null;
        // vm.nation.get()
        java.lang.String vmNationGet = null;

        // 0x3ffff covers bits 0 to 17, meaning every field bit plus the vm and full-refresh bits.
        // Every view-update mask below also lies within this range, so an empty snapshot reads
        // nothing and updates nothing.
        if ((dirtyFlags & 0x3ffffL) != 0) {


                // 0x30001 is the mobile bit 0x1 plus 0x10000 (new vm) and 0x20000 (full refresh).
                // Every field block pairs its own bit with those two, so a new vm or invalidateAll
                // re-reads all sixteen fields.
                if ((dirtyFlags & 0x30001L) != 0) {

                        // With no vm, vmMobile stays null. updateRegistration then drops any
                        // earlier registration for id 0, and tacsdkMobile later receives null
                        // text.
                        if (vm != null) {
                            // read vm.mobile
                            vmMobile = vm.mobile;
                        }
                        // Called even when the field object is unchanged, so that after setVm the
                        // registration moves from the old vm's ObservableField to the new one. The
                        // id 0 must match case 0 in onFieldChange.
                        updateRegistration(0, vmMobile);

                        // A vm whose mobile field is null leaves vmMobileGet null, the same as
                        // having no vm at all.
                        if (vmMobile != null) {
                            // read vm.mobile.get()
                            vmMobileGet = vmMobile.get();
                        }
                }
                // For boolean fields, a missing vm or a null field reads as false, which later
                // hides mboundView6 and tacsdkCertNation.
                if ((dirtyFlags & 0x30002L) != 0) {

                        if (vm != null) {
                            // read vm.isShowNation
                            vmIsShowNation = vm.isShowNation;
                        }
                        // Id 1 pairs with onChangeVmIsShowNation and its ObservableBoolean cast.
                        updateRegistration(1, vmIsShowNation);

                        if (vmIsShowNation != null) {
                            // read vm.isShowNation.get()
                            vmIsShowNationVmIsShowNation262144VmIsShowNation5242880 = vmIsShowNation.get();
                        }
                    // Bits 0x80000 and 0x40000 record the true and false outcomes only in the
                    // local snapshot, matching flags 19 and 18 of the mapping. mDirtyFlags itself
                    // is not changed here, and the visibility update uses the boolean directly.
                    if((dirtyFlags & 0x30002L) != 0) {
                        if(vmIsShowNationVmIsShowNation262144VmIsShowNation5242880) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // Id 2, validateEndTime, feeds the tacsdkIdcardDateEnd text.
                if ((dirtyFlags & 0x30004L) != 0) {

                        if (vm != null) {
                            // read vm.validateEndTime
                            vmValidateEndTime = vm.validateEndTime;
                        }
                        updateRegistration(2, vmValidateEndTime);

                        if (vmValidateEndTime != null) {
                            // read vm.validateEndTime.get()
                            vmValidateEndTimeGet = vmValidateEndTime.get();
                        }
                }
                // Id 3, corpType, feeds tacsdkCorporationType.
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (vm != null) {
                            // read vm.corpType
                            vmCorpType = vm.corpType;
                        }
                        updateRegistration(3, vmCorpType);

                        if (vmCorpType != null) {
                            // read vm.corpType.get()
                            vmCorpTypeGet = vmCorpType.get();
                        }
                }
                // Id 4, certType, feeds the tacsdkCertType text. Its visibility is handled by id
                // 12.
                if ((dirtyFlags & 0x30010L) != 0) {

                        if (vm != null) {
                            // read vm.certType
                            vmCertType = vm.certType;
                        }
                        updateRegistration(4, vmCertType);

                        if (vmCertType != null) {
                            // read vm.certType.get()
                            vmCertTypeGet = vmCertType.get();
                        }
                }
                // Id 5, verifyCode.
                if ((dirtyFlags & 0x30020L) != 0) {

                        if (vm != null) {
                            // read vm.verifyCode
                            vmVerifyCode = vm.verifyCode;
                        }
                        updateRegistration(5, vmVerifyCode);

                        if (vmVerifyCode != null) {
                            // read vm.verifyCode.get()
                            vmVerifyCodeGet = vmVerifyCode.get();
                        }
                }
                // Id 6, validateBeginTime, feeds the tacsdkIdcardDateBegin text.
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (vm != null) {
                            // read vm.validateBeginTime
                            vmValidateBeginTime = vm.validateBeginTime;
                        }
                        updateRegistration(6, vmValidateBeginTime);

                        if (vmValidateBeginTime != null) {
                            // read vm.validateBeginTime.get()
                            vmValidateBeginTimeGet = vmValidateBeginTime.get();
                        }
                }
                // Id 7, isShowDate. A missing vm leaves the flag false, so all five date-related
                // views end up GONE.
                if ((dirtyFlags & 0x30080L) != 0) {

                        if (vm != null) {
                            // read vm.isShowDate
                            vmIsShowDate = vm.isShowDate;
                        }
                        updateRegistration(7, vmIsShowDate);

                        if (vmIsShowDate != null) {
                            // read vm.isShowDate.get()
                            vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80 = vmIsShowDate.get();
                        }
                    // As with isShowNation, 0x800000 and 0x400000 mark the true and false outcomes
                    // in the local snapshot only (flags 23 and 22).
                    if((dirtyFlags & 0x30080L) != 0) {
                        if(vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                // Id 8, isAgree. A missing vm or field reads as false, so the checkbox is
                // unchecked on the next update.
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (vm != null) {
                            // read vm.isAgree
                            vmIsAgree = vm.isAgree;
                        }
                        updateRegistration(8, vmIsAgree);

                        if (vmIsAgree != null) {
                            // read vm.isAgree.get()
                            vmIsAgreeGet = vmIsAgree.get();
                        }
                }
                // Id 9, corporationName.
                if ((dirtyFlags & 0x30200L) != 0) {

                        if (vm != null) {
                            // read vm.corporationName
                            vmCorporationName = vm.corporationName;
                        }
                        updateRegistration(9, vmCorporationName);

                        if (vmCorporationName != null) {
                            // read vm.corporationName.get()
                            vmCorporationNameGet = vmCorporationName.get();
                        }
                }
                // Id 10, idNumber.
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (vm != null) {
                            // read vm.idNumber
                            vmIdNumber = vm.idNumber;
                        }
                        updateRegistration(10, vmIdNumber);

                        if (vmIdNumber != null) {
                            // read vm.idNumber.get()
                            vmIdNumberGet = vmIdNumber.get();
                        }
                }
                // Id 11, corporationCreditCode.
                if ((dirtyFlags & 0x30800L) != 0) {

                        if (vm != null) {
                            // read vm.corporationCreditCode
                            vmCorporationCreditCode = vm.corporationCreditCode;
                        }
                        updateRegistration(11, vmCorporationCreditCode);

                        if (vmCorporationCreditCode != null) {
                            // read vm.corporationCreditCode.get()
                            vmCorporationCreditCodeGet = vmCorporationCreditCode.get();
                        }
                }
                // Id 12, isHasCertType, controls only whether tacsdkCertType is shown.
                if ((dirtyFlags & 0x31000L) != 0) {

                        if (vm != null) {
                            // read vm.isHasCertType
                            vmIsHasCertType = vm.isHasCertType;
                        }
                        updateRegistration(12, vmIsHasCertType);

                        if (vmIsHasCertType != null) {
                            // read vm.isHasCertType.get()
                            vmIsHasCertTypeVmIsHasCertType1048576VmIsHasCertType20 = vmIsHasCertType.get();
                        }
                    // 0x200000 and 0x100000 mark the true and false outcomes in the local snapshot
                    // (flags 21 and 20).
                    if((dirtyFlags & 0x31000L) != 0) {
                        if(vmIsHasCertTypeVmIsHasCertType1048576VmIsHasCertType20) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
                // Id 13, userName, feeds tacsdkUsername.
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (vm != null) {
                            // read vm.userName
                            vmUserName = vm.userName;
                        }
                        updateRegistration(13, vmUserName);

                        if (vmUserName != null) {
                            // read vm.userName.get()
                            vmUserNameGet = vmUserName.get();
                        }
                }
                // Id 14, name, feeds tacsdkNatureName.
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (vm != null) {
                            // read vm.name
                            vmName = vm.name;
                        }
                        updateRegistration(14, vmName);

                        if (vmName != null) {
                            // read vm.name.get()
                            vmNameGet = vmName.get();
                        }
                }
                // Id 15, nation, the highest local id. It fits within the count of 16 given to the
                // superclass constructor.
                if ((dirtyFlags & 0x38000L) != 0) {

                        if (vm != null) {
                            // read vm.nation
                            vmNation = vm.nation;
                        }
                        updateRegistration(15, vmNation);

                        if (vmNation != null) {
                            // read vm.nation.get()
                            vmNationGet = vmNation.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30080L) != 0) {
            // api target 1

            this.mboundView10.setVisibility(((vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Uses the same isShowDate value as the line above. False, including when there is no
            // vm, gives GONE, which removes the view from layout instead of leaving an empty gap.
            this.mboundView12.setVisibility(((vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.mboundView13.setVisibility(((vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.tacsdkIdcardDateBegin.setVisibility(((vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.tacsdkIdcardDateEnd.setVisibility(((vmIsShowDateVmIsShowDate4194304VmIsShowDate8388608Int80) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // A change to isAgree, a new vm or a full refresh pushes the boolean into the checkbox.
        // With no vm, the checkbox is unchecked.
        if ((dirtyFlags & 0x30100L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, vmIsAgreeGet);
        }
        // Runs only when bit 0x20000 is set: on the first pass after construction and after each
        // invalidateAll. The watchers and the checked listener are therefore attached on those
        // passes, not on every field change. setVm never reaches this block, and that is not
        // needed, because the listeners read mVm each time they fire.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView17, (android.widget.CompoundButton.OnCheckedChangeListener)null, ((InverseBindingListener)mboundView17androidCheckedAttrChanged));
            // Only the InverseBindingListener slot is filled. The three null callbacks mean no
            // extra before-, on- or after-text hooks run when this view's text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkCertNation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkCertNationandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkCertType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkCertTypeandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkCorporationCreditCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkCorporationCreditCodeandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkCorporationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkCorporationNameandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkCorporationType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkCorporationTypeandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkIdcardDateBegin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkIdcardDateBeginandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkIdcardDateEnd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkIdcardDateEndandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkIdcardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkIdcardNumberandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkMobileandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkNatureName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkNatureNameandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkUsernameandroidTextAttrChanged));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tacsdkVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((InverseBindingListener)tacsdkVerifyCodeandroidTextAttrChanged));
        }
        // isShowNation shows or hides the nation row, made up of mboundView6 and tacsdkCertNation,
        // using the value read in the first phase.
        if ((dirtyFlags & 0x30002L) != 0) {
            // api target 1

                    this.mboundView6.setVisibility(((vmIsShowNationVmIsShowNation262144VmIsShowNation5242880) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                    this.tacsdkCertNation.setVisibility(((vmIsShowNationVmIsShowNation262144VmIsShowNation5242880) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // tacsdkCertNation takes its text from vm.nation under bit 0x8000. Its visibility is
        // updated separately in the block above.
        if ((dirtyFlags & 0x38000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCertNation, vmNationGet);
        }
        // The text of tacsdkCertType follows vm.certType under bit 0x10.
        if ((dirtyFlags & 0x30010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCertType, vmCertTypeGet);
        }
        // The visibility of tacsdkCertType follows isHasCertType under bit 0x1000, so its text and
        // visibility update independently.
        if ((dirtyFlags & 0x31000L) != 0) {
            // api target 1

                    this.tacsdkCertType.setVisibility(((vmIsHasCertTypeVmIsHasCertType1048576VmIsHasCertType20) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // tacsdkCorporationCreditCode follows vm.corporationCreditCode under bit 0x800.
        if ((dirtyFlags & 0x30800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCorporationCreditCode, vmCorporationCreditCodeGet);
        }
        // tacsdkCorporationName follows vm.corporationName under bit 0x200.
        if ((dirtyFlags & 0x30200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCorporationName, vmCorporationNameGet);
        }
        // tacsdkCorporationType follows vm.corpType under bit 0x8.
        if ((dirtyFlags & 0x30008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkCorporationType, vmCorpTypeGet);
        }
        // tacsdkIdcardDateBegin follows vm.validateBeginTime under bit 0x40. The text is set even
        // while the view is GONE.
        if ((dirtyFlags & 0x30040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardDateBegin, vmValidateBeginTimeGet);
        }
        // tacsdkIdcardDateEnd follows vm.validateEndTime under bit 0x4.
        if ((dirtyFlags & 0x30004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardDateEnd, vmValidateEndTimeGet);
        }
        // tacsdkIdcardNumber follows vm.idNumber under bit 0x400.
        if ((dirtyFlags & 0x30400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkIdcardNumber, vmIdNumberGet);
        }
        // tacsdkMobile follows vm.mobile under bit 0x1. This is the view update in the worked case
        // on executeBindings.
        if ((dirtyFlags & 0x30001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkMobile, vmMobileGet);
        }
        // tacsdkNatureName follows vm.name under bit 0x4000.
        if ((dirtyFlags & 0x34000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkNatureName, vmNameGet);
        }
        // tacsdkUsername follows vm.userName under bit 0x2000.
        if ((dirtyFlags & 0x32000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkUsername, vmUserNameGet);
        }
        // The last update: tacsdkVerifyCode follows vm.verifyCode under bit 0x20. No view update
        // depends on bits 18 to 23.
        if ((dirtyFlags & 0x30020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tacsdkVerifyCode, vmVerifyCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): vm.isShowNation
        flag 2 (0x4L): vm.validateEndTime
        flag 3 (0x8L): vm.corpType
        flag 4 (0x10L): vm.certType
        flag 5 (0x20L): vm.verifyCode
        flag 6 (0x40L): vm.validateBeginTime
        flag 7 (0x80L): vm.isShowDate
        flag 8 (0x100L): vm.isAgree
        flag 9 (0x200L): vm.corporationName
        flag 10 (0x400L): vm.idNumber
        flag 11 (0x800L): vm.corporationCreditCode
        flag 12 (0x1000L): vm.isHasCertType
        flag 13 (0x2000L): vm.userName
        flag 14 (0x4000L): vm.name
        flag 15 (0x8000L): vm.nation
        flag 16 (0x10000L): vm
        flag 17 (0x20000L): null
        flag 18 (0x40000L): vm.isShowNation.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): vm.isShowNation.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): vm.isHasCertType.get() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): vm.isHasCertType.get() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): vm.isShowDate.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): vm.isShowDate.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
