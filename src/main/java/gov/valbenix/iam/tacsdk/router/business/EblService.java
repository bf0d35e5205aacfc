/*
 * Resolved through ARouter as an IProvider; the caller supplies the activity eblSign uses.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 电子证照模块
 */
public interface EblService extends IProvider {

    void eblSign(Activity activity);
}
