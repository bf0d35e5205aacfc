/*
 * Registered as a router service at "/senstime/service", this class captures a face image through
 * a silent liveness activity once camera and storage permissions are granted, and returns the
 * bytes through a Callback. fastAuthRealMan chains that capture into a network reauthentication
 * request. The image is Base64-encoded and sent with the stored login token and the liveness SDK
 * version. The outcome goes to every listener in a shared set that is guarded by its own lock, and
 * notifications run on the Android main thread. The remaining methods delegate to the liveness SDK
 * or the NFC reader activity.
 */
package gov.valbenix.iam.third.tac_module_senstime;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;

import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.PermissionsUtils;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;
import gov.valbenix.iam.tacsdk.utils.rx_start_activity_for_result_util.RxCallBackUtil;
import gov.valbenix.iam.third.tac_module_senstime.liveness.silent.SilentLivenessActivity;
import gov.valbenix.iam.third.tac_module_senstime.liveness.silent.SilentLivenessImageHolder;
import gov.valbenix.iam.third.tac_module_senstime.ui.IDCardNFCReaderActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

@Route(path = "/senstime/service")
public class SenstimeServiceImpl implements ISenstimeService {
    /**
     * Equals 30 * 1024 = 30720.
     */
    public static final int FACE_IMG_MAX_SIZE = 30 * 1024;

    @Override
    public String getVersion() {
        return SilentLivenessApi.getVersion();
    }

