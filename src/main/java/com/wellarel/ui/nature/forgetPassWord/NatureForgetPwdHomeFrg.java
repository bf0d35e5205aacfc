/*
 * First screen of the natural-person reset flow: it binds the identity form to the activity-scoped
 * view model, defaults the certificate type, and lets the user pick another type from the list the
 * view model holds. Both reset paths check the form first. The face path opens its fragment
 * straight away. The phone path asks the view model to look the user up and opens the phone
 * fragment only when onPhoneGeted reports success.
 */
package com.wellarel.ui.nature.forgetPassWord;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentNatureForgetPwdHomeFrgBinding;
import com.wellarel.ui.dialog.TypeListDialog;
import com.wellarel.vm.NatureForgetPwdVm;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

import java.util.ArrayList;

public class NatureForgetPwdHomeFrg extends KBaseFragment<NatureForgetPwdVm, FragmentNatureForgetPwdHomeFrgBinding> {

    public static NatureForgetPwdHomeFrg newInstance() {
        return new NatureForgetPwdHomeFrg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nature_forget_pwd_home_frg;
    }

    @Override
    protected NatureForgetPwdVm getViewModel() {
        return ViewModelProviders.of(getActivity()).get(NatureForgetPwdVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.get().setVm(mViewModel);
        // The view text, its tag and the view model's certType are set together, so the visible
        // choice and the value later mapped through certTypesMap agree from the start.
        mBinding.get().tacsdkCertType.setText("身份证");
        mBinding.get().tacsdkCertType.setTag("111");
        mViewModel.certType.set("身份证");
        mBinding.get().tacsdkCertType.setOnClickListener(v -> showCertTypeListDlg());
        mBinding.get().tacsdkForgetPasswordByPhone.setOnClickListener(v -> {
            if (mViewModel.checkFormValue(mBinding.get())) {
                // This only starts an asynchronous lookup; navigation waits for the onPhoneGeted
                // event observed below.
                mViewModel.getUserInfoByCert();
            }
        });
        mBinding.get().tacsdkForgetPasswordByFace.setOnClickListener(v -> {
            if (mViewModel.checkFormValue(mBinding.get())) {
                NavigationUtils.addFragment(getActivity(), R.id.container, NatureForgetPwdByFaceFrg.newInstance());
            }
        });
        mViewModel.onPhoneGeted.observe(this, success -> {
            if (success) {
                NavigationUtils.addFragment(getActivity(), R.id.container, NatureForgetPwdByPhoneFrg.newInstance());
            }
        });
        mViewModel.needActiveAccount.observe(this, success -> showActivateChoiceDlg());
    }

    private void showCertTypeListDlg() {
        // Until the view model has loaded the type list there is nothing to choose, so the tap is
        // ignored.
        if (mViewModel.certTypeList == null) {
            return;
        }
        ArrayList<String> array = new ArrayList<>();
        for (CertType certType : mViewModel.certTypeList) {
            array.add(certType.getCodeName());
        }
        new TypeListDialog.Builder(getActivity())
                .setTitle("选择证件类型")
                .setData(array)
                .setOnSavedListener(item -> {
                    // The picked item's tag is stored as certType and also rewrites the ID field
                    // hint, so the later form check and the transaction use the new type.
                    String s = (String) item.getTag();
                    mViewModel.certType.set(s);
                    mBinding.get().tacsdkUserId.setHint("请输入" + s + "号码");
                })
                .show();
    }

    void showActivateChoiceDlg() {
    }

}
