/*
 * Natural-person login form bound to a fragment-scoped NatureLoginVm, used through its LoginVm
 * type. Besides password login, registration, forgot-password and the visibility toggle, it offers
 * face login. Once a user name is entered, the routed face-capture service returns image bytes,
 * which are Base64-encoded and passed with the service version to loginByFace. Both login paths
 * report through loginResult, which finishes the host activity on true.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaNatureLoginBinding;
import com.wellarel.ui.nature.forgetPassWord.NaturaForgetPwdActivity;
import com.wellarel.vm.LoginVm;
import com.wellarel.vm.NatureLoginVm;

import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;

/**
 *
 *  * 描    述: 作为 我的 或 登录 页面显示的个人登录页面
 *  * 注释：主要包含个人登录、个人注册、忘记密码、刷脸登录、密码显示隐藏、处理登录结果等逻辑
 */
public class MsaNatureLoginFragment extends KBaseFragment<LoginVm, FragmentMsaNatureLoginBinding> {

    /**
     * true while the password is shown in plain text. Each tap applies the opposite input type and
     * then flips the flag.
     */
    boolean pwdFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_nature_login;
    }

    @Override
    protected LoginVm getViewModel() {
        // Scoped to this fragment, so this tab's login state is separate from the corporate tab's.
        return ViewModelProviders.of(this).get(NatureLoginVm.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mBinding.get().setVm(mViewModel);
        mBinding.get().loginBtn.setOnClickListener(v -> mViewModel.login());
        mBinding.get().forgetPwdBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NaturaForgetPwdActivity.class);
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

        mBinding.get().faceLoginBtn.setOnClickListener(v -> {
            // Face login requires a user name first. A null or empty name shows a toast and stops
            // before any capture starts.
            if(TextUtils.isEmpty(mViewModel.userName.get())){
                Toast.makeText(getActivity(), "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }
            // The service is looked up through ARouter on every tap rather than cached in a field.
            ISenstimeService senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);
            senstimeService.goToGetFaceImg(getActivity(), faceImgData -> {
                String img64 = Base64.encodeToString(faceImgData, Base64.DEFAULT);
                // Runs when the capture delivers image bytes. The user name stays in the view
                // model and is not passed in this call.
                mViewModel.loginByFace(senstimeService.getVersion(), img64);
            });
        });


        // Face and password login share this observer. A false result leaves the activity open.
        mViewModel.loginResult.observe(this, result -> {
            if(result){
                getActivity().finish();
            }
        });

    }

}
