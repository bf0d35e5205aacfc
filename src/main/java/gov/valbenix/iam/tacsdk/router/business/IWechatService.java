/*
 * An ARouter IProvider; initEblMiniProgramType takes a flag for the production environment.
 */
package gov.valbenix.iam.tacsdk.router.business;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 微信模块
 */
public interface IWechatService extends IProvider {

    void initEblMiniProgramType(boolean isProd);
}
