/*
 * An ARouter IProvider whose openEssc works from the calling Activity.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 电子社保卡模块
 */
public interface IEsscService extends IProvider {

    void openEssc(Activity activity);
}
