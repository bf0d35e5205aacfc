package gov.valbenix.iam.tacsdk.router.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

/**
 * 活体检测（人脸采集）与身份证 NFC 读取模块
 */
public interface ISenstimeService extends IProvider {

    void senstimeInit(Context context);

    /**
     * Version of the liveness control, sent with every face image.
     */
    String getVersion();

    /**
     * Captures a face; the callback gets the image bytes.
     */
    void goToGetFaceImg(Activity activity, Callback<byte[]> callback);

    /**
     * As goToGetFaceImg, without toasts.
     */
    void goToGetFaceImgNoToast(Activity activity, Callback<byte[]> callback);

    void cancel();

    /**
     * Captures a face and has the server re-check the logged-in user with it; the result goes to
     * the listener and to those added with addOnAuthResultListener.
     */
    void fastAuthRealMan(Activity activity, TacSdk.OnAuthResultListener listener);

    void addOnAuthResultListener(TacSdk.OnAuthResultListener listener);

    void removeOnAuthResultListener(TacSdk.OnAuthResultListener listener);

    Intent getIDCardNFCReaderActivityIntent(Context context, byte[] randomData);
}