    @Override
    public void goToGetFaceImg(Activity activity, Callback callback) {
        // Capture starts only after both listed permissions are granted; otherwise the inner
        // onFailed runs and no activity is launched.
        PermissionsUtils.getPermissions(activity, new Callback() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(activity, SilentLivenessActivity.class);
                // The result code 0x5555 is the one both capture methods pass; the emitted Intent
                // is not read, because the image comes from the static holder below.
                RxCallBackUtil.getInstance().startForResult(activity, intent, 0x5555).subscribe(new Observer<Intent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent intent) {
                        // The image is taken from a static holder that the liveness activity
                        // fills, so a null here means the activity finished without producing an
                        // image, for example when it was backed out of, and that is reported as a
                        // verification failure.
                        byte[] imageData = SilentLivenessImageHolder.getImageData();
                        if (imageData != null) {
                            callback.onSuccess(imageData);
                        } else {
                            callback.onFailed(activity.getString(R.string.tacsdk_face_verify_faield));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the result stream gives the user a toast and the caller the
                        // same failure string as the null-image case, so callers cannot tell the
                        // two apart.
                        Toast.makeText(activity, R.string.tacsdk_face_verify_faield, Toast.LENGTH_SHORT).show();
                        callback.onFailed(activity.getString(R.string.tacsdk_face_verify_faield));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onFailed(String extraMsg) {
                // A permission refusal shows a toast, and the caller's callback gets the failure.
                Toast.makeText(activity, R.string.tacsdk_permission_request_failed, Toast.LENGTH_SHORT).show();
                callback.onFailed(activity.getString(R.string.tacsdk_permission_request_failed));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Follows the same path as goToGetFaceImg, but neither a capture error nor a permission
     * refusal shows a toast; only the callback learns of it.
     */
    @Override
    public void goToGetFaceImgNoToast(Activity activity, Callback callback) {
        PermissionsUtils.getPermissions(activity, new Callback() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(activity, SilentLivenessActivity.class);
                RxCallBackUtil.getInstance().startForResult(activity, intent, 0x5555).subscribe(new Observer<Intent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent intent) {
                        byte[] imageData = SilentLivenessImageHolder.getImageData();
                        if (imageData != null) {
                            callback.onSuccess(imageData);
                        } else {
                            callback.onFailed(activity.getString(R.string.tacsdk_face_verify_faield));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(activity.getString(R.string.tacsdk_face_verify_faield));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onFailed(String extraMsg) {
                callback.onFailed(activity.getString(R.string.tacsdk_permission_request_failed));
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void cancel() {
        // Delegates straight to the liveness SDK's own cancel.
        SilentLivenessApi.cancel();
    }

    @Override
    public void fastAuthRealMan(Activity activity, TacSdk.OnAuthResultListener l) {
        // A null listener is skipped. A given listener is kept only once, because the set is a
        // HashSet. It is not removed after this call, so later fastAuthRealMan calls and other
        // notifications still reach it until removeOnAuthResultListener is called.
        if (l != null) {
            addOnAuthResultListener(l);
        }
        // If no face image is obtained, this request is never sent and listeners are told the
        // capture failure.
        goToGetFaceImg(activity, new Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] faceImg) {
                // Base64.DEFAULT wraps the output with line breaks, and that wrapped text is what
                // the request sends.
                String encodedImage = Base64.encodeToString(faceImg, Base64.DEFAULT);

                // Any exception while reading the stored login token counts as no token. Then
                // nothing is sent and listeners are told the failure.
                String accessToken = null;
                try {
                    accessToken = SpUtil.getLoginToken().getTokenSNO();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (accessToken == null) {
                    notifyAuthResultListener(false, "尚未登录");
                    return;
                }
                // The request carries the token, the SDK version string from getVersion and the
                // encoded image; netTransformer ties it to the activity passed in.
                RxUtil.getTacSdkService().natureReauthRealMan(accessToken, getVersion(), encodedImage)
                        .compose(RxUtil.netTransformer(activity))
                        .subscribe(new MsgObserver<Void>(false, true) {
                            @Override
                            public void onData(Void ret) {
                                // Success gives the user a toast and the listeners an empty
                                // message.
                                Toast.makeText(activity, "实人认证成功", Toast.LENGTH_SHORT).show();
                                notifyAuthResultListener(true, "");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base handling runs first; listeners then get the exception's
                                // message, which may be null.
                                super.onError(e);
                                notifyAuthResultListener(false, e.getMessage());
                            }
                        });
            }

            @Override
            public void onFailed(String extraMsg) {
                // The message forwarded is the capture failure string, which is either the
                // permission-refused text or the face-verify-failed text.
                notifyAuthResultListener(false, extraMsg);
            }
        });
    }

    /**
     * All reads and writes lock on this set itself. HashSet keeps no order, so the order in which
     * listeners are called is not fixed.
     */
    private Set<TacSdk.OnAuthResultListener> authResultListeners = new HashSet<>();

    @Override
    public void addOnAuthResultListener(TacSdk.OnAuthResultListener l) {
        synchronized (authResultListeners) {
            authResultListeners.add(l);
        }
    }

    @Override
    public void removeOnAuthResultListener(TacSdk.OnAuthResultListener l) {
        synchronized (authResultListeners) {
            authResultListeners.remove(l);
        }
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void senstimeInit(Context context) {
    }

    @Override
    public Intent getIDCardNFCReaderActivityIntent(Context context, byte[] faceImg) {
        // Delegates to the activity's factory, passing the face bytes through unchanged.
        return IDCardNFCReaderActivity.newIntent(context, faceImg);
    }

    /**
     * The listener calls are posted through the main-thread scheduler, so they run on the Android
     * main thread rather than on the thread that reported the result.
     */
    public synchronized void notifyAuthResultListener(boolean authSuccess, String msg) {
        Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // Iteration holds the set's lock, as add and remove do, so the set can't change
                    // while it is copied; listeners run on the copy and may remove themselves.
                    synchronized (authResultListeners) {
                        // The array copy lets a listener add or remove itself during the loop: the
                        // lock is reentrant on the same thread, and the copy means the set is
                        // never changed while it is being iterated.
                        for (TacSdk.OnAuthResultListener l : authResultListeners.toArray(new TacSdk.OnAuthResultListener[0])) {
                            // One flag picks the callback for every listener, and msg is passed
                            // only on failure.
                            if (authSuccess) {
                                l.onAuthSuccess();
                            } else {
                                l.onAuthError(msg);
                            }
                        }
                    }
                });
    }


}
