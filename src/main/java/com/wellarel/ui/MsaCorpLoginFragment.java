/*
 * Corporate login form bound to a fragment-scoped CorpLoginVm, used through its LoginVm type.
 * Button taps hand login and registration to the view model, open the corporate forgot-password
 * activity, or toggle password visibility. The fragment observes loginResult and finishes the host
 * activity when it emits true. The only state the fragment keeps is the visibility flag.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaCorpLoginBinding;
import com.wellarel.ui.corp.forgetpassword.CorpForgetPwdActivity;
import com.wellarel.vm.CorpLoginVm;
import com.wellarel.vm.LoginVm;

/**
 *
 *  * 描    述: 作为 我的 或 登录 页面显示的法人登录页面
 *  * 注释：主要包含法人登录、法人注册、忘记密码、密码显示隐藏、处理登录结果等逻辑
 */
public class MsaCorpLoginFragment extends KBaseFragment<LoginVm, FragmentMsaCorpLoginBinding> {

    /**
     * false means the password is masked. Each tap applies the opposite input type and then flips
     * the flag.
     */
    boolean pwdFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_corp_login;
    }

    @Override
    protected LoginVm getViewModel() {
        // Scoped to this fragment, so the corporate and natural-person login tabs each get their
        // own view model.
        return ViewModelProviders.of(this).get(CorpLoginVm.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.get().setVm(mViewModel);
        mBinding.get().loginBtn.setOnClickListener(v -> mViewModel.login());
        mBinding.get().forgetPwdBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CorpForgetPwdActivity.class);
            startActivity(intent);
        });
        mBinding.get().registerBtn.setOnClickListener(v -> mViewModel.register(getActivity()));
        mBinding.get().pwdVisiableBtn.setOnClickListener(v -> {
            if(pwdFlag){
                // Both states need TYPE_CLASS_TEXT together with the password variation.
                mBinding.get().pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else{
                mBinding.get().pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            pwdFlag = !pwdFlag;
        });

        // Observed with the fragment as owner. A false result leaves the activity open.
        mViewModel.loginResult.observe(this, result -> {
            if(result){
                getActivity().finish();
            }
        });

    }

}
