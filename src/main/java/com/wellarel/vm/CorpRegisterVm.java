/*
 * Drives a corporate registration form. It loads the corporate types and, for each type, the
 * certificate types that belong to it, then keeps the certificate, nation and validity-date fields
 * in step with the chosen types. Property callbacks chain together: a change of corpType reruns
 * setCurrentCertType, which sets certType and the visibility flags. Each flag then tells the
 * FormChecker to check or skip the fields it controls, and blanks those fields when they are
 * hidden. register validates the form, the password pair and the agreement box, sends one
 * enrollment request, and raises registerSuccess when data comes back.
 */
package com.wellarel.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalnovia.tac_module_base_ui.utils.formChecker.FormChecker;
import com.jalnovia.tac_module_base_ui.utils.formChecker.FormValidated;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTypeMap;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 法人注册viewmodel
 */
public class CorpRegisterVm extends UserVm {
    private final FormChecker formChecker = new FormChecker();

    /**
     * Maps each display name to its code, in server order because it is a LinkedHashMap; it stays
     * null until the first response of loadCorpType arrives.
     */
    public Map<String, String> corpTypeMap;//<类型名称，类型码值>
    /**
     * Keyed by corporate type code; each inner map keeps server order so its first entry can serve
     * as the default certificate type; null until the second request in loadCorpType returns.
     */
    public Map<String, Map<String, String>> corpType_Cert_Map;//<法人类型码值，<证件类型名称，证件类型码值>>

    @FormValidated(nullTip = "请选择法人类型", order = 1)
    public ObservableField<String> corpType = new ObservableField<>();

    @FormValidated(order = 2, nullTip = "请输入企业名称")
    public ObservableField<String> corporationName = new ObservableField<>();

    @FormValidated(order = 3, nullTip = "请输入统一社会信用代码", faildTip = "统一社会信用代码不正确")
    public ObservableField<String> corporationCreditCode = new ObservableField<>();

    @FormValidated(order = 30, nullTip = "请输入用户名")
    public ObservableField<String> userName = new ObservableField<>();

    public ObservableBoolean isHasCertType = new ObservableBoolean(true);//是否有证件类型，法人类型为C01或C02时才有
    public ObservableBoolean isShowNation = new ObservableBoolean(true);//是否显示民族，有证件类型且证件类型不是身份证时显示
    public ObservableBoolean isShowDate = new ObservableBoolean(true);//是否显示证件有效期，无证件类型或证件类型为身份证时显示

    /**
     * One-shot event raised once the enrollment request returns data.
     */
    public SingleLiveEvent<Boolean> registerSuccess = new SingleLiveEvent<Boolean>();

