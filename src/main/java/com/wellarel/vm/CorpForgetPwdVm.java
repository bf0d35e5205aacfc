/*
 * Holds the corporate forgot-password form and its requests for two routes. The phone route
 * fetches a session number, checks that the certificate details match the phone, then sends a code
 * tied to that session; verifyMobileCode later checks the typed code against the same sessionNo.
 * The face route requires faceImg first and looks up the login name from the two certificate
 * numbers. It raises needActiveAccount when the lookup fails with an ActivateException. Results
 * land in the public sessionNo and loginNo fields.
 */
package com.wellarel.vm;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.wellarel.databinding.FragmentCorpForgetPwdHomeFrgBinding;
import com.wellarel.databinding.TacsdkFragmentCorpForgetPwdByPhoneBinding;

import gov.valbenix.iam.tacsdk.api.ActivateException;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

public class CorpForgetPwdVm extends CorpVm {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();

    public SingleLiveEvent<Boolean> verifyCodeSended = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> verifyCodeValidated = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loginNoGeted = new SingleLiveEvent<>();

    /**
     * Both start empty and are filled only by the requests below. verifyMobileCode sends whatever
     * sessionNo holds, so it must follow a successful sendVerifyCode.
     */
    public String sessionNo = "";
    public String loginNo = "";

    /**
     * Empty means no face image has been supplied, which stops getCorpInfoByDoubleCertNo before
     * any request.
     */
    public String faceImg = "";

    public CorpForgetPwdVm(Application application) {
        super(application);
    }

    /**
     * Checks the phone screen in order (phone present, phone format by the input view's own
     * validate(), code present) and toasts only the first failure.
     */
    public boolean checkFormValue(TacsdkFragmentCorpForgetPwdByPhoneBinding binding) {
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!binding.tacsdkMobile.validate()) {
            Toast.makeText(getApplication(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(verifyCode.get())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Checks the home form. The toasts for missing numbers reuse the input fields' hints, so
     * changing a hint also changes the message.
     */
    public boolean checkFormValue(FragmentCorpForgetPwdHomeFrgBinding binding) {
        if (corpType.get() == null) {
            Toast.makeText(getApplication(), "请选择法人类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(creditCode.get())) {
            Toast.makeText(getApplication(), "请输入" + binding.tacsdkCorporationCreditCode.getHint().toString(), Toast.LENGTH_SHORT).show();
            return false;
        } else if (corpCertType.get() == null) {
            Toast.makeText(getApplication(), "请选择证件类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(idNumber.get())) {
            Toast.makeText(getApplication(), "请输入" + binding.tacsdkUserId.getHint().toString(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void sendVerifyCode() {
        if (TextUtils.isEmpty(phone.get())) {
            Toast.makeText(getApplication(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        RxUtil.getTacSdkService().getRetrievePasswordCertificateSno()
                .flatMap(msg -> {
                    msg.validate();
                    // Saved to the field because the final send in the next flatMap needs it and
                    // only receives the later reply.
                    sessionNo = msg.getData();
                    // corpType and corpCertType are read without null checks, so the home form's
                    // checkFormValue must have passed first.
                    String credType = corpType.get().getCode();
                    String certType = corpCertType.get().getCodeId();
                    return RxUtil.getTacSdkService().corpCheckCorpCertificateTel(msg.getData(), creditCode.get(), phone.get(), credType, certType, idNumber.get());
                })
                .flatMap(msg -> {
                    msg.validate();
                    // The certificate check's reply is kept as the login name for later steps.
                    loginNo = msg.getData();
                    return RxUtil.getTacSdkService().corpSendMobileVerifyCode_2(sessionNo);
                })
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    public void onData(Void v) {
                        verifyCodeSended.setValue(true);
                    }
                });
    }

    public void verifyMobileCode() {
        RxUtil.getTacSdkService().corpCheckMobileVerifyCodeCreditCode(sessionNo, verifyCode.get())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<Void>() {
                    @Override
                    protected void onData(Void data) {
                        verifyCodeValidated.setValue(true);
                    }
                });
    }

    public void getCorpInfoByDoubleCertNo() {
        if (TextUtils.isEmpty(faceImg)) {
            Toast.makeText(getApplication(), "请扫描人脸", Toast.LENGTH_SHORT).show();
            return;
        }

        RxUtil.getTacSdkService().getCorpInfoByDoubleCertNo(creditCode.get(), corpType.get().getCode(),
                corpCertType.get().getCodeId(), idNumber.get())
                .compose(RxUtil.netTransformer(this))
                .subscribe(new MsgObserver<String>() {
                    @Override
                    protected void onData(String loginNo) {
                        // An empty login name is ignored, so loginNoGeted fires only with a usable
                        // value.
                        if (!TextUtils.isEmpty(loginNo)) {
                            CorpForgetPwdVm.this.loginNo = loginNo;
                            loginNoGeted.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first for the usual error handling. Only an
                        // ActivateException additionally signals that the account needs
                        // activating.
                        super.onError(e);
                        if (e instanceof ActivateException) {
                            needActiveAccount.setValue(true);
                        }
                    }
                });
    }
}
