/*
 * Runs a tablet registration form backed by CorpRegisterVm. onCreate binds the view model to the
 * layout and wires each button to a view-model call, to a picker popup or to the bundled agreement
 * page. It also observes the view model's LiveData, which starts the verify-code countdown and
 * closes the screen once registering succeeds. Each picker turns view-model data into an adapter
 * list and writes the chosen item back into an observable field. A property callback on certType
 * keeps the ID-number hint in step with the chosen certificate type until onDestroy detaches it.
 */
package com.wellarel.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.adapter.CertTypeListAdapter;
import com.jalnovia.tac_module_base_ui.adapter.CorpTypeListAdapter;
import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.jalnovia.tac_module_base_ui.ui.IDCardLayout;
import com.jalnovia.tac_module_base_ui.ui.WebViewFrg;
import com.jalnovia.tac_module_base_ui.utils.PopwindowUtils;
import com.wellarel.R;
import com.wellarel.databinding.ActivityMsaTabletCorpRegisterBinding;
import com.wellarel.vm.CorpRegisterVm;

import gov.valbenix.iam.tacsdk.api.VerifyCodeType;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsaTabletCorpRegisterActivity extends KBaseActivity<CorpRegisterVm, ActivityMsaTabletCorpRegisterBinding> {
    /**
     * Added to the view model's certType in onCreate and removed in onDestroy, as the view model
     * outlives a recreated activity.
     */
    private Observable.OnPropertyChangedCallback certTypeHint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msa_tablet_corp_register;
    }

    @Override
    protected CorpRegisterVm getViewModel() {
        // The provider scopes the view model to this activity, so a recreated activity receives
        // the same instance and its field values.
        return ViewModelProviders.of(this).get(CorpRegisterVm.class);
    }

    @Override
    protected boolean getOverrideContentView() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the layout's binding expressions access to the view model's fields.
        mBinding.setVm(mViewModel);
        IDCardLayout.manage(mBinding.getRoot());

        mBinding.backBtn.setOnClickListener((view) -> onBackPressed());

        mBinding.tacsdkSendVerifyCode.setOnClickListener((view) -> mViewModel.sendVerifyCode(VerifyCodeType.REGISTER_CP));
        // The countdown waits for the view model's sendVerifyCodeSuccess value rather than
        // starting on the click itself. Observing with this activity as lifecycle owner drops the
        // observer when the activity is destroyed.
        mViewModel.sendVerifyCodeSuccess.observe(this, (value) -> mBinding.tacsdkSendVerifyCode.countdown());

        // Hands over the password and confirmation views themselves rather than text taken from
        // them.
        mBinding.tacsdkRegister.setOnClickListener((view) -> mViewModel.register(
                mBinding.tacsdkPassword,
                mBinding.tacsdkPasswordConfirm
        ));
        // Only a true value closes the screen; false leaves the form open.
        mViewModel.registerSuccess.observe(this, (success) -> {
            if (success) {
                this.finish();
            }
        });
        // Layers the agreement page as a fragment over the whole content area, loaded from the
        // app's assets.
        mBinding.tacsdkRegisterProtocol.setOnClickListener((view) -> NavigationUtils.addFragment(this, android.R.id.content, WebViewFrg.newInstance(getString(
                gov.valbenix.iam.tacsdk.R.string.tacsdk_enroll_agreement_title), "file:///android_asset/corpRegisterProtocal.html", true)));

        mBinding.tacsdkCorporationType.setOnClickListener((view) -> showCorporationTypeListDlg());
        mBinding.tacsdkCertType.setOnClickListener((view) -> showCertTypeListDlg());
        mBinding.tacsdkCertNation.setOnClickListener((view) -> showNationListDlg());

        // The callback is stored in certTypeHint as it is added, so onDestroy can remove this
        // exact instance.
        mViewModel.certType.addOnPropertyChangedCallback(certTypeHint = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String s = mViewModel.certType.get();
                // An empty or null type falls back to a generic prompt; any other value is placed
                // inside the prompt text.
                if (TextUtils.isEmpty(s)) mBinding.tacsdkIdcardNumber.setHint("请输入证件号");
                else mBinding.tacsdkIdcardNumber.setHint("请输入" + s + "号");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the view model would keep a reference to the destroyed activity and
        // keep writing to its old binding.
        mViewModel.certType.removeOnPropertyChangedCallback(certTypeHint);
    }

    private void showCorporationTypeListDlg() {
        // With no map loaded yet there is nothing to choose from, so the click does nothing.
        if (mViewModel.corpTypeMap == null) return;
        // Rebuilt on every click from the map in its iteration order. The adapter and the click
        // handler share this one list, so a clicked position selects the matching entry.
        List<CorpType> corpTypes = new ArrayList<>();
        for (Map.Entry<String, String> entry : mViewModel.corpTypeMap.entrySet()) {
            corpTypes.add(new CorpType(entry.getValue(), entry.getKey()));
        }

        CorpTypeListAdapter corpTypeListAdapter = new CorpTypeListAdapter(corpTypes);
        PopwindowUtils.showTypeSelectPop(this, mBinding.tacsdkCorporationType, corpTypeListAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen type's name in corpType, which the binding reflects, then
                // closes the popup.
                mViewModel.corpType.set(corpTypes.get(position).getName());
                PopwindowUtils.dismiss();
            }
        });
    }

    private void showNationListDlg() {
        // With no nation list loaded yet the click does nothing.
        if (mViewModel.nationList == null) {
            return;
        }

        CertTypeListAdapter listAdapter = new CertTypeListAdapter(mViewModel.nationList);
        PopwindowUtils.showTypeSelectPop(this, mBinding.tacsdkCertNation, listAdapter, (parent, view, position, id) -> {
            // Both the adapter and this handler index nationList, so position maps straight to the
            // shown item; its code name is stored in nation.
            String nation = mViewModel.nationList.get(position).getCodeName();
            mViewModel.nation.set(nation);
            PopwindowUtils.dismiss();
        });
    }

    private void showCertTypeListDlg() {
        // With no map loaded yet the click does nothing.
        if (mViewModel.certTypesMap == null) return;
        // Built fresh from the map in its iteration order and shared by the adapter and the
        // handler, so a clicked position matches the entry shown.
        List<CertType> certTypes = new ArrayList<>();
        for (Map.Entry<String, String> entry : mViewModel.certTypesMap.entrySet()) {
            certTypes.add(new CertType(entry.getValue(), entry.getKey()));
        }

        CertTypeListAdapter certTypeListAdapter = new CertTypeListAdapter(certTypes);
        PopwindowUtils.showTypeSelectPop(this, mBinding.tacsdkCertType, certTypeListAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting certType fires certTypeHint, which rewrites the ID-number hint for the
                // new type.
                mViewModel.certType.set(certTypes.get(position).getCodeName());
                PopwindowUtils.dismiss();
            }
        });
    }
}
