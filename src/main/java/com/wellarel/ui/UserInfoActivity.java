/*
 * Shows the profile page for whichever user type signed in last. getViewModel and init both read
 * the stored last login type, so the view-model subtype and the fragment match. Natural users get
 * NatureVm with MsaNatureProfileFragment, and corporate users get CorpVm with
 * MsaCorpProfileFragment.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalnovia.tac_module_base_ui.base.KBaseActivity;
import com.wellarel.R;
import com.wellarel.databinding.ActivityUserInfoBinding;
import com.wellarel.vm.CorpVm;
import com.wellarel.vm.NatureVm;
import com.wellarel.vm.UserVm;

import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

public class UserInfoActivity extends KBaseActivity<UserVm, ActivityUserInfoBinding> {

    /**
     * Created once per activity instance and reused by later init calls.
     */
    Fragment fragment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserVm getViewModel() {
        // Other stored types get the plain UserVm.
        if (SpUtil.getLastLoginType() == UserType.NATURE) {
            return ViewModelProviders.of(this).get(NatureVm.class);

        } else if (SpUtil.getLastLoginType() == UserType.CORPORATION) {
            return ViewModelProviders.of(this).get(CorpVm.class);

        } else {
            return ViewModelProviders.of(this).get(UserVm.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        if (fragment == null) {
            UserType loginType = SpUtil.getLastLoginType();
            if (loginType == UserType.NATURE) {
                fragment = new MsaNatureProfileFragment();
            } else if (loginType == UserType.CORPORATION) {
                fragment = new MsaCorpProfileFragment();
            }
        }

        NavigationUtils.replaceFragment(this, android.R.id.content, fragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns init, which keeps the existing fragment and puts it into the content
        // view again.
        init();
    }
}
