/*
 * Hosts the two registration pages in a tabbed ViewPager: position 0 is the natural-person form
 * and position 1 the corporate form. The adapter asks getFragment for pages, which creates each
 * fragment once and keeps it in a field. The tab labels are set after setupWithViewPager because
 * that call builds the tabs from the adapter.
 */
package com.wellarel.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellarel.R;
import com.wellarel.databinding.ActivityRegisterBinding;

public class RegisterActivity extends AppCompatActivity {

    private ActivityRegisterBinding mBinding;

    private Fragment natureRegisterFrg;
    private Fragment corpRegisterFrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);


        mBinding.backBtn.setOnClickListener(v -> onBackPressed());

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Override
            public int getCount() {
                // Must stay in step with the two tabs labelled below and the two branches of
                // getFragment.
                return 2;
            }
        };

        mBinding.viewPager.setAdapter(adapter);

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tabLayout.getTabAt(0).setText("个人注册");
        mBinding.tabLayout.getTabAt(1).setText("法人注册");
    }

    private Fragment getFragment(int position) {
        // Any position other than 0 falls to the corporate page, so the count of 2 is what keeps
        // the mapping one to one.
        if (position == 0) {
            if (natureRegisterFrg == null) {
                natureRegisterFrg = new MsaNatureRegisterFragment();
            }
            return natureRegisterFrg;

        } else {
            if (corpRegisterFrg == null) {
                corpRegisterFrg = new MsaCorpRegisterFragment();
            }
            return corpRegisterFrg;
        }
    }
}
