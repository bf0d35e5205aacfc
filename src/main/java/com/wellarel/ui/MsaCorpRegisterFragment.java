/*
 * Corporate registration form bound to a fragment-scoped CorpRegisterVm. The corporation-type,
 * certificate-type and nationality fields each open a TypeListDialog filled from the view model's
 * maps or list. The chosen row's tag is written back into an observable field. The send-code
 * button counts down only after the view model reports success, and a successful registration
 * finishes the activity. A property callback on certType keeps the ID-number hint matched to the
 * chosen certificate type.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.jalnovia.tac_module_base_ui.ui.IDCardLayout;
import com.jalnovia.tac_module_base_ui.ui.WebViewFrg;
import com.wellarel.R;
import com.wellarel.databinding.FragmentMsaCorpRegisterBinding;
import com.wellarel.ui.dialog.TypeListDialog;
import com.wellarel.vm.CorpRegisterVm;

import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  * 描    述: 法人注册
 *  * 注释：主要包含法人类型、证件类型、国籍选择等操作
 */
public class MsaCorpRegisterFragment extends KBaseFragment<CorpRegisterVm, FragmentMsaCorpRegisterBinding> {
    /**
     * Added to the view model's certType in onActivityCreated and removed in onDestroyView, as the
     * view model outlives a recreated fragment.
     */
    private Observable.OnPropertyChangedCallback certTypeHint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msa_corp_register;
    }

    @Override
    protected CorpRegisterVm getViewModel() {
        return ViewModelProviders.of(this).get(CorpRegisterVm.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mBinding.get().setVm(mViewModel);

        // IDCardLayout.manage receives the fragment's root view, so it needs the view to exist,
        // which it does by onActivityCreated.
        IDCardLayout.manage(getView());

        mBinding.get().tacsdkSendVerifyCode.setOnClickListener(v -> mViewModel.sendVerifyCode(VerifyCodeType.REGISTER_CP));
        // The countdown starts on the view model's success signal rather than on the tap, so a
        // send that never reports success starts no countdown.
        mViewModel.sendVerifyCodeSuccess.observe(this, obj -> mBinding.get().tacsdkSendVerifyCode.countdown() );
        mBinding.get().tacsdkRegister.setOnClickListener(v -> {
            // The view model receives the password and confirmation views themselves, not their
            // text.
            mViewModel.register(mBinding.get().tacsdkPassword, mBinding.get().tacsdkPasswordConfirm);
        });
        mViewModel.registerSuccess.observe(this, aBoolean -> {
            if(aBoolean){
                getActivity().finish();
            }
        });

        mBinding.get().tacsdkRegisterProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the agreement HTML bundled in the app's assets in a WebViewFrg, pushed on
                // top of this form.
                pushFragment(WebViewFrg.newInstance(
                        getString(gov.valbenix.iam.tacsdk.R.string.tacsdk_enroll_agreement_title),
                        "file:///android_asset/corpRegisterProtocal.html",
                        true
                ));
            }
        });
        mBinding.get().tacsdkCorporationType.setOnClickListener(v -> {
            showCorporationTypeListDlg();
        });
        mBinding.get().tacsdkCertType.setOnClickListener(v -> {
            showCertTypeListDlg();
        });
        mBinding.get().tacsdkCertNation.setOnClickListener(v -> showNationListDlg());

        // The callback is stored in the field as it is registered, so onDestroyView can remove the
        // very same instance.
        mViewModel.certType.addOnPropertyChangedCallback(certTypeHint = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String certType = mViewModel.certType.get();
                // A null or empty type gives the generic hint. Otherwise the type name is
                // inserted, so a chosen type X produces the hint 请输入X号.
                if(TextUtils.isEmpty(certType)){
                    mBinding.get().tacsdkIdcardNumber.setHint("请输入证件号");
                }else{
                    mBinding.get().tacsdkIdcardNumber.setHint("请输入"+certType+"号");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.certType.removeOnPropertyChangedCallback(certTypeHint);
    }

    private void showCorporationTypeListDlg() {
        // While the map is null, tapping the picker does nothing.
        if (mViewModel.corpTypeMap == null) {
            return;
        }
        // Rows follow the map's key iteration order, so that order sets the order in the dialog.
        List<String> list = new ArrayList<>();
        for (String key : mViewModel.corpTypeMap.keySet()) {
            list.add(key);
        }

        TypeListDialog.Builder builder = new TypeListDialog.Builder(getActivity())
                .setTitle("选择法人类型")
                .setData(list)
                .setOnSavedListener(savedView -> mViewModel.corpType.set((String) savedView.getTag()));
        builder.show();
    }

    private void showNationListDlg() {
        if (mViewModel.nationList == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        // Only each entry's code name is listed and later stored in nation. The CertType objects
        // themselves are not kept.
        for (CertType certType : mViewModel.nationList) {
            list.add(certType.getCodeName());
        }

        TypeListDialog.Builder builder = new TypeListDialog.Builder(getActivity())
                .setTitle("选择国籍")
                .setData(list)
                .setOnSavedListener(savedView -> mViewModel.nation.set((String) savedView.getTag()));
        builder.show();
    }

    private void showCertTypeListDlg() {
        if (mViewModel.certTypesMap == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (String key : mViewModel.certTypesMap.keySet()) {
            list.add(key);
        }

        TypeListDialog.Builder builder = new TypeListDialog.Builder(getActivity())
                .setTitle("选择证件类型")
                .setData(list)
                .setOnSavedListener(savedView -> mViewModel.certType.set((String) savedView.getTag()));
        builder.show();
    }
}
