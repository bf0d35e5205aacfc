/*
 * Hosts the natural-person password reset flow: it shows a titled screen whose container starts
 * with the home fragment. Its view model is scoped to this activity, so the fragments added later
 * into the same container all read and write one shared form state.
 */
package com.wellarel.ui.nature.forgetPassWord;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.wellarel.R;
import com.wellarel.databinding.ActivityNaturaForgetPwdBinding;
import com.wellarel.vm.NatureForgetPwdVm;

import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

public class NaturaForgetPwdActivity extends KBaseActivity<NatureForgetPwdVm, ActivityNaturaForgetPwdBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_natura_forget_pwd;
    }

    @Override
    protected NatureForgetPwdVm getViewModel() {
        return ViewModelProviders.of(this).get(NatureForgetPwdVm.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("重置密码");
        // The home fragment is placed only on a fresh start. After recreation the fragment manager
        // restores the existing fragments, and replacing again would throw that stack away.
        if (savedInstanceState == null)
            NavigationUtils.replaceFragment(this, R.id.container, NatureForgetPwdHomeFrg.newInstance(), NatureForgetPwdHomeFrg.class.getName());

    }
}
