/*
 * Runs the phone step of the corporate password reset: the user requests an SMS code, enters it,
 * and once it is validated moves on to the reset-password screen. The fragment gets
 * CorpForgetPwdVm from its activity, so it sees the identity and type fields filled in on the home
 * step of the same activity. The buttons call into the view model, and its verifyCodeSended and
 * verifyCodeValidated LiveData drive the countdown and the navigation.
 */
package com.wellarel.ui.corp.forgetpassword;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.TacsdkFragmentCorpForgetPwdByPhoneBinding;
import com.wellarel.ui.ResetPasswordFrg;
import com.wellarel.vm.CorpForgetPwdVm;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;

public class CorpForgetPasswordByPhoneFrg extends KBaseFragment<CorpForgetPwdVm, TacsdkFragmentCorpForgetPwdByPhoneBinding> {

    public static CorpForgetPasswordByPhoneFrg newInstance() {
        return new CorpForgetPasswordByPhoneFrg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tacsdk_fragment_corp_forget_pwd_by_phone;
    }

    @Override
    protected CorpForgetPwdVm getViewModel() {
        return ViewModelProviders.of(getActivity()).get(CorpForgetPwdVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.get().setVm(mViewModel);
        mBinding.get().tacsdkSendVerifyCode.setOnClickListener(v -> {
            mViewModel.sendVerifyCode();
        });
        mBinding.get().tacsdkNextStep.setOnClickListener(v -> {
            // The form is checked first, so no verification request is made with invalid input.
            if(mViewModel.checkFormValue(mBinding.get())) {
                mViewModel.verifyMobileCode();
            }
        });

        // The countdown on the send button starts only when the view model reports true.
        mViewModel.verifyCodeSended.observe(this, sended -> {
            if(sended) {
                mBinding.get().tacsdkSendVerifyCode.countdown();
            }
        });

        // Any emitted value triggers navigation, whatever that value is.
        mViewModel.verifyCodeValidated.observe(this, validated -> {
            gotoResetPassword();
        });
    }

    private void gotoResetPassword(){
        // Packs the values collected across both steps, plus the session and login numbers kept by
        // the view model, into the Transaction that the reset screen receives. corpType and
        // corpCertType are dereferenced without null checks, so both must be set before this runs.
        Transaction transaction = Transaction.newInstance(UserType.CORPORATION, 3);
        transaction.setIdCardNumber(mViewModel.idNumber.get());
        transaction.setCorpType(mViewModel.corpType.get().getCode());
        transaction.setCertType(mViewModel.corpCertType.get().getCodeId());
        transaction.setSessionNo(mViewModel.sessionNo);
        transaction.setLoginNumber(mViewModel.loginNo);
        transaction.setVerifyCode(mViewModel.verifyCode.get());
        transaction.setMobile(mViewModel.phone.get());
        transaction.setCorpCreditCode(mViewModel.creditCode.get());
        ResetPasswordFrg frg = ResetPasswordFrg.newInstance();
        frg.setTransaction(transaction);
        pushFragment(frg);
    }
}
