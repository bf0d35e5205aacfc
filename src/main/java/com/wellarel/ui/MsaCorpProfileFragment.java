/*
 * Corporate profile screen showing the user held in corpInfoLiveData of an activity-scoped CorpVm.
 * onResume asks the view model to reload the user, and the observer rebinds it to the layout.
 * Changing the phone opens MsaModifyPhoneActivity. Changing the password builds a corporate
 * Transaction with the account's login number and the stored token serial, then pushes
 * ResetPasswordFrg. Logout calls TacSdk.logout and finishes the activity.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaCorpProfileBinding;
import com.wellarel.vm.CorpVm;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

/**
 *
 *  * 描    述: 法人个人中心
 *  * 注释：主要包含修改登录手机号、修改登录密码、退出登录三种业务
 */
public class MsaCorpProfileFragment extends KBaseFragment<CorpVm, FragmentMsaCorpProfileBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_corp_profile;
    }

    @Override
    protected CorpVm getViewModel() {
        // Scoped to the activity, so other fragments in the same activity share this CorpVm and
        // the user it has loaded.
        return ViewModelProviders.of(getActivity()).get(CorpVm.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel.corpInfoLiveData.observe(this, corpUser -> {
            mBinding.get().setUser(corpUser);
            // The user-type label is written each time a user arrives.
            mBinding.get().userType.setText("法人");
        });
        mBinding.get().mobileLay.setOnClickListener(v -> {
            CorpUser corpUser = mViewModel.corpInfoLiveData.getValue();
            // The phone and password actions both do nothing until a user has been loaded.
            if(corpUser == null){
                return;
            }
            Intent intent = new Intent(getActivity(), MsaModifyPhoneActivity.class);
            startActivity(intent);
        });
        mBinding.get().changePwdLay.setOnClickListener(v -> {
            CorpUser corpUser = mViewModel.corpInfoLiveData.getValue();
            if(corpUser == null){
                return;
            }
            Transaction transaction = Transaction.newInstance(UserType.CORPORATION, 6);
            // The login number is taken from the loaded user rather than from input, so the reset
            // targets the account shown on screen.
            transaction.setLoginNumber(corpUser.getAccount().getLoginNo());
            transaction.setTokenSno(SpUtil.getLoginToken().getTokenSNO());
            ResetPasswordFrg frg = ResetPasswordFrg.newInstance();
            frg.setTransaction(transaction);
            pushFragment(frg);
        });

        mBinding.get().logout.setOnClickListener(v -> {
            TacSdk.logout();
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the phone or password screens refreshes the
        // displayed user.
        mViewModel.getCorpUserInfo();
    }

}