    public CorpRegisterVm(@NonNull Application application) {
        super(application);
        // Runs before any callback is registered and before loadCorpType, so the checker already
        // knows the fields when the first setSkip calls fire.
        formChecker.init(this);

        corpType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires when loadCorpType picks the default type, and again on every later user
                // selection.
                setCurrentCertType();
            }
        });

        certType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: with isHasCertType true, "身份证" gives isShowNation false and isShowDate
                // true, and any other certificate type gives the reverse.
                isIdCard.set("身份证".equals(certType.get()));
                isShowNation.set(isHasCertType.get() && !isIdCard.get());
                isShowDate.set(!isHasCertType.get() || isIdCard.get());
            }
        });

        isHasCertType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // With no certificate type the certType field is left out of validation.
                formChecker.setSkip(certType, !isHasCertType.get());
            }
        });

        isShowNation.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The hidden nation is blanked so register, which looks up nationMap by the nation
                // text, does not send a stale choice.
                if (!isShowNation.get())
                    nation.set("");
                formChecker.setSkip(nation, !isShowNation.get());
            }
        });
        isShowDate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Hidden dates are blanked for the same reason before they are excluded from
                // validation.
                if (!isShowDate.get()) {
                    validateBeginTime.set("");
                    validateEndTime.set("");
                }
                formChecker.setSkip(validateBeginTime, !isShowDate.get());
                formChecker.setSkip(validateEndTime, !isShowDate.get());
            }
        });

        // Called last so that all callbacks are in place when the default corporate type is set.
        loadCorpType();
    }

    public void register(InfoItemEdit pwdEdit,InfoItemEdit pwdConfirmEdit) {
        // validate returns false on the first failing field and passes its message to showToast.
        if(!formChecker.validate(value -> showToast.setValue(value)))
            return;
        // A true result from checkMobilePwd stops registration here.
        if(checkMobilePwd(pwdEdit, pwdConfirmEdit))
            return;

        String pwd = pwdEdit.getValue();
        if (!isAgree.get()) {
            showToast.setValue("请阅读并同意注册协议");
            return;
        }

        String idTypeCode = getCertTypeCode();
        String corpTypeCode = getCorpTypeCode();
        String start = validateBeginTime.get();
        String end = getEndTime();

        // Arguments in order: corporate type code, company name, credit code, certificate type
        // code, nation code looked up by display name, ID number, person name, start and end
        // dates, username, mobile, verification code and password.
        RxUtil.getTacSdkService().corpEnroll_edu_std(corpTypeCode, corporationName.get(), corporationCreditCode.get(),
                idTypeCode, nationMap.get(nation.get()), idNumber.get(), name.get(), start, end, userName.get(),
                mobile.get(), verifyCode.get(), pwd)
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    protected void onData(@Nullable Void data) {
                        registerSuccess.setValue(true);
                        showToast.setValue("注册成功");
                    }
                });
    }

    /**
     * 加载法人列表
     */
    public void loadCorpType() {
        // Makes two chained requests: the type list, then the type-to-certificate mapping; flatMap
        // starts the second only after the first response has been handled.
        RxUtil.getTacSdkService().corpGetTypeList()
                .flatMap(listMsg -> {
                    listMsg.validate();
                    List<CorpType> corpTypes = listMsg.getData();
                    if (corpTypes != null) {
                        // A new map replaces any earlier one on each load.
                        corpTypeMap = new LinkedHashMap<>();
                        for (CorpType corpType : corpTypes) {
                            corpTypeMap.put(corpType.getName(), corpType.getCode());
                        }
                        if(corpTypes.size() > 0){
                            // Choosing the first name fires the corpType callback while
                            // corpType_Cert_Map may still be null, so only the flags update now;
                            // the default certificate type is chosen later by the call in onData.
                            corpType.set(corpTypes.get(0).getName());
                        }
                    }
                    // The mapping request is made even when the type list came back null.
                    return RxUtil.getTacSdkService().corpTypeRef();
                })
                .compose(RxUtil.netTransformer(CorpRegisterVm.this))
                .subscribe(new MsgObserver<List<CorpTypeMap>>() {
                    @Override
                    protected void onData(@Nullable List<CorpTypeMap> data) {
                        if (data == null) {
                            return;
                        }
                        // Entries whose corpSub is null are skipped, so those types get no key and
                        // setCurrentCertType leaves certTypesMap null for them.
                        corpType_Cert_Map = new HashMap<>();
                        for (CorpTypeMap map : data) {
                            Map<String, String> certMap = new LinkedHashMap<>();
                            if (map.getCorpSub() == null)
                                continue;
                            for (CertType certType : map.getCorpSub()) {
                                certMap.put(certType.getCodeName(), certType.getCodeId());
                            }
                            corpType_Cert_Map.put(map.getCorpType(), certMap);
                        }
                        // Rerun now that the mapping exists, so the already selected corporate
                        // type gets its default certificate type.
                        setCurrentCertType();
                    }
                });
    }

    /**
     * 设置当前法人类型的证件类型
     */
    private void setCurrentCertType() {
        // Turns the selected display name into a code; a name that is not in the map gives null.
        String corpType = corpTypeMap.get(this.corpType.get());
        //法人类型为C01或C02时才显示证件类型
        boolean isEdu = "C01".equals(corpType) || "C02".equals(corpType);
        isHasCertType.set(isEdu);
        isShowNation.set(isHasCertType.get() && !isIdCard.get());
        isShowDate.set(!isHasCertType.get() || isIdCard.get());
        // Types without certificates clear the certificate map and the selected certificate type.
        if(!isEdu){
            certTypesMap = null;
            certType.set("");
            return;
        }

        if(corpType_Cert_Map != null){
            certTypesMap = corpType_Cert_Map.get(corpType);
            if(certTypesMap!=null){
                // Takes the first key in insertion order, which is the first certificate type the
                // server sent for this corporate type.
                String defaultType = certTypesMap.entrySet().iterator().next().getKey();
                certType.set(defaultType);
            }

        }
    }

    /**
     * Looks up the code for the selected display name in corpTypeMap.
     */
    public String getCorpTypeCode(){
        return corpTypeMap.get(corpType.get());
    }
}
