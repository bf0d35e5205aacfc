/*
 * Drives natural-person registration by ID document: the layout binds to a NatureRegisterVm, and
 * the fragment wires clicks to view-model calls and view-model signals back to the UI.
 * Verification-code sending, registration and the two selection dialogs all run through the view
 * model. A successful ID-card registration closes the host activity. The cert-type hint listener
 * is the one callback added to the view model by hand, and it pairs with the removal in
 * onDestroyView.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.jalnovia.tac_module_base_ui.ui.IDCardLayout;
import com.jalnovia.tac_module_base_ui.ui.WebViewFrg;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaNatureRegisterBinding;
import com.wellarel.ui.dialog.TypeListDialog;
import com.wellarel.vm.NatureRegisterVm;

import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;

import java.util.ArrayList;

public class MsaNatureRegisterFragment extends KBaseFragment<NatureRegisterVm, FragmentMsaNatureRegisterBinding> {
    /**
     * Added to the view model's certType in onActivityCreated and removed in onDestroyView, as the
     * view model outlives a recreated fragment.
     */
    private Observable.OnPropertyChangedCallback certTypeHint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_nature_register;
    }

    @Override
    protected NatureRegisterVm getViewModel() {
        // Scoped to this fragment rather than the activity, so the view model lives with this
        // fragment independently of other pages in the same activity.
        return ViewModelProviders.of(this).get(NatureRegisterVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.get().setVm(mViewModel);

        IDCardLayout.manage(getView());

        mBinding.get().tacsdkSendVerifyCode.setOnClickListener(v -> mViewModel.sendVerifyCode(VerifyCodeType.NATURE_REGISTER));

        // Any emission starts the countdown; the Boolean's value is not checked.
        mViewModel.sendVerifyCodeSuccess.observe(this, aBoolean -> mBinding.get().tacsdkSendVerifyCode.countdown());

        // The password fields are passed as views, leaving the view model to read and compare
        // them.
        mBinding.get().tacsdkRegister.setOnClickListener(v -> mViewModel.registerByIdCard(mBinding.get().tacsdkPassword, mBinding.get().tacsdkPasswordConfirm));

        mBinding.get().tacsdkRegisterProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushFragment(WebViewFrg.newInstance(getString(gov.valbenix.iam.tacsdk.R.string.tacsdk_enroll_agreement_title), "file:///android_asset/naRegisterProtocal.html", true));
            }
        });

        mViewModel.register_result_LiveData.observe(this, registerResult -> {
            // Any other result leaves the page open.
            if (registerResult == NatureRegisterVm.Register_result.id_card_success) {
                getActivity().finish();
            }
        });

        mBinding.get().tacsdkCertType.setOnClickListener(v -> showCertTypeListDlg());

        mBinding.get().tacsdkCertNation.setOnClickListener(v -> showNationListDlg());

        // The callback is stored in the field so onDestroyView can remove this exact instance. For
        // example, choosing a cert type named X sets the hint to the prompt text followed by X and
        // the suffix.
        mViewModel.certType.addOnPropertyChangedCallback(certTypeHint = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.get().tacsdkIdcardNumber.setHint("请输入" + mViewModel.certType.get() + "号");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.certType.removeOnPropertyChangedCallback(certTypeHint);
    }

    private void showNationListDlg() {
        // The list is null until the view model fills it, and a tap before then opens nothing.
        if (mViewModel.nationList == null) return;

        ArrayList<String> data = new ArrayList<>();
        for (CertType c : mViewModel.nationList) {
            data.add(c.getCodeName());
        }

        // Each option shows a code name; the saved listener writes the chosen view's tag, cast to
        // String, into nation.
        new TypeListDialog.Builder(getActivity())
                .setTitle("选择国籍")
                .setData(data)
                .setOnSavedListener(view -> mViewModel.nation.set((String) view.getTag()))
                .show();
    }

    private void showCertTypeListDlg() {
        // Same guard as the nation dialog; the chosen tag becomes certType, which fires the hint
        // callback registered in onActivityCreated.
        if (mViewModel.certTypeList == null) return;

        ArrayList<String> data = new ArrayList<>();
        for (CertType c : mViewModel.certTypeList) {
            data.add(c.getCodeName());
        }

        new TypeListDialog.Builder(getActivity())
                .setTitle("选择证件类型")
                .setData(data)
                .setOnSavedListener(view -> mViewModel.certType.set((String) view.getTag()))
                .show();
    }
}
