/*
 * Phone-number change form whose view model depends on the last login type stored in SpUtil. It
 * uses NatureVm for natural persons, CorpVm for corporations, and the plain UserVm otherwise.
 * Sending a code picks the verify-code type from the view model's userType, and the countdown
 * starts after the view model reports success. Commit calls modifyPhone, and when
 * modifyPhoneResult turns true a ResultFrg is placed in the activity's content container. The
 * lifecycle overrides only add debug logging before delegating.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaModifyPhoneBinding;
import com.wellarel.vm.CorpVm;
import com.wellarel.vm.NatureVm;
import com.wellarel.vm.UserVm;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

/**
 *
 *  * 描    述: 修改登录手机号
 */
public class MsaModifyPhoneFragment extends KBaseFragment<UserVm, FragmentMsaModifyPhoneBinding> {

    private String currentAccountMobile;

    public MsaModifyPhoneFragment() {
        Log.d("999","MsaModifyPhoneFragment---constructor");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_modify_phone;
    }

    @Override
    protected UserVm getViewModel() {
        // getLastLoginType is read once per branch. A type that is neither NATURE nor CORPORATION
        // falls through to the base UserVm.
        if(SpUtil.getLastLoginType() == UserType.NATURE){
            return ViewModelProviders.of(this).get(NatureVm.class);
        }else if(SpUtil.getLastLoginType() == UserType.CORPORATION){
            return ViewModelProviders.of(this).get(CorpVm.class);
        }
        return ViewModelProviders.of(this).get(UserVm.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("999","MsaModifyPhoneFragment---onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("999","MsaModifyPhoneFragment---onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("999","MsaModifyPhoneFragment---onActivityCreated");
        mBinding.get().setVm(mViewModel);

        mBinding.get().tacsdkSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any userType other than NATURE, including a null one, gets the corporate code
                // type MODIFICATION_PHONE_CP.
                VerifyCodeType verifyCodeType = (mViewModel.userType == UserType.NATURE ? VerifyCodeType.MODIFICATION_PHONE:
                        VerifyCodeType.MODIFICATION_PHONE_CP);
                mViewModel.sendVerifyCode(verifyCodeType);
            }
        });
        mViewModel.sendVerifyCodeSuccess.observe(this, obj -> mBinding.get().tacsdkSendVerifyCode.countdown() );
        mBinding.get().commitBtn.setOnClickListener(v -> {
            mViewModel.modifyPhone();
        });
        mViewModel.modifyPhoneResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // The result screen reuses this fragment's title from the base class and is
                    // given the success flag, a message and a button label.
                    ResultFrg frg = ResultFrg.newInstance(true, getTitle(), "更换手机号成功！", null, "确定");
                    Transaction transaction = Transaction.newInstance(UserType.NATURE, 5);
                    frg.setTransaction(transaction);
                    // The result fragment is put into the same android.R.id.content container that
                    // MsaModifyPhoneActivity used for this form.
                    NavigationUtils.replaceFragment(getActivity(), android.R.id.content, frg);
                }
            }
        });
    }
}
