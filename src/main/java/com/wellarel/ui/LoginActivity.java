/*
 * Hosts the login screen: a ViewPager with two tabs, linked to a TabLayout. Position 0 holds the
 * natural-person login and position 1 the corporate login. getFragment creates each fragment
 * lazily and caches it in a field, so repeated requests for a position return the same instance.
 */
package com.wellarel.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.wellarel.R;
import com.wellarel.databinding.ActivityLoginBinding;

import gov.valbenix.iam.tacsdk.api.UserType;

/**
 *
 *  * 描    述: 登录、注册页
 *  * 注释：主要包含个人、法人登录tab布局
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding mBinding;
    /**
     * Cached for the life of this activity instance. Each stays null until the pager first asks
     * for that tab.
     */
    private BaseFragment naturalLoginFrg, corpLoginFrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        mBinding.backBtn.setOnClickListener(v -> onBackPressed());

        FragmentManager manager = getSupportFragmentManager();
        // FragmentPagerAdapter keeps the fragments it has already added and calls getItem only for
        // positions it has not created yet.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 maps to the corporate fragment. With getCount
                // returning 2, that is only position 1.
                return getFragment(0 == position? UserType.NATURE : UserType.CORPORATION);
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        mBinding.viewPager.setAdapter(fragmentPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // getTabAt returns null until setupWithViewPager has built the tabs from the adapter, so
        // these labels must be set after it.
        mBinding.tabLayout.getTabAt(0).setText("个人登录");
        mBinding.tabLayout.getTabAt(1).setText("法人登录");
    }

    private BaseFragment getFragment(UserType type){
        if(UserType.CORPORATION == type){
            if(null == corpLoginFrg){
                corpLoginFrg = new MsaCorpLoginFragment();
            }
            return corpLoginFrg;
        }else{
            if(null == naturalLoginFrg){
                naturalLoginFrg = new MsaNatureLoginFragment();
            }
            return naturalLoginFrg;
        }
    }

}
