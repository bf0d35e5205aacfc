/*
 * Collects the corporation's identity on the first step of the password reset, then lets the user
 * choose phone or face verification next. It asks the shared CorpForgetPwdVm to load corporation
 * types and binds the view model to the layout. Taps on the two type fields become show flags in
 * the view model, and the observers of those flags open a TypeListDialog built from the current
 * LiveData list. A name picked in a dialog is mapped back to its CorpType or CertType object and
 * stored in the view model. Both navigation buttons run checkFormValue before adding the next
 * step's fragment to the same container.
 */
package com.wellarel.ui.corp.forgetpassword;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.FragmentCorpForgetPwdHomeFrgBinding;
import com.wellarel.ui.dialog.TypeListDialog;
import com.wellarel.vm.CorpForgetPwdVm;

import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class CorpForgetPwdHomeFrg extends KBaseFragment<CorpForgetPwdVm, FragmentCorpForgetPwdHomeFrgBinding> {

    public static CorpForgetPwdHomeFrg newInstance() {
        return new CorpForgetPwdHomeFrg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_corp_forget_pwd_home_frg;
    }

    @Override
    protected CorpForgetPwdVm getViewModel() {
        return ViewModelProviders.of(getActivity()).get(CorpForgetPwdVm.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is requested here, but the lists are only read later, from corpTypeListLiveData
        // and certTypeListLiveData, when a dialog opens.
        mViewModel.loadCorpType();

        mBinding.get().setVm(mViewModel);
        observeEvent();
    }

    private void observeEvent() {
        mBinding.get().tacsdkCorporationType.setOnClickListener(v -> {
            // The tap only raises a flag, and the observer set up below opens the dialog. The
            // dialog therefore also opens whenever the view model sets this flag itself.
            mViewModel.showCorpTypeListDialog.setValue(true);
        });
        mBinding.get().tacsdkCorporationType.setOnValueChangedListener(editable -> {
            mViewModel.onCorpTypeChanged();
        });

        mBinding.get().tacsdkCertType.setOnClickListener(v -> {
            mViewModel.showCorpCerpTypeListDialog.setValue(true);
        });
        mBinding.get().tacsdkCertType.setOnValueChangedListener(editable -> {
            CertType certType = mViewModel.corpCertType.get();
            // The ID field's hint follows the chosen certificate type's name. A missing type or an
            // empty name leaves the hint unchanged.
            if(certType != null && !TextUtils.isEmpty(certType.getCodeName())) {
                mBinding.get().tacsdkUserId.setHint(certType.getCodeName() + "号码");
            }
        });

        // The dialog opens on every emission, including false.
        mViewModel.showCorpTypeListDialog.observe(this, show -> {
           showCorporationTypeListDlg();
        });

        mViewModel.showCorpCerpTypeListDialog.observe(this, show -> {
           showCertTypeListDlg();
        });

        mBinding.get().tacsdkForgetPasswordByPhone.setOnClickListener(v->{
            // 校验当前数据
            if(mViewModel.checkFormValue(mBinding.get())) {
                NavigationUtils.addFragment(getActivity(), R.id.container, CorpForgetPasswordByPhoneFrg.newInstance());
            }
        });

        mBinding.get().tacsdkForgetPasswordByFace.setOnClickListener(v->{
            // 校验当前数据
            if(mViewModel.checkFormValue(mBinding.get())) {
                NavigationUtils.addFragment(getActivity(), R.id.container, CorpForgetPwdByFaceFragment.newInstance());
            }
        });
    }


    private void showCorporationTypeListDlg() {
        List<CorpType> list = mViewModel.corpTypeListLiveData.getValue();
        // If the types have not loaded yet, the tap does nothing.
        if (list == null) return;
        ArrayList<String> namelist = new ArrayList<>();
        for (CorpType item : list) {
            namelist.add(item.getName());
        }

        new TypeListDialog.Builder(getActivity())
                .setTitle("选择法人类型")
                .setData(namelist)
                .setOnSavedListener(v -> {
                    // The tag holds the checked name, which TypeListDialog sets just before this
                    // listener runs. The loop matches against the list read when the dialog
                    // opened. Every item with that name is assigned, so with duplicate names the
                    // last match wins; when none match, corpType keeps its previous value.
                    String name = (String) v.getTag();
                    for (CorpType item : list) {
                        if (item.getName().equals(name)) {
                            mViewModel.corpType.set(item);
                        }
                    }
                }).show();
    }

    private void showCertTypeListDlg() {
        ArrayList<CertType> list = mViewModel.certTypeListLiveData.getValue();
        // Follows the same pattern as the corporation type picker, but matches on getCodeName and
        // stores the result in corpCertType.
        if (list == null) return;
        ArrayList<String> namelist = new ArrayList<>();
        for (CertType item : list) {
            namelist.add(item.getCodeName());
        }

        new TypeListDialog.Builder(getActivity())
                .setTitle("选择证件类型")
                .setData(namelist)
                .setOnSavedListener(v -> {
                    String name = (String) v.getTag();
                    for (CertType item : list) {
                        if (item.getCodeName().equals(name)) {
                            mViewModel.corpCertType.set(item);
                        }
                    }
                }).show();
    }
}
