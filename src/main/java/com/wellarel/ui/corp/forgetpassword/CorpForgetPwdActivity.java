/*
 * Hosts the corporate forgot-password flow in R.id.container. The activity owns the
 * CorpForgetPwdVm instance, and its fragments reach that same instance through getActivity().
 */
package com.wellarel.ui.corp.forgetpassword;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.wellarel.R;
import com.wellarel.databinding.ActivityCorpForgetPwdBinding;
import com.wellarel.vm.CorpForgetPwdVm;

import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

public class CorpForgetPwdActivity extends KBaseActivity<CorpForgetPwdVm, ActivityCorpForgetPwdBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_corp_forget_pwd;
    }

    @Override
    protected CorpForgetPwdVm getViewModel() {
        return ViewModelProviders.of(this).get(CorpForgetPwdVm.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home fragment is placed only on first creation. When the activity is recreated, the
        // fragment manager restores the existing fragments, so the check keeps that restored state
        // instead of starting the flow over.
        setTitle("重置密码");
        // 添加忘记密码第一步
        if (savedInstanceState == null)
            NavigationUtils.replaceFragment(this, R.id.container, CorpForgetPwdHomeFrg.newInstance(), CorpForgetPwdHomeFrg.class.getName());
    }
}
