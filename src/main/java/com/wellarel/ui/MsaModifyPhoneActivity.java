/*
 * Sets its layout and then replaces the android.R.id.content container with a new
 * MsaModifyPhoneFragment every time onCreate runs.
 */
package com.wellarel.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellarel.R;

import gov.valbenix.iam.tacsdk.utils.NavigationUtils;

public class MsaModifyPhoneActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msa_modify_phone);

        NavigationUtils.replaceFragment(this, android.R.id.content, new MsaModifyPhoneFragment());
    }
}
