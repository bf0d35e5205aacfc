/*
 * Shows the signed-in natural person's profile and routes taps to follow-up screens. The view
 * model comes from the host activity's ViewModelProvider under the NatureVm key, so inside
 * UserInfoActivity it is the same NatureVm instance that activity creates. onResume asks the view
 * model for user info, and the observer copies each delivered NaturalUser into the binding. Every
 * tap handler reads that same LiveData value, so taps do nothing until a user has arrived.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaNatureProfileBinding;
import com.wellarel.vm.NatureVm;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;

public class MsaNatureProfileFragment extends KBaseFragment<NatureVm, FragmentMsaNatureProfileBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_nature_profile;
    }

    @Override
    protected NatureVm getViewModel() {
        return ViewModelProviders.of(getActivity()).get(NatureVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel.naturalInfoLiveData.observe(this, naturalUser -> {
            mBinding.get().setUser(naturalUser);
            mBinding.get().userType.setText("自然人");
        });

        mBinding.get().mobileLay.setOnClickListener(v -> {
            NaturalUser user = mViewModel.naturalInfoLiveData.getValue();
            if (user == null) return;

            startActivity(new Intent(getActivity(), MsaModifyPhoneActivity.class));
        });

        mBinding.get().changePwdLay.setOnClickListener(v -> {
                    NaturalUser user = mViewModel.naturalInfoLiveData.getValue();
                    if (user == null) return;

                    // The account's cert value is handed to the password screen under the
                    // "LoginNumber" extra.
                    String loginNumber = user.getAccount().getCert();
                    Intent intent = new Intent(getActivity(), MsaModifyPwdActivity.class);
                    intent.putExtra("LoginNumber", loginNumber);
                    startActivity(intent);
                }
        );

        mBinding.get().authLevelLay.setOnClickListener(v -> {
            NaturalUser user = mViewModel.naturalInfoLiveData.getValue();
            if (user == null) return;

            // Only this exact level string opens AuthLevelActivity; any other level, or a null
            // one, leaves the tap without effect.
            if ("三级".equals(user.getAccount().getAuthLevel())) {
                startActivity(new Intent(getActivity(), AuthLevelActivity.class));
            }
        });

        mBinding.get().logout.setOnClickListener(v -> {
            // Logs out through the SDK first, then closes the host activity.
            TacSdk.logout();
            getActivity().finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the phone, password or level screens requests
        // the profile again.
        mViewModel.getNatureUserInfo();
    }
}
