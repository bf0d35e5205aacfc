/*
 * Router-registered basis service at /wellarel/basic. init does nothing, and openProfile starts
 * UserInfoActivity from the supplied context with a plain explicit intent.
 */
package com.wellarel;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellarel.ui.UserInfoActivity;

import gov.valbenix.iam.tacsdk.router.business.IBasisService;

@Route(path = "/wellarel/basic")
public class BasicServiceImpl implements IBasisService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openProfile(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }
}
