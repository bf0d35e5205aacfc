/*
 * Entry activity for changing a login password. It reads the login number from the LoginNumber
 * intent extra and builds a NATURE Transaction carrying that number and the stored token serial.
 * It then shows ResetPasswordFrg with that transaction in the content container. If the extra is
 * missing, the login number is null.
 */
package com.wellarel.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.wellarel.R;

import gov.valbenix.iam.tacsdk.api.Transaction;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.utils.NavigationUtils;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

/**
 *
 *  * 描    述: 修改登录密码
 *  * 注释：作为入口，包含修改登录密码功能
 */
public class MsaModifyPwdActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msa_modify_pwd);

        String loginNumber = getIntent().getStringExtra("LoginNumber");
        Transaction transaction = Transaction.newInstance(UserType.NATURE, 6);
        transaction.setLoginNumber(loginNumber);
        // getLoginToken's result is dereferenced directly, so a stored login token must exist when
        // this activity is created.
        transaction.setTokenSno(SpUtil.getLoginToken().getTokenSNO());
        ResetPasswordFrg frg = ResetPasswordFrg.newInstance();
        frg.setTransaction(transaction);

        NavigationUtils.replaceFragment(this, android.R.id.content, frg);
    }
}
