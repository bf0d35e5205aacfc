/*
 * An ARouter IProvider whose openIsscPage needs only a Context, not an Activity.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 金鼎模块
 */
public interface IisscService extends IProvider {

    void openIsscPage(Context context);
}
