/*
 * An ARouter IProvider whose openProfile needs only a Context, not an Activity.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户信息模块
 */
public interface IBasisService extends IProvider {

    void openProfile(Context context);
}
