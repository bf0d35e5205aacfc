/*
 * Collects the phone number and verification code for a natural-person password reset, then hands
 * off to the shared reset-password screen. Sending the code and checking the form are done by the
 * activity-scoped view model. The name, ID number and certificate type in that view model were
 * already filled on the home screen. The next-step button packs all these values into a
 * Transaction and gives it to the reset fragment.
 */
package com.wellarel.ui.nature.forgetPassWord;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentNatureForgetPwdByphoneFrgBinding;
import com.wellarel.ui.ResetPasswordFrg;
import com.wellarel.vm.NatureForgetPwdVm;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

public class NatureForgetPwdByPhoneFrg extends KBaseFragment<NatureForgetPwdVm, FragmentNatureForgetPwdByphoneFrgBinding> {


    public static NatureForgetPwdByPhoneFrg newInstance() {
        return new NatureForgetPwdByPhoneFrg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nature_forget_pwd_byphone_frg;
    }

    @Override
    protected NatureForgetPwdVm getViewModel() {
        // Scoped to the activity rather than the fragment, so this screen sees the same instance
        // the home fragment filled in.
        return ViewModelProviders.of(getActivity()).get(NatureForgetPwdVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.get().setVm(mViewModel);
        mBinding.get().tacsdkSendVerifyCode.setOnClickListener(v -> mViewModel.sendVerifyCode());
        mBinding.get().tacsdkNextStep.setOnClickListener(v -> {
            if (mViewModel.checkFormValue(mBinding.get())) {
                gotoResetPassword();
            }
        });
        // The countdown starts only when the view model reports a successful send, so a failed
        // send does not lock the button.
        mViewModel.verifyCodeSended.observe(this, success -> {
            if (success) {
                mBinding.get().tacsdkSendVerifyCode.countdown();
            }
        });
    }

    private void gotoResetPassword() {
        Transaction trans = Transaction.newInstance(UserType.NATURE, 3);
        trans.setNatureIdcardName(mViewModel.name.get());
        trans.setNatureIdcardNumber(mViewModel.idNo.get());
        // certType holds the display name chosen on the home screen. certTypesMap turns that name
        // back into the value the transaction carries.
        trans.setCertType(mViewModel.certTypesMap.get(mViewModel.certType.get()));
        trans.setMobile(mViewModel.phone.get());
        trans.setVerifyCode(mViewModel.verifyCode.get());
        ResetPasswordFrg fragment = ResetPasswordFrg.newInstance();
        fragment.setTransaction(trans);
        // The reset fragment is added into the same container the other steps use, with the filled
        // Transaction already attached.
        NavigationUtils.addFragment(getActivity(), R.id.container, fragment);
    }
}
