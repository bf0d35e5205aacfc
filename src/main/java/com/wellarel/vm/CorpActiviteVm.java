/*
 * Drives corporate account activation as a three-step flow whose progress is published through
 * step. Step one checks the company and representative fields and obtains a serial number, stored
 * in serialNumbeLiveData, and moves step to 2. Step two checks the certificate and phone against
 * that serial number, sends a mobile verification code, then checks the typed code and moves step
 * to 3. Step three activates the account with a username and password and logs in straight away,
 * publishing the result in corpLoginLiveData. Every later request reuses the serial number, so the
 * methods must be called in this order.
 */
package com.wellarel.vm;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import gov.valbenix.iam.tacsdk.R;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

public class CorpActiviteVm extends CorpVm {

    public ObservableField<String> companyName = new ObservableField<>();
    public ObservableField<String> corpName = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();

    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> passWord = new ObservableField<>();
    public ObservableField<String> passWordConfirm = new ObservableField<>();

    /**
     * Holds the serial number from step one. Every later request reads it back from here, so it
     * must be set before they run.
     */
    public MutableLiveData<String> serialNumbeLiveData = new MutableLiveData<>();
    /**
     * A single-shot event, so an observer that switches pages reacts once per transition and not
     * again when it resubscribes.
     */
    public SingleLiveEvent<Integer> step = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> sendVerifyCodeSuccess = new SingleLiveEvent<>();
    public MutableLiveData<LoginUser<CorpUser>> corpLoginLiveData = new MutableLiveData<>();

    public CorpActiviteVm(Application application) {
        super(application);
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first missing one only,
     * returning without any request.
     */
    public void corpActiveGetSerialNumber(Activity activity) {
        if (corpType.get() == null) {
            Toast.makeText(getApplication(), "请选择法人类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(companyName.get())) {
            Toast.makeText(getApplication(), "请输入企业名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(creditCode.get())) {
            String creditCodeHint = getApplication().getResources().getString(R.string.tacsdk_corporation_idnumber_hint);
            Toast.makeText(getApplication(), creditCodeHint, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(corpName.get())) {
            Toast.makeText(getApplication(), "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        // The certificate type is required only while it is shown; when it is hidden, null is sent
        // in its place below.
        if (isShowCertType.get() && corpCertType.get() == null) {
            Toast.makeText(getApplication(), "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(idNumber.get())) {
            Toast.makeText(getApplication(), "请输入证件号码", Toast.LENGTH_SHORT).show();
            return;
        }

        RxUtil.getTacSdkService().corpActiveGetSerialNumber(corpType.get().getCode(), companyName.get(), creditCode.get(),
                idNumber.get(), corpName.get(), corpCertType.get() == null ? null : corpCertType.get().getCodeId())
                .compose(RxUtil.netTransformer(activity))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    protected void onData(String s) {
                        // A null reply leaves the flow at step one, and this method shows no
                        // message for it.
                        if (s != null) {
                            serialNumbeLiveData.setValue(s);
                            step.setValue(2);
                        }
                    }
                });
    }

    /**
     * This relies on the step 1 serial number and on corpType still being selected, since it is
     * dereferenced here. corpCertType may be unset while the certificate type is hidden.
     */
    public void sendVerifyCode(Activity activity) {
        RxUtil.getTacSdkService().corpCheckCorpCertificateTel_activite(serialNumbeLiveData.getValue(), creditCode.get(),
                mobile.get(), corpType.get().getCode(), corpCertType.get() == null ? null : corpCertType.get().getCodeId(), idNumber.get(), "1")
                .flatMap(msg -> {
                    // If validate() throws on the check's reply, the chain ends in error and the
                    // verification code is never requested.
                    msg.validate();
                    return RxUtil.getTacSdkService().corpSendMobileVerifyCode_2(serialNumbeLiveData.getValue());
                })
                .compose(RxUtil.netTransformer(activity))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    public void onData(Void v) {
                        sendVerifyCodeSuccess.setValue(true);
                    }
                });
    }

    public void verifyTheCode(Activity activity) {
        if (TextUtils.isEmpty(verifyCode.get())) {
            Toast.makeText(getApplication(), "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The code is checked against the serial number rather than the phone, so this depends on
        // step one's value.
        RxUtil.getTacSdkService().corpCheckMobileVerifyCodeCreditCode(serialNumbeLiveData.getValue(), verifyCode.get())
                .compose(RxUtil.netTransformer(activity))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    protected void onData(Void v) {
                        step.setValue(3);
                    }
                });
    }


    public void corpActiveBySerialNumber(Activity activity) {
        if (TextUtils.isEmpty(userName.get())) {
            Toast.makeText(getApplication(), "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWord.get())) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWordConfirm.get())) {
            Toast.makeText(getApplication(), "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both fields are already known to be non-empty here, so this compares only their content.
        if (!TextUtils.equals(passWord.get(), passWordConfirm.get())) {
            Toast.makeText(getApplication(), "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }


        RxUtil.getTacSdkService().corpActiveBySerialNumber(serialNumbeLiveData.getValue(),
                mobile.get(), userName.get(), passWord.get())
                .flatMap(msg -> {
                    // Activation and login run as one chain. The username and password just
                    // registered are reused with this device's ID, so a successful activation ends
                    // with the user logged in.
                    msg.validate();
                    return RxUtil.getTacSdkService().corpLogin(DeviceUtils.getDeviceId(), userName.get(), passWord.get());
                })
                .compose(RxUtil.netTransformer(activity))
                .subscribe(new MsgObserver<LoginUser<CorpUser>>() {
                    @Override
                    protected void onData(LoginUser<CorpUser> user) {
                        if (user != null) {
                            corpLoginLiveData.setValue(user);
                        }
                    }
                });
    }

}
