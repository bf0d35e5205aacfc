/*
 * Backs a two-step password recovery for natural persons. Step one checks certificate type, name
 * and ID number. getUserInfoByCert then looks up the account by certificate type code and number;
 * when a mobile number comes back, it stores the number with its masked form and raises
 * onPhoneGeted, while an ActivateException raises needActiveAccount instead. Step two checks the
 * phone and the code, and sendVerifyCode asks for a forget-password code to the stored phone,
 * raising verifyCodeSended. Certificate types are loaded in the constructor.
 */
package com.wellarel.vm;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.wellarel.databinding.FragmentNatureForgetPwdByphoneFrgBinding;
import com.wellarel.databinding.FragmentNatureForgetPwdHomeFrgBinding;

import gov.valbenix.iam.tacsdk.api.ActivateException;
import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.rpc.msg.NatureFoegetPwdUserInfo;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

public class NatureForgetPwdVm extends NatureVm {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> idNo = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * Masked number from the server for display; phone keeps the full number, which is used to
     * send the code.
     */
    public ObservableField<String> desensitizationMobilePhone = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    public SingleLiveEvent<Boolean> onPhoneGeted = new SingleLiveEvent<Boolean>();
    public SingleLiveEvent<Boolean> verifyCodeSended = new SingleLiveEvent<Boolean>();

    public NatureForgetPwdVm(@NonNull Application application) {
        super(application);
        loadNatureCertType();
    }

    /**
     * The two overloads are chosen by binding type, one for each step; messages go straight to
     * Toast, not through showToast.
     */
    public boolean checkFormValue(FragmentNatureForgetPwdHomeFrgBinding binding) {
        // Reads the text shown by the widget rather than the certType field.
        if (TextUtils.isEmpty(binding.tacsdkCertType.getValue())) {
            Toast.makeText(getApplication(), "请选择证件类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(name.get())) {
            Toast.makeText(getApplication(), "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(idNo.get())) {
            Toast.makeText(getApplication(), "请输入证件号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    public boolean checkFormValue(FragmentNatureForgetPwdByphoneFrgBinding binding) {
        if (TextUtils.isEmpty(phone.get())) {
            // An empty phone means step one returned no mobile number.
            Toast.makeText(getApplication(), "未能获取手机号，请重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    public void getUserInfoByCert(){
        // Turns the selected display name into its code through certTypesMap.
        String certTypeCode = certTypesMap.get(certType.get());
        RxUtil.getTacSdkService().natureGetUserInfoByCert(certTypeCode,idNo.get()).compose(RxUtil.netTransformer(this)).subscribe(new MsgObserver<NatureFoegetPwdUserInfo>() {
            @Override
            protected void onData(@Nullable NatureFoegetPwdUserInfo data) {
                // No event is raised when data is null or holds no mobile number.
                if(data!=null && !TextUtils.isEmpty(data.getMobilePhone())){
                    phone.set(data.getMobilePhone());
                    desensitizationMobilePhone.set(data.getDesensitizationMobilePhone());
                    onPhoneGeted.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then an ActivateException additionally asks
                // the UI to activate the account.
                super.onError(e);
                if(e instanceof ActivateException){
                    needActiveAccount.setValue(true);
                }
            }
        });
    }
    public void sendVerifyCode(){
        // Sends to the phone found in step one, with the forget-password code type.
        RxUtil.getTacSdkService().sendMobileVerifyCode(phone.get(), VerifyCodeType.FORGET_PASSWORD.getType()).compose(RxUtil.netTransformer(this)).subscribe(new MsgObserver<Void>() {
            @Override
            protected void onData(@Nullable Void data) {
                verifyCodeSended.setValue(true);
            }
        });
    }
    public void findPasswordByPhone(){

    }

    public void findPasswordByFace() {

    }
}
