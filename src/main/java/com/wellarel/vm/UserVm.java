/*
 * Holds the shared identity form state for user screens as bindable fields, with the validation
 * and SDK calls built on it. Each check method shows a toast for the first problem found and
 * returns true to tell the caller to stop, so callers write "if (check()) return". The constructor
 * loads the nationality list from an app asset into a list and a name-to-code map. Phone change
 * and verification-code requests send the bound mobile and code to the SDK service and signal
 * success through single-shot events.
 */
package com.wellarel.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalnovia.tac_module_base_ui.utils.RegexUtils;
import com.jalnovia.tac_module_base_ui.utils.formChecker.FormValidated;
import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;

import gov.valbenix.iam.tacsdk.R;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.base.vm.RxViewModel;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息管理vm
 */
public class UserVm extends RxViewModel {
    //用户类型
    public UserType userType;
    //是否同意协议
    public ObservableBoolean isAgree = new ObservableBoolean();
    //需要激活账号
    public SingleLiveEvent<Boolean> needActiveAccount = new SingleLiveEvent<>();


    //证件类型
    public List<CertType> certTypeList;
    //证件类型 map {certTypeName，certTypeId}
    public Map<String, String> certTypesMap;
    //所属国家 name
    @FormValidated(order = 13, nullTip = "请选择国籍")
    public ObservableField<String> nation = new ObservableField<>();
    // 证件类型 name
    @FormValidated(order = 10, nullTip = "请选择证件类型")
    public ObservableField<String> certType = new ObservableField<>();
    //姓名
    @FormValidated(order = 15, nullTip = "请输入姓名")
    public ObservableField<String> name = new ObservableField<>();
    //证件号码
    @FormValidated(order = 16, nullTip = "请输入证件号码")
    public ObservableField<String> idNumber = new ObservableField<>();
    //有效开始时间
    @FormValidated(order = 17, nullTip = "请选择身份证有效开始时间")
    public ObservableField<String> validateBeginTime = new ObservableField<>();
    //有效结束时间
    @FormValidated(order = 18, nullTip = "请选择身份证有效结束时间")
    public ObservableField<String> validateEndTime = new ObservableField<>();
    //手机号
    @FormValidated(order = 20, nullTip = "请输入您的手机号码")
    public ObservableField<String> mobile = new ObservableField<>();
    //验证码
    @FormValidated(order = 21, nullTip = "请输入6位验证码")
    public ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * Fires after the server accepts a verification code request.
     */
    public SingleLiveEvent<Boolean> sendVerifyCodeSuccess = new SingleLiveEvent<>();
    //是否是身份证
    public ObservableBoolean isIdCard = new ObservableBoolean();
    //修改手机是否成功
    public SingleLiveEvent<Boolean> modifyPhoneResult = new SingleLiveEvent<>();

    /**
     * Filled by the constructor from the asset; nationMap maps each entry's name to its code for
     * enrolment requests.
     */
    public List<CertType> nationList = new ArrayList<>();
    public Map<String, String> nationMap = new HashMap<>();

