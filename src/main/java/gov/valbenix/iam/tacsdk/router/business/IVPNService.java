/*
 * An ARouter IProvider whose only method builds an OkHttp Interceptor for the caller's client.
 */
package gov.valbenix.iam.tacsdk.router.business;

import com.alibaba.android.arouter.facade.template.IProvider;

import okhttp3.Interceptor;

/**
 * VPN 模块：给 SDK 的网络请求加一层拦截
 */
public interface IVPNService extends IProvider {

    Interceptor createVPNInterceptor();
}
