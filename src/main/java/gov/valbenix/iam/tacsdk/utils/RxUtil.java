/*
 * Builds the SDK's Retrofit client and wraps its Rx calls with shared response handling. init or
 * initCaa must run first: they store the application, build the Retrofit against a "tacs-app/"
 * base path and create the TacSdkService that getTacSdkService returns. Callers compose a
 * netTransformer onto a Msg stream. It binds the stream to an Activity, Fragment or RxViewModel
 * lifetime, then mapMsgResult refreshes the token on one response code, forces login on another,
 * validates each Msg, drives loading UI and, for Activities, retries once after a face check.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import gov.valbenix.iam.rx.RxLifecycle;
import gov.valbenix.iam.tacsdk.R;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.NeedFaceAuthException;
import gov.valbenix.iam.tacsdk.api.NeedLoginException;
import gov.valbenix.iam.tacsdk.api.OpenCtidException;
import gov.valbenix.iam.tacsdk.api.TacSdkService;
import gov.valbenix.iam.tacsdk.base.vm.RxViewModel;
import gov.valbenix.iam.tacsdk.router.business.ICtidService;
import gov.valbenix.iam.tacsdk.router.business.IVPNService;
import gov.valbenix.iam.tacsdk.rpc.converter.CustomGsonConverterFactory;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.transport.ACLConverter;
import gov.valbenix.iam.tacsdk.rpc.transport.SecOkHttpInterceptor;
import gov.valbenix.iam.tacsdk.rpc.transport.sec.Access;
import gov.valbenix.iam.tacsdk.widget.MyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxUtil {
    private static final String TAG = "RxUtil";
    private static final long DEFAULT_CONN_TIMEOUT = 10000;//10s
    private static final long DEFAULT_SOCKET_TIMEOUT = 15000;//15s

    /**
     * Set by init or initCaa and null until one of them runs; application and tacSdkService follow
     * the same rule.
     */
    private static Retrofit retrofit;
    private static Application application;
    private static TacSdkService tacSdkService;
    private static Access access;
    private static String UA;

    /**
     * serializeNulls writes null fields as JSON null instead of omitting them, and Date fields go
     * through DateGsonAdapter.
     */
    private static Gson buildGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Date.class, DateGsonAdapter.create())
                .create();
    }


    /**
     * 获取Retrofit
     */
    public static Retrofit getRetrofit(String apiHost) {
        // OkHttpClient 请求拦截
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            try {
                Log.i(TAG, message);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Runs on every request and adds the app and SDK version headers. The token header
                // is added only when a token can be read; any exception while reading it leaves
                // the token empty, so that header is omitted.
                String token = "";
                try {
                    token = SpUtil.getLoginToken().getTokenSNO();
                } catch (Exception e) {
                }
                Request.Builder builder = chain.request().newBuilder()
                        .addHeader("version", Utils.getVersionName(application))
                        .addHeader("InQDh4Gvz", Utils.getSDKVersionName());
                if (!TextUtils.isEmpty(token)) {
                    builder.addHeader("VYvBW2eq", token);
                }
                return chain.proceed(builder.build());
            }
        };

        // In debug builds both timeouts are ten times longer: 100 s to connect and 150 s to read,
        // instead of 10 s and 15 s.
        long connTmeout;
        long ioTmeout;
        if (TacSdk.isDebug()) {
            connTmeout = DEFAULT_CONN_TIMEOUT * 10;
            ioTmeout = DEFAULT_SOCKET_TIMEOUT * 10;
        } else {
            connTmeout = DEFAULT_CONN_TIMEOUT;
            ioTmeout = DEFAULT_SOCKET_TIMEOUT;
        }
        // OkHttp runs application interceptors in the order they are added, so headers are set
        // before SecOkHttpInterceptor sees the request, and the optional VPN interceptor added
        // below runs last.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(ioTmeout, TimeUnit.MILLISECONDS)
                .connectTimeout(connTmeout, TimeUnit.MILLISECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(SecOkHttpInterceptor.create())
                .addInterceptor(interceptor);

        // The VPN interceptor is added only when ARouter finds an IVPNService implementation.
        IVPNService vpnService = ARouter.getInstance().navigation(IVPNService.class);
        if (vpnService != null) {
            httpClientBuilder.addInterceptor(vpnService.createVPNInterceptor());
        }

        // Retrofit asks converter factories in registration order, so ACLConverter gets the first
        // chance at each type and the Gson factory handles whatever it declines.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(apiHost)
                .client(httpClientBuilder.build())
                .addConverterFactory(ACLConverter.Factory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(CustomGsonConverterFactory.create(buildGson()));
        return builder.build();
    }

    public static <T> ObservableTransformer<Msg<T>, Msg<T>> netTransformer() {
        // The cast selects the Activity overload, since a bare null would match the Activity,
        // RxViewModel and Fragment overloads alike. The result has no lifecycle binding and no
        // dialogs or redirects.
        return netTransformer((FragmentActivity) null);
    }

    /**
     * Activity 网络请求时的Rx处理
     */
    public static <T> ObservableTransformer<Msg<T>, Msg<T>> netTransformer(final Activity activity) {
        return new ObservableTransformer<Msg<T>, Msg<T>>() {
            @Override
            public ObservableSource<Msg<T>> apply(Observable<Msg<T>> upstream) {
                // Binding to onDestroy comes before mapMsgResult, so destroying the Activity
                // cancels the whole chain, including any token refresh and retry.
                if (activity != null) {
                    upstream = upstream.compose(RxLifecycle.with(activity).bindOnDestroy());
                }
                return mapMsgResult(upstream, activity);
            }
        };
    }

    /**
     * ViewModel 网络请求的Rx处理
     */
    public static <T> ObservableTransformer<Msg<T>, Msg<T>> netTransformer(final RxViewModel model) {
        return new ObservableTransformer<Msg<T>, Msg<T>>() {
            @Override
            public ObservableSource<Msg<T>> apply(Observable<Msg<T>> upstream) {
                // Loading and network errors are reported through the ViewModel's LiveData fields.
                // No Activity is passed, so login redirects, the CTID dialog and the face-auth
                // retry do not apply.
                if (model != null) {
                    upstream = upstream.compose(model.bindOnDestroy());
                }
                return mapMsgResult(upstream, null, model);
            }
        };
    }

    public static <T> ObservableTransformer<Msg<T>, Msg<T>> netTransformer(final Fragment fragment) {
        return new ObservableTransformer<Msg<T>, Msg<T>>() {
            @Override
            public ObservableSource<Msg<T>> apply(Observable<Msg<T>> upstream) {
                FragmentActivity activity = null;
                // A detached Fragment has no Activity, so the stream is then neither bound to a
                // lifetime nor given any dialog or redirect handling.
                if (fragment != null && fragment.getActivity() != null) {
                    activity = fragment.getActivity();
                    if (activity != null) {
                        upstream = upstream.compose(RxLifecycle.with(fragment).bindOnDestroy());
                    }
                }
                return mapMsgResult(upstream, fragment != null ? activity : null);
            }
        };

    }

    private static <T> Observable<Msg<T>> mapMsgResult(Observable<Msg<T>> upstream, final Activity act) {
        return mapMsgResult(upstream, act, null);
    }

    /**
     * The order of steps matters. tokenRefresh may replace a response with a re-run of the request
     * before messageFilter validates it, and subscribeOn moves the network call to the io pool.
     * The side-effect hooks sit before observeOn, so they may run off the main thread; that is why
     * LiveData is updated with postValue and the CTID dialog goes through runOnUiThread.
     */
    private static <T> Observable<Msg<T>> mapMsgResult(Observable<Msg<T>> upstream, final Activity act, final RxViewModel model) {
        Observable<Msg<T>> re = upstream
                .<Msg<T>>flatMap(tokenRefresh(upstream, act))
                .map(RxUtil.<T>messageFilter())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Without a connection the subscription is disposed at once, which cancels
                        // the request. No loading UI appears and neither doOnError nor
                        // doOnComplete fires; only the network-error toast is shown.
                        if (!Utils.isNetConnect(getApplication())) {
                            disposable.dispose();
                            if (model != null) {
                                model.showToast.postValue(getApplication().getString(R.string.tacsdk_toast_network_error));
                            }
                            if (act != null) {
                                Toast.makeText(getApplication(), R.string.tacsdk_toast_network_error, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (act != null) {
                                MyDialog.showProgress(act, "正在加载…");
                            }
                            if (model != null) {
                                model.showLoading.postValue(true);
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (model != null) {
                            model.showLoading.postValue(false);
                        }
                        if (act != null) {
                            MyDialog.dismissProgress();
                            // Login failures raised by tokenRefresh end here: the session is
                            // cleared, the login screen is opened and the calling Activity is
                            // closed. With only a ViewModel, the loading flag is cleared and
                            // nothing else happens.
                            if (throwable instanceof NeedLoginException) {
                                TacSdk.logout();
                                TacSdk.openLoginActivity(act);
                                act.finish();
                            } else if (throwable instanceof OpenCtidException) {
                                act.runOnUiThread(() -> {
                                    ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
                                    if (ctidService != null) {
                                        MyDialog.RoundDialog.Builder builder = new MyDialog.RoundDialog.Builder(act);
                                        builder.setMessage("证件信息不正确，请检查证件信息。或还没有开通CTID网证，请开通")
                                                .setPositiveButton("开通CTID网证", (dialog, which) -> {
                                                    ctidService.openCtid(act, null);
                                                    dialog.dismiss();
                                                })
                                                .setNegativeButton("检查证件信息", (dialog, which) -> {
                                                    dialog.dismiss();
                                                })
                                                .show();
                                    }
                                });
                            }
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (model != null) {
                            model.showLoading.postValue(false);
                        }
                        if (act != null) {
                            MyDialog.dismissProgress();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        // retryWhen sits after doOnError, so the progress dialog is already dismissed when a
        // face-auth error triggers a retry. The retry re-subscribes the whole chain, which shows
        // the dialog again.
        if (act != null) {
            re = re.retryWhen(faceAuth(act));
        }
        return re;
    }


    private static <T> Function<? super Msg<T>, Msg<T>> messageFilter() {
        return new Function<Msg<T>, Msg<T>>() {
            @Override
            public Msg<T> apply(Msg<T> msg) throws Exception {
                //tips msg is error , raise throws
                msg.validate();
                return msg;
            }
        };
    }

    private static <T> Function<? super Msg<T>, ? extends ObservableSource<Msg<T>>> tokenRefresh(
            Observable<Msg<T>> upstream, Activity act
    ) {
        return new Function<Msg<T>, ObservableSource<Msg<T>>>() {
            @Override
            public ObservableSource<Msg<T>> apply(Msg<T> msg) throws Exception {
                // On code 80011 the stored refresh token is exchanged through delayToken, the new
                // token is saved, and the original request is subscribed again. The repeated
                // request's responses are not checked again here, so a second 80011 goes straight
                // to messageFilter. Code 80012 fails at once with NeedLoginException, and any
                // other code passes through as a single-item Observable.
                if ("80011".equals(msg.getCode())) {
                    String refreshToken = SpUtil.getLoginToken().getRefreshToken();
                    // Without a refresh token the session cannot be renewed, so the error goes to
                    // the login redirect in doOnError.
                    if (TextUtils.isEmpty(refreshToken)) {
                        throw new NeedLoginException("refreshToken 不存在");
                    }
                    // 刷新令牌后重新订阅原请求
                    return getTacSdkService()
                            .delayToken(refreshToken)
                            .flatMap(accessTokenMsg -> {
                                if (!accessTokenMsg.isOk()) {
                                    throw new NeedLoginException(accessTokenMsg);
                                }
                                // Saving the token before returning upstream lets the header
                                // interceptor put the new token on the repeated request.
                                SpUtil.setLoginToken(act, accessTokenMsg.getData());
                                return upstream;
                            });
                } else if ("80012".equals(msg.getCode())) {
                    throw new NeedLoginException(msg);
                }
                return Observable.just(msg);
            }
        };
    }

    public static TacSdkService getTacSdkService() {
        return tacSdkService;
    }

    /**
     * Only the scheme, host and port of url are kept; any path or query is dropped and replaced by
     * tacs-app/. HttpUrl.get throws IllegalArgumentException for an unparsable url, and by then
     * only application has been changed.
     */
    public static void init(Context context, String url, String cerName) {
        application = (Application) context.getApplicationContext();
        HttpUrl httpUrl = HttpUrl.get(url);
        retrofit = getRetrofit(new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .port(httpUrl.port())
                .addPathSegments("tacs-app/")
                .build().toString());
        CertUtils.loadCerFile(context, cerName);
        tacSdkService = retrofit.create(TacSdkService.class);
    }

    /**
     * Works like init, but loads the certificate by CAA code instead of by file name. Calling
     * either method again replaces the shared Retrofit and service.
     */
    public static void initCaa(Context context, String url, int caaCode) {
        application = (Application) context.getApplicationContext();
        HttpUrl httpUrl = HttpUrl.get(url);
        retrofit = getRetrofit(new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .port(httpUrl.port())
                .addPathSegments("tacs-app/")
                .build().toString());
        CertUtils.loadCerFileCaa(context, caaCode);
        tacSdkService = retrofit.create(TacSdkService.class);
    }

    public static Access getAccess() {
        return access;
    }


    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 需要人脸识别 错误拦截器
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> faceAuth(final Activity activity) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    // The counter lives in the function created for one retryWhen subscription, so
                    // each subscribed request gets at most one face-auth retry. A second
                    // NeedFaceAuthException, or any other error, is passed on.
                    int retryConut = 1;

                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof NeedFaceAuthException
                                && retryConut > 0) {
                            retryConut--;
                            // Any item emitted by the returned Observable makes retryWhen
                            // re-subscribe; an error from it ends the request with that error.
                            return checkCameraPermission(activity);
                        }
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }

    public static Observable checkCameraPermission(Activity activity) {
        final RxPermissions rxPermissions = new RxPermissions(activity);
        return rxPermissions
                .request(Manifest.permission.CAMERA)
                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Boolean granted) throws Exception {
                        // If the camera permission is denied, the retry ends with an ApiException
                        // instead of opening the face page.
                        if (granted) {
                            return toFacePage(activity);
                        }
                        return Observable.error(new ApiException("用户未授权[相机]"));
                    }
                });
    }

    public static Observable toFacePage(Activity activity) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Emits one item on success, which triggers the retry, and never completes. On
                // failure it errors and closes the calling Activity. Each listener removes itself,
                // so later auth results do not reach this stream.
                TacSdk.fastAuthRealMan(activity,
                        new TacSdk.OnAuthResultListener() {
                            @Override
                            public void onAuthSuccess() {
                                TacSdk.removeOnAuthResultListener(this);
                                emitter.onNext(new Object());
                            }

                            @Override
                            public void onAuthError(String resp) {
                                TacSdk.removeOnAuthResultListener(this);
                                emitter.onError(new ApiException(resp));
                                activity.finish();
                            }
                        });
            }
        });
    }
}