    /**
     * Runs on view model creation, so each instance rereads the asset.
     */
    public UserVm(Application application) {
        super(application);
        BufferedReader bf;
        try {
            // Each line containing "-" is split on it, with the first part and the second becoming
            // the entry's two values; parts beyond the second are ignored and lines without "-"
            // are skipped. An IOException is only printed, leaving whatever entries were already
            // read.
            InputStream inputStream = application.getAssets().open("country.list");
            bf = new BufferedReader(new InputStreamReader(inputStream));
            String data = "";
            while ((data = bf.readLine()) != null) {
                if (data.contains("-")) {
                    String[] split = data.split("-");
                    CertType certTypeCountry = new CertType(split[0], split[1]);
                    nationList.add(certTypeCountry);
                    nationMap.put(certTypeCountry.getCodeName(), certTypeCountry.getCodeId());
                }

            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改手机号
     */
    public void modifyPhone() {
        // Stops if mobile or code is empty, then picks the natural-person or corporation endpoint
        // by userType; a null or other type sends nothing.
        if (checkMobileAndVerifyCode()) return;

        if (userType != null && userType == UserType.NATURE) {
            RxUtil.getTacSdkService()
                    .natureUpdateMobile(SpUtil.getLoginToken().getTokenSNO(), mobile.get(), verifyCode.get())
                    .compose(RxUtil.netTransformer(this))
                    .subscribe(new MsgObserver<Void>() {
                        @Override
                        public void onData(Void aVoid) {
                            modifyPhoneResult.setValue(true);
                        }
                    });

        } else {
            if (userType != null && userType == UserType.CORPORATION) {
                RxUtil.getTacSdkService()
                        .corpUpdateMobile(SpUtil.getLoginToken().getTokenSNO(), mobile.get(), verifyCode.get())
                        .compose(RxUtil.netTransformer(this))
                        .subscribe(new MsgObserver<Void>() {
                            @Override
                            public void onData(Void aVoid) {
                                modifyPhoneResult.setValue(true);
                            }
                        });
            }
        }
    }

    /**
     * 发送手机验证码
     */
    public void sendVerifyCode(VerifyCodeType verifyCodeType) {

        // Checks emptiness before format so an empty field gets its own message; verifyCodeType
        // picks the code purpose sent to the server.
        if (TextUtils.isEmpty(mobile.get())) {
            showToast.setValue("请输入手机号码");
            return;
        }

        if (!RegexUtils.checkMobile(mobile.get())) {
            showToast.setValue("手机号码格式不正确");
            return;
        }

        RxUtil.getTacSdkService().sendMobileVerifyCode(mobile.get(), verifyCodeType.getType())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    public void onData(Void aVoid) {
                        sendVerifyCodeSuccess.setValue(true);
                    }
                });


    }


    /**
     * 校验手机号与验证码
     */
    protected boolean checkMobileAndVerifyCode() {
        // Returns true, after a toast, for the first empty field, checking mobile before code.
        if (TextUtils.isEmpty(mobile.get())) {
            showToast.setValue("请输入手机号码");
            return true;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            showToast.setValue("请输入验证码");
            return true;
        }
        return false;
    }

    /**
     * 校验手机号与密码
     */
    protected boolean checkMobilePwd(InfoItemEdit nPwdItemEdit, InfoItemEdit nCfmItemEdit) {
        // Checks in order: mobile and code, password present, password passing the edit's own
        // validation, confirmation present, then both equal. Each failure focuses the field
        // concerned so the user lands on it.
        if (checkMobileAndVerifyCode()) {
            return true;
        }

        if (TextUtils.isEmpty(nPwdItemEdit.getValue())) {
            showToast.setValue("请输入密码");
            nPwdItemEdit.focus();
            return true;
        }
        if (!nPwdItemEdit.validate()) {
            showToast.setValue(RxUtil.getApplication().getString(R.string.tacsdk_setup_password_hint));
            nPwdItemEdit.focus();
            return true;
        }

        if (TextUtils.isEmpty(nCfmItemEdit.getValue())) {
            showToast.setValue("请再次输入密码");
            nCfmItemEdit.focus();
            return true;
        }

        // Example: with earlier checks passed, a password "abc123" and a confirmation "abc124"
        // differ here, so the confirmation field gets focus.
        if (!nPwdItemEdit.getValue().equals(nCfmItemEdit.getValue())) {
            showToast.setValue("两次输入密码不一致");
            nCfmItemEdit.focus();
            return true;
        }
        return false;
    }

    /**
     * 校验四项基本信息
     */
    public boolean checkFourInfo() {
        //判断姓名
        if (TextUtils.isEmpty(name.get())) {
            showToast.setValue("请输入姓名");
            return true;
        }

        //判断证件号码
        if (TextUtils.isEmpty(idNumber.get())) {
            showToast.setValue("请输入证件号码");
            return true;
        }
        //证件有效期
        if ("身份证".equals(certType.get()) && TextUtils.isEmpty(validateBeginTime.get())) {
            showToast.setValue("请选择证件有效期开始时间");
            return true;
        }
        //证件有效期
        if ("身份证".equals(certType.get()) && TextUtils.isEmpty(validateEndTime.get())) {
            showToast.setValue("请选择证件有效期结束时间");
            return true;
        }

        return false;
    }


    /**
     * 返回certTypeId
     */
    public String getCertTypeCode() {
        // An empty selection gives ""; otherwise the id comes from certTypesMap, which must
        // already be filled (NatureVm.loadNatureCertType fills it), and an unknown name gives
        // null.
        if (TextUtils.isEmpty(certType.get())) {
            return "";
        } else {
            return certTypesMap.get(certType.get());
        }
    }

    /**
     * Maps the long-term validity option to "00000000" for the server; any other value, including
     * null, is passed through unchanged.
     */
    public String getEndTime() {
        String s = validateEndTime.get();
        if ("长期有效".equals(s)) {
            return "00000000";
        }
        return s;
    }
}
