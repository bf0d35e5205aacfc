/*
 * An ARouter IProvider. The download and open calls report through callbacks, untyped for the
 * download and Integer for open, while getLocalCtid and both deletes answer synchronously.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

/**
 * CTID 网证模块
 */
public interface ICtidService extends IProvider {

    void downloadCtidByToken(Activity activity, Callback callback);

    void showCtid(Activity activity);

    void openCtid(Activity activity, Callback<Integer> callback);

    String getLocalCtid();

    boolean deleteCurrentUsersCtid();

    boolean deleteLocalCtid();
}
