/*
 * An ARouter IProvider for device authenticators. getFidoType turns a name into an opaque type
 * object, which isUserRegister, register and unRegister then take. isUserRegister answers as an
 * Observable of Msg, while register and unRegister answer through callbacks. onActivityResult
 * hands the module an activity result and its data.
 */
package gov.valbenix.iam.tacsdk.router.business;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

import io.reactivex.Observable;

/**
 * FIDO 认证模块（指纹、手势、人脸、声纹）
 */
public interface IFidoService extends IProvider {

    void initUrl(String fidoUrl);

    boolean isSupportFingerprint();

    boolean isSupportGesture();

    boolean isSupportFace();

    boolean isSupportVoice();

    /**
     * The module's type for a name: "FINGER", "GESTURE", "FACE_LOCAL" or "VOICE_REMOTE".
     */
    Object getFidoType(String name);

    Observable<Msg<Boolean>> isUserRegister(Activity activity, String userId, Object fidoType);

    void register(Activity activity, String userId, Object fidoType, Callback callback);

    void unRegister(Activity activity, String userId, Object fidoType, Callback callback);

    void onActivityResult(int resultCode, Intent data);
}
