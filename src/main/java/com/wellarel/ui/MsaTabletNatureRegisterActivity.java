/*
 * Runs a tablet registration form backed by NatureRegisterVm. onCreate binds the view model, wires
 * the verify-code, register, agreement and picker controls, and watches LiveData to start the code
 * countdown and close the screen. Registering goes through registerByIdCard, and the screen closes
 * only when register_result_LiveData reports id_card_success. The two pickers read their lists
 * straight from the view model and write the chosen code name into nation or certType. A certType
 * callback, added in onCreate and removed in onDestroy, rewrites the ID-number hint.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.adapter.CertTypeListAdapter;
import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.jalnovia.tac_module_base_ui.ui.IDCardLayout;
import com.jalnovia.tac_module_base_ui.ui.WebViewFrg;
import com.jalnovia.tac_module_base_ui.utils.PopwindowUtils;
import com.wellarel.R;
import com.wellarel.databinding.ActivityMsaTabletNatureRegisterBinding;
import com.wellarel.vm.NatureRegisterVm;

import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

public class MsaTabletNatureRegisterActivity extends KBaseActivity<NatureRegisterVm, ActivityMsaTabletNatureRegisterBinding> {
    /**
     * Added to the view model's certType in onCreate and removed in onDestroy, as the view model
     * outlives a recreated activity.
     */
    private Observable.OnPropertyChangedCallback certTypeHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msa_tablet_nature_register;
    }

    @Override
    protected NatureRegisterVm getViewModel() {
        // Scoped to this activity, so a recreated activity gets the same view model and keeps the
        // entered values.
        return ViewModelProviders.of(this).get(NatureRegisterVm.class);
    }

    @Override
    protected boolean getOverrideContentView() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout's binding expressions reach the view model's fields.
        mBinding.setVm(mViewModel);
        IDCardLayout.manage(mBinding.getRoot());

        mBinding.backBtn.setOnClickListener((view) -> onBackPressed());

        mBinding.tacsdkSendVerifyCode.setOnClickListener((view) -> mViewModel.sendVerifyCode(VerifyCodeType.NATURE_REGISTER));
        // The countdown starts only on the view model's sendVerifyCodeSuccess signal, not on the
        // click. The observer is tied to this activity's lifecycle.
        mViewModel.sendVerifyCodeSuccess.observe(this, (value) -> mBinding.tacsdkSendVerifyCode.countdown());

        // Passes the password and confirmation views themselves to registerByIdCard.
        mBinding.tacsdkRegister.setOnClickListener((view) -> mViewModel.registerByIdCard(mBinding.tacsdkPassword, mBinding.tacsdkPasswordConfirm));
        mBinding.tacsdkRegisterProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the bundled agreement page from assets and layers it over the whole
                // content area.
                WebViewFrg frg = WebViewFrg.newInstance(getString(
                        gov.valbenix.iam.tacsdk.R.string.tacsdk_enroll_agreement_title), "file:///android_asset/naRegisterProtocal.html", true);
                NavigationUtils.addFragment(MsaTabletNatureRegisterActivity.this, android.R.id.content, frg);
            }
        });

        mViewModel.register_result_LiveData.observe(this, register_result -> {
            // Any other result value leaves the form open.
            if (register_result == NatureRegisterVm.Register_result.id_card_success) {
                this.finish();
            }
        });
        mBinding.tacsdkCertType.setOnClickListener((view) -> showCertTypeListDlg());
        mBinding.tacsdkCertNation.setOnClickListener((view) -> showNationListDlg());

        // Keeping the reference in certTypeHint lets onDestroy remove this same callback.
        mViewModel.certType.addOnPropertyChangedCallback(certTypeHint = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The current type value is always placed inside the prompt, with no fallback for
                // an empty value.
                mBinding.tacsdkIdcardNumber.setHint("请输入" + mViewModel.certType.get() + "号");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal stops the view model, which outlives this activity, from holding it through the
        // callback.
        mViewModel.certType.removeOnPropertyChangedCallback(certTypeHint);
    }

    private void showNationListDlg() {
        // With no nation list loaded the click does nothing.
        if (mViewModel.nationList == null) {
            return;
        }
        CertTypeListAdapter listAdapter = new CertTypeListAdapter(mViewModel.nationList);
        PopwindowUtils.showTypeSelectPop(this, mBinding.tacsdkCertNation, listAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter and handler both index nationList, so position picks the shown item; its
                // code name goes into nation.
                String nation = mViewModel.nationList.get(position).getCodeName();
                mViewModel.nation.set(nation);
                PopwindowUtils.dismiss();
            }
        });
    }

    private void showCertTypeListDlg() {
        // With no certificate type list loaded the click does nothing.
        if (mViewModel.certTypeList == null) {
            return;
        }

        CertTypeListAdapter certTypeListAdapter = new CertTypeListAdapter(mViewModel.certTypeList);
        PopwindowUtils.showTypeSelectPop(this, mBinding.tacsdkCertType, certTypeListAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting certType triggers certTypeHint, which updates the ID-number hint.
                String certType = mViewModel.certTypeList.get(position).getCodeName();
                mViewModel.certType.set(certType);
                PopwindowUtils.dismiss();
            }
        });
    }
}
