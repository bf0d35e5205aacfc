/*
 * initSdk takes the Application; the other calls key on a cert key, and binding or unbinding also
 * needs a ticket.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 免密登录模块
 */
public interface IHoofooService extends IProvider {

    void initSdk(Application application);

    boolean isPrepared(String certKey);

    void bindUser(String certKey, String ticket);

    void unbindUser(String certKey, String ticket);
}
