/*
 * Exposes the SDK's public API as static methods on one final class. init or initCaa must run
 * first: each sets up ARouter, the Rx lifecycle hooks, SpUtil storage and the RxUtil request
 * layer, then looks up optional feature modules through ARouter and caches the login, liveness,
 * ISSC and ESSC services in static fields. Later calls read those fields and, when a module is
 * absent, fall back to SpUtil and Manager for login state, show a toast, or do nothing. Feature
 * pages are opened by ARouter path after a login check made through isLogin. Most remaining
 * methods forward their arguments to one request on RxUtil.getTacSdkService(), apply
 * netTransformer and subscribe the caller's observer, so results arrive asynchronously.
 */
package gov.valbenix.iam.tacsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;

import gov.valbenix.iam.rx.RxLifecycle;
import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.UserType;
import gov.valbenix.iam.tacsdk.router.business.EblService;
import gov.valbenix.iam.tacsdk.router.business.IBasisService;
import gov.valbenix.iam.tacsdk.router.business.ICtidService;
import gov.valbenix.iam.tacsdk.router.business.IEsscService;
import gov.valbenix.iam.tacsdk.router.business.IFidoService;
import gov.valbenix.iam.tacsdk.router.business.IHoofooService;
import gov.valbenix.iam.tacsdk.router.business.ILoginService;
import gov.valbenix.iam.tacsdk.router.business.ISenstimeService;
import gov.valbenix.iam.tacsdk.router.business.IWechatService;
import gov.valbenix.iam.tacsdk.router.business.IisscService;
import gov.valbenix.iam.tacsdk.rpc.msg.Agenter;
import gov.valbenix.iam.tacsdk.rpc.msg.AutonymClass;
import gov.valbenix.iam.tacsdk.rpc.msg.Callback;
import gov.valbenix.iam.tacsdk.rpc.msg.CertType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTask;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpType;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpTypeMap;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Msg;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.rpc.msg.Token;
import gov.valbenix.iam.tacsdk.utils.DeviceUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;
import gov.valbenix.iam.tacsdk.utils.RxUtil;
import gov.valbenix.iam.tacsdk.utils.SpUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import okhttp3.HttpUrl;

/**
 * @Description: 对外接口类
 */

public final class TacSdk {

    private static final String TAG = "TacSdk";

    /**
     * Application context captured by init or initCaa. It is null until one of them runs, and it
     * is the object ARouter, RxLifecycle, SpUtil, RxUtil and the optional modules are set up with.
     */
    public static Application app;
    /**
     * Read only inside init and initCaa, where it decides whether ARouter logging is opened.
     * setDebug must therefore run before init to have that effect.
     */
    private static boolean debug = false;
    /**
     * Resolved at the end of init or initCaa and null when no login module is registered. isLogin,
     * getLoginUserType, logout and the listener methods switch to SpUtil and Manager on null; the
     * open-login methods do nothing.
     */
    private static ILoginService loginService;
    /**
     * Assigned inside its own try block before senstimeInit runs. It can therefore be non-null
     * even when that init call threw, and it keeps its old value if the lookup itself throws.
     */
    private static ISenstimeService senstimeService;
    /**
     * Looked up but not initialised by init. openIsscPage and openEssc are the only methods in
     * this class that read these two fields.
     */
    private static IisscService iisscService;
    private static IEsscService esscService;


    /**
     * 初始化 TAC SDK
     *
     * @param context
     * @param loginUrl WEB Server地址
     * @param appKey
     */
    public static void init(Context context, String loginUrl, String appKey) {
        // Only the application context is kept, so an Activity passed in is not stored. The cast
        // requires the application context to be an Application.
        app = (Application) context.getApplicationContext();
        // Checked before ARouter.init so that logging is switched on for the initialisation
        // itself.
        if (isDebug()) {
            ARouter.openLog();
        }
        ARouter.init(app); // 尽可能早，推荐在Application中初始化
        // These set-up steps come before any lookup or request because isLogin reads SpUtil and
        // every request method goes through RxUtil.
        RxLifecycle.injectRxLifecycle(app);
        SpUtil.init(app);
        // RxUtil receives the login URL and app key here. The request methods below read them back
        // indirectly through getTacSdkService.
        RxUtil.init(app, loginUrl, appKey);
        // PROD is chosen only when the production host name occurs anywhere in the loginUrl
        // string. Any other URL selects TEST, whose fidoUrl is never assigned in this class and
        // stays null from the builder.
        Env env = Env.PROD;
        if (!loginUrl.contains("login.gjzwfw.gov.cn")) {
            env = Env.TEST;
        } else {
            // Precondition for this branch: loginUrl parses as an http or https URL. The new URL
            // keeps scheme, host and port and replaces path and query with tacs-fido-ctrl/uaf. For
            // example, an https login URL on port 443 with path /login gives the same host with
            // path /tacs-fido-ctrl/uaf; OkHttp leaves the default port out of the string.
            HttpUrl url = HttpUrl.parse(loginUrl);
            HttpUrl newUrl = new HttpUrl.Builder().host(url.host()).scheme(url.scheme()).port(url.port())
                    .addPathSegments("tacs-fido-ctrl/uaf").build();
            // Env constants live for the whole process, so this value stays on PROD for any later
            // call of init or initCaa.
            env.getParam().setFidoUrl(newUrl.toString());
        }

        // The FIDO module is given the URL chosen above, which is null under TEST.
        IFidoService fidoService = ARouter.getInstance().navigation(IFidoService.class);
        if (fidoService != null) {
            fidoService.initUrl(env.getParam().fidoUrl);
        }
        // The flag passed to the WeChat module is true only under PROD.
        IWechatService wechatService = ARouter.getInstance().navigation(IWechatService.class);
        if (wechatService != null) {
            wechatService.initEblMiniProgramType(env == Env.PROD);
        }
        // Each third-party start-up is wrapped in catch Throwable. Any exception or error from it
        // is printed, and init goes on to the next step.
        try {
            IHoofooService hoofooService = ARouter.getInstance().navigation(IHoofooService.class);
            if (hoofooService != null) {
                hoofooService.initSdk(app);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // The lookup result is kept even if senstimeInit throws afterwards, because the
            // assignment happens first.
            senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);
            if (senstimeService != null) {
                senstimeService.senstimeInit(app);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // These lookups come last. If an uncaught exception is thrown earlier in init, they stay
        // unset: login state then falls back to SpUtil and Manager, the ISSC page does nothing
        // and the ESSC page says its module is not loaded.
        loginService = ARouter.getInstance().navigation(ILoginService.class);
        iisscService = ARouter.getInstance().navigation(IisscService.class);
        esscService = ARouter.getInstance().navigation(IEsscService.class);
    }

    /**
     * 初始化 TAC CAA SDK
     *
     * @param context
     * @param loginUrl
     * @param caaType  区分APP类型
     */
    public static void initCaa(Context context, String loginUrl, int caaType) {
        // Runs the same sequence as init. The one difference is that RxUtil is set up with an
        // app-type number instead of an app key.
        app = (Application) context.getApplicationContext();
        if (isDebug()) {
            ARouter.openLog();
        }
        ARouter.init(app); // 尽可能早，推荐在Application中初始化
        RxLifecycle.injectRxLifecycle(app);
        SpUtil.init(app);
        // caaType is handed to RxUtil unchanged; this class does not interpret it.
        RxUtil.initCaa(app, loginUrl, caaType);
        Env env = Env.PROD;
        if (!loginUrl.contains("login.gjzwfw.gov.cn")) {
            env = Env.TEST;
        } else {
            HttpUrl url = HttpUrl.parse(loginUrl);
            HttpUrl newUrl = new HttpUrl.Builder().host(url.host()).scheme(url.scheme()).port(url.port())
                    .addPathSegments("tacs-fido-ctrl/uaf").build();
            env.getParam().setFidoUrl(newUrl.toString());
        }

        IFidoService fidoService = ARouter.getInstance().navigation(IFidoService.class);
        if (fidoService != null) {
            fidoService.initUrl(env.getParam().fidoUrl);
        }
        IWechatService wechatService = ARouter.getInstance().navigation(IWechatService.class);
        if (wechatService != null) {
            wechatService.initEblMiniProgramType(env == Env.PROD);
        }
        try {
            IHoofooService hoofooService = ARouter.getInstance().navigation(IHoofooService.class);
            if (hoofooService != null) {
                hoofooService.initSdk(app);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            senstimeService = ARouter.getInstance().navigation(ISenstimeService.class);
            if (senstimeService != null) {
                senstimeService.senstimeInit(app);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // As in init, these three fields are resolved last and stay unset if an earlier uncaught
        // exception ends the method.
        loginService = ARouter.getInstance().navigation(ILoginService.class);
        iisscService = ARouter.getInstance().navigation(IisscService.class);
        esscService = ARouter.getInstance().navigation(IEsscService.class);
    }

    public static boolean isDebug() {
        // Only the stored flag is reported. Changing it after init does not switch ARouter logging
        // on or off.
        return debug;
    }

    public static void setDebug(boolean debug) {
        TacSdk.debug = debug;
    }

    /**
     * 判断用户是否已登录。
     *
     * @return true：已登录；false：未登录。
     */
    public static boolean isLogin() {
        // With no login module, the flag stored by SpUtil is the only source of login state.
        if (loginService == null) {
            return SpUtil.getIsLogin();
        }
        return loginService.isLogin();
    }

    /**
     * 打开登录界面。
     * 在 Activity 或 Service 上下文中使用时，需要指定 Context 为 Activity。
     *
     * @param context
     */
    public static void openLoginActivity(Context context) {
        // With no login module registered, this and the two methods below return silently: no page
        // opens and no toast appears.
        if (loginService != null) {
            loginService.openLoginActivity(context);
        }
    }

    /**
     * 打开个人用户登录界面
     *
     * @param context
     */
    public static void openNatureLoginActivity(Context context) {
        if (loginService != null) {
            loginService.openNatureLoginPage(context);
        }
    }

    /**
     * 打开机构用户登录界面
     *
     * @param context
     */
    public static void openCorpLoginActivity(Context context) {
        if (loginService != null) {
            loginService.openCorpLoginPage(context);
        }
    }

    public static void openLoginUserProfileActivity(Activity activity) {
        // The basis module is looked up on every call instead of being cached in a field like the
        // login module.
        ARouter.getInstance().navigation(IBasisService.class).openProfile(activity);
    }

    /**
     * 获取当前用户的账号类型
     */
    @Deprecated
    public static UserType getLoginUserType() {
        // Without the login module, the value comes from the type SpUtil stored for the last
        // login.
        if (loginService == null) {
            return SpUtil.getLastLoginType();
        }
        return loginService.getLoginUserType();
    }


    /**
     * 获取自然人可见的个人信息
     */
    public static void getNatureUserInfo(Activity activity, MsgObserver<NaturalUser> observer) {
        // The token serial number is read from SpUtil at call time, so a login with a saved token
        // must exist before calling. The activity goes to netTransformer along with the request.
        RxUtil.getTacSdkService().natureGetInfo(SpUtil.getLoginToken().getTokenSNO())
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 获取机构可见的个人信息
     */
    public static void getCorpUserInfo(Activity activity, MsgObserver<CorpUser> observer) {
        // Uses the same stored token as getNatureUserInfo but asks for the corporate view of the
        // user.
        RxUtil.getTacSdkService().corpGetInfo(SpUtil.getLoginToken().getTokenSNO())
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 根据token获取当前登录子系统类型
     *
     * @param activity
     * @param callback
     */
    public static void getTokenUserType(Activity activity, Callback<String> callback) {
        // A missing token or an empty serial number fails at once through callback.onFailed, with
        // no network call. SpUtil is read again for each check and for the request below.
        if (SpUtil.getLoginToken() == null || TextUtils.isEmpty(SpUtil.getLoginToken().getTokenSNO())) {
            callback.onFailed("获取 TokenSNO 失败");
            return;
        }
        RxUtil.getTacSdkService().getToken(SpUtil.getLoginToken().getTokenSNO())
                .compose(RxUtil.netTransformer(activity))
                .subscribe(new MsgObserver<Token>() {
                    @Override
                    protected void onData(Token data) {
                        callback.onSuccess(data.getSubjectType());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so MsgObserver's own error handling still
                        // happens before the callback is told.
                        super.onError(e);
                        callback.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * 获取ticket，第三方应用验证登录的标识
     */
    public static Observable<String> getTicket() {
        // When not logged in, an error Observable with code "400" is returned; the caller sees the
        // ApiException only when it subscribes, and no request is made.
        if (!isLogin()) {
            Msg msg = new Msg();
            msg.setCode("400");
            msg.setMsg("尚未登录");
            return Observable.error(new ApiException(msg));
        }
        String token = SpUtil.getLoginToken().getTokenSNO();
        // Uses the transformer overload without an Activity, since none is available here.
        return RxUtil.getTacSdkService().getTicket(token).compose(RxUtil.netTransformer()).map(new Function<Msg<String>, String>() {
            @Override
            public String apply(Msg<String> stringMsg) throws Exception {
                // validate runs before the payload is unwrapped. Anything it throws inside map
                // reaches the subscriber as onError, not as a value.
                stringMsg.validate();
                return stringMsg.getData();
            }
        });
    }

    /**
     * 获取Token，第三方应用验证登录的标识
     */
    public static String getToken() {
        // Returns null instead of throwing when not logged in, so callers must check for null.
        if (!isLogin()) {
            return null;
        }
        // The serial number comes straight from storage; no request checks that it is still valid.
        return SpUtil.getLoginToken().getTokenSNO();
    }

    /**
     * 退出登录。
     */
    public static void logout() {
        // Without a login module, this logs out locally and sends the server request only when
        // SpUtil reports a login and holds a token.
        if (loginService == null) {
            if (isLogin()) {
                if (SpUtil.getLoginToken() != null) {
                    // The request is fire-and-forget: both the result and any error are dropped by
                    // the empty handlers.
                    RxUtil.getTacSdkService().logout(SpUtil.getLoginToken().getTokenSNO())
                            .compose(RxUtil.netTransformer())
                            .subscribe(msg -> {

                            }, e -> {

                            });
                }
            }
            // Runs at once, without waiting for the server reply, so Manager notifies its
            // listeners even if the request later fails.
            Manager.getInst().onLogout();

        } else {
            // With a login module present, both the server call and the local state change are
            // left to that module.
            loginService.logout();
        }
    }

    /**
     * 添加用户状态变化监听器
     *
     * @param listener
     */
    public static void addOnStatusChangedListener(OnStatusChangedListener listener) {
        // The registry is chosen by whether loginService is set at the moment of the call. Add and
        // remove after init so that both reach the same registry; otherwise a listener added
        // before init sits with Manager, while its removal after init goes to the login module.
        if (loginService == null) {
            Manager.getInst().addOnStatusChangedListener(listener);
        } else {
            loginService.addOnStatusChangedListener(listener);
        }
    }

    /**
     * 删除用户状态变化监听器
     *
     * @param listener
     */
    public static void removeOnStatusChangedListener(OnStatusChangedListener listener) {
        if (loginService == null) {
            Manager.getInst().removeOnStatusChangedListener(listener);
        } else {
            loginService.removeOnStatusChangedListener(listener);
        }
    }


    /**
     * 快速实人认证
     *
     * @param activity
     * @param listener
     */
    public static void fastAuthRealMan(Activity activity, TacSdk.OnAuthResultListener listener) {
        // The login check comes before the module check. A logged-out user sees the login toast
        // even when the liveness module is missing.
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录，无法使用快速实人认证功能", Toast.LENGTH_SHORT).show();
            return;
        }

        if (senstimeService == null) {
            Toast.makeText(activity, "公安活体控件未载入", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is passed to the liveness module, which reports through it. The result does
        // not come back through the listener methods below.
        senstimeService.fastAuthRealMan(activity, listener);
    }

    /**
     * 添加实人认证结果监听器
     *
     * @param listener
     */
    public static void addOnAuthResultListener(OnAuthResultListener listener) {
        // Without the liveness module, adding and removing listeners are silent no-ops.
        if (senstimeService != null) {
            senstimeService.addOnAuthResultListener(listener);
        }
    }

    /**
     * 删除实人认证结果监听器
     *
     * @param listener
     */
    public static void removeOnAuthResultListener(OnAuthResultListener listener) {
        if (senstimeService != null) {
            senstimeService.removeOnAuthResultListener(listener);
        }
    }

    /**
     * 跳社保卡领取界面
     *
     * @param activity
     */
    public static void openEssc(Activity activity) {
        // The login check comes first, so the module-missing toast is shown only to logged-in
        // users.
        if (isLogin()) {
            if (esscService != null) {
                esscService.openEssc(activity);
            } else {
                Toast.makeText(activity, "社保卡模块未载入", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "尚未登录，无法使用电子社保卡功能", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 查询公安部港澳台证件信息
     *
     * @param activity
     */
    public static void niaSearchCertificateList(Activity activity) {
        // The activity is used only for the toast; the ARouter navigation is started without it.
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录，无法使用移民局相关功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // Navigation is by route path string, so the target page must be registered under exactly
        // this path.
        ARouter.getInstance().build("/tacsdk_nia/NIACertificateListActivity").navigation();
    }

    /**
     * 跳转移民局入出境记录查询（需要先登录）
     *
     * @param activity
     */
    public static void niaExitAndEntryRecord(Activity activity) {
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录，无法使用移民局相关功能", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/tacsdk_nia/NIASearchRecordActivity").navigation();
    }

    /**
     * 跳转移民局卡证进度查询（需要先登录）
     *
     * @param activity
     */
    public static void niaProgressSearch(Activity activity) {
        // Same pattern as the two methods above, with a shorter toast text.
        if (!isLogin()) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/tacsdk_nia/NiaRegistrationProgressActivity").navigation();
    }

    /**
     * 跳转移民局我的签证（需要先登录）
     *
     * @param activity
     */
    public static void niaVisa(Activity activity) {
        if (!isLogin()) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/tacsdk_nia/NiaVisaActivity").navigation();
    }

    /**
     * 跳转移民局我的签证全量信息（需要先登录）
     *
     * @param activity
     */
    public static void niaVisaAll(Activity activity) {
        if (!isLogin()) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/tacsdk_nia/NiaVisaAllInfoActivity").navigation();
    }

    /**
     * 下载电子证照（先进行快速实人认证）
     *
     * @param activity
     */
    public static void eblDownload(Activity activity) {
        // This login check also makes the one inside fastAuthRealMan pass, so a logged-out user
        // gets only this toast.
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is handed to fastAuthRealMan. If the liveness module is missing, that
        // method shows its toast and the listener is never called.
        TacSdk.fastAuthRealMan(activity, new OnAuthResultListener() {
            @Override
            public void onAuthSuccess() {
                // On success the download page opens with business type "101"; the display and
                // QR-login methods below use the same page with other type codes.
                ARouter.getInstance().build("/tacsdk_ebl/EblWebViewActivity")
                        .withString("businesstype", "101")
                        .navigation();
                // The listener removes itself after either outcome, so each call reacts to one
                // authentication result only.
                TacSdk.removeOnAuthResultListener(this);
            }

            @Override
            public void onAuthError(String msg) {
                TacSdk.removeOnAuthResultListener(this);
            }
        });
    }

    /**
     * 证照展示
     *
     * @param activity
     */
    public static void eblShowLicense(Activity activity) {
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // Unlike eblDownload, this opens the page directly, with no real-person authentication
        // first.
        ARouter.getInstance().build("/tacsdk_ebl/EblWebViewActivity")
                .withString("businesstype", "102")
                .navigation();
    }

    /**
     * 证照签章
     *
     * @param activity
     */
    public static void eblSign(Activity activity) {
        if (!isLogin()) {
            Toast.makeText(activity, "尚未登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ebl module is looked up on each call rather than cached.
        ARouter.getInstance().navigation(EblService.class).eblSign(activity);
    }

    /**
     * 二维码登录
     *
     * @param activity
     */
    public static void eblLogin(Activity activity, String qrCode) {
        // There is no login check here; the QR code is passed to the page unchanged under the key
        // QRcode.
        ARouter.getInstance().build("/tacsdk_ebl/EblWebViewActivity")
                .withString("businesstype", "112")
                .withString("QRcode", qrCode)
                .navigation();
    }

    /**
     * 跳金鼎界面
     *
     * @param context
     */
    public static void openIsscPage(Context context) {
        // When logged in but the ISSC module is missing, nothing happens and no toast is shown.
        if (isLogin()) {
            if (iisscService != null) {
                iisscService.openIsscPage(context);
            }
        } else {
            Toast.makeText(context, "先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开公积金账户列表(只适用自然人)
     *
     * @param context Context
     */
    public static void openFundsAccountList(Context context) {
        if (isLogin()) {
            // Three gates in order: logged in, last login type is NATURE (null fails), and the
            // stored natural-person account has cert type "111".
            UserType userType = SpUtil.getLastLoginType();
            if (userType == null || userType != UserType.NATURE) {
                Toast.makeText(context, "自然人才可使用此功能", Toast.LENGTH_SHORT).show();
                return;
            }

            // The constant is on the left, so a null cert type fails the check and shows the toast
            // instead of throwing.
            if (!"111".equals(SpUtil.getLoginNature().getAccount().getCertType())) {
                Toast.makeText(context, "此功能只支持证件类型为中华人民共和国居民身份证的用户", Toast.LENGTH_SHORT).show();
                return;
            }

            // The page is reached only when all three gates pass; each failed gate shows its own
            // toast and returns.
            ARouter.getInstance().build("/houseingfund/FundAccountsActivity").navigation();

        } else {
            Toast.makeText(context, "先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开公积金贷款账户列表(只适用自然人)
     *
     * @param context Context
     */
    public static void openLoanAccountList(Context context) {
        if (isLogin()) {
            // Same three gates as openFundsAccountList; only the target route differs.
            UserType userType = SpUtil.getLastLoginType();
            if (userType == null || userType != UserType.NATURE) {
                Toast.makeText(context, "自然人才可使用此功能", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!"111".equals(SpUtil.getLoginNature().getAccount().getCertType())) {
                Toast.makeText(context, "此功能只支持证件类型为中华人民共和国居民身份证的用户", Toast.LENGTH_SHORT).show();
                return;
            }
            ARouter.getInstance().build("/houseingfund/LoanAccountsActivity").navigation();

        } else {
            Toast.makeText(context, "先登录", Toast.LENGTH_SHORT).show();
        }
    }


    // **************************************** CTID相关 *******************************

    /**
     * 根据token下载Ctid证照（已登录）
     *
     * @param activity 上下文
     * @param callback 下载成功、失败回调
     */
    public static void downloadCtid(Activity activity, Callback callback) {
        // The CTID module is looked up on every call. If it is absent, nothing happens and the
        // callback is never called.
        ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
        if (ctidService != null) {
            // A null callback is replaced by one whose onSuccess does nothing, so the module
            // always receives a non-null callback.
            ctidService.downloadCtidByToken(activity, callback == null ? new Callback() {
                @Override
                public void onSuccess(Object value) {

                }
            } : callback);
        }
    }

    /**
     * 展示Ctid证照
     *
     * @param activity
     */
    public static void showCtid(Activity activity) {
        ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
        if (ctidService != null) {
            ctidService.showCtid(activity);
        }
    }

    /**
     * 根据颁发来源，展示对应Ctid证照
     *
     * @param activity   上下文
     * @param onAresults 结果回调
     */
    public static void openCtid(Activity activity, Callback<Integer> onAresults) {
        ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
        if (ctidService != null) {
            // onAresults is passed on unchanged, with no null replacement as in downloadCtid.
            ctidService.openCtid(activity, onAresults);
        }
    }


    /**
     * 获取本地Ctid证照
     */
    public static String getLocalCtid() {
        // Returns an empty string when the module is absent. Callers cannot tell that case from an
        // empty stored value.
        ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
        if (ctidService != null) {
            return ctidService.getLocalCtid();
        }
        return "";
    }

    /**
     * 删除 和登录用户绑定的 Ctid 信息（已登录）
     */
    public static boolean deleteCurrentUsersCtid() {
        // Needs a login and the NATURE user type from the deprecated getLoginUserType. It returns
        // false when either is missing or the module is absent.
        if (isLogin() && getLoginUserType() == UserType.NATURE) {
            ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
            if (ctidService != null) {
                return ctidService.deleteCurrentUsersCtid();
            }
        }
        return false;
    }


    /**
     * 删除本地 Ctid 信息
     */
    public static boolean deleteLocalCtid() {
        // Unlike deleteCurrentUsersCtid, this has no login or user-type check.
        ICtidService ctidService = ARouter.getInstance().navigation(ICtidService.class);
        if (ctidService != null) {
            return ctidService.deleteLocalCtid();
        }
        return false;
    }


    // ************************************************************** 自然人接口 **********************

    /**
     * 自然人身份三级实名认证
     *
     * @param activity
     * @param autonymName 真实姓名
     * @param certType    证件类型
     * @param certSno     证件号码
     * @param mobile      手机号码
     * @param observer
     */
    public static void natural_ThreeLevelRealNameAuthentication(Activity activity, String autonymName, String certType, String certSno, String mobile, MsgObserver<String> observer) {
        // Like most methods below, this only forwards its arguments to the matching request,
        // applies netTransformer with the activity and hands the result to the caller's observer.
        // Nothing is stored here.
        RxUtil.getTacSdkService().authRealName(autonymName, certType, certSno, mobile)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人密码重置
     *
     * @param activity
     * @param tokenSno    登录凭证序列号
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param observer
     */
    public static void natureUpdatePassword(Activity activity, String tokenSno, String oldPassword, String newPassword, MsgObserver<Void> observer) {
        // The token serial number comes from the caller, not from SpUtil, so it may belong to a
        // different login than the stored one.
        RxUtil.getTacSdkService().natureUpdatePassword(tokenSno, oldPassword, newPassword)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份更换手机号
     *
     * @param activity
     * @param mobile
     * @param verifyCode
     * @param tokenSno   登录凭证序列号
     * @param observer
     */
    public static void natural_ChangePhoneNO(Activity activity, String mobile, String verifyCode, String tokenSno, MsgObserver<Void> observer) {
        // The argument order is changed for the request: the token goes first, then mobile and
        // verify code.
        RxUtil.getTacSdkService().natureUpdateMobile(tokenSno, mobile, verifyCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份账号重复性校验
     *
     * @param activity
     * @param loginNo  账号
     * @param observer
     */
    public static void natural_AccountRechecking(Activity activity, String loginNo, MsgObserver<Void> observer) {
        // The activity argument is not used; the transformer overload without an Activity is
        // applied.
        RxUtil.getTacSdkService().natureCheckAccountInexistence(loginNo)
                .compose(RxUtil.netTransformer())
                .subscribe(observer);
    }

    /**
     * 自然人身份更换账号
     *
     * @param activity
     * @param TokenSNO          登录凭证序列号
     * @param newLoginNo
     * @param verificationValue 校验值
     * @param observer
     */
    public static void natural_UpDateAccount(Activity activity, String TokenSNO, String newLoginNo, String verificationValue, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().natureUpdateLoginNo(TokenSNO, newLoginNo, verificationValue)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 查询证件类型
     *
     * @param activity
     * @param observer
     */
    public static void natural_EnquiryDocumentType(Activity activity, MsgObserver<List<CertType>> observer) {
        RxUtil.getTacSdkService().natureGetIDTypeList()
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份登录
     *
     * @param activity
     * @param loginSNO 登录账号
     * @param loginPwd 登录密码
     * @param observer
     */
    public static void natural_Login(Activity activity, String loginSNO, String loginPwd, MsgObserver<LoginUser<NaturalUser>> observer) {
        // Only loginSNO and loginPwd carry values; the first three fields go as empty strings and
        // the last two as null.
        RxUtil.getTacSdkService().natureLoginWithPassword("", "", "", loginSNO, loginPwd, null, null)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 登录前检查是否需要激活
     *
     * @param activity
     * @param loginSNO 登录账号
     */
    public static void natural_LoginToDetect(Activity activity, String loginSNO, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().natureNeedActivate(loginSNO)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份注册
     *
     * @param activity
     * @param loginNo     账号
     * @param loginPwd    密码
     * @param name        真实姓名
     * @param certSno     证件号码
     * @param mobile      手机号码
     * @param dateOfBirth 出生日期
     * @param certTypeID  证件类型ID
     * @param email       电子邮箱地址
     * @param gender      性别
     */
    public static void natural_Registered(Activity activity, String loginNo, String loginPwd, String name, String certSno, String mobile, String dateOfBirth, String certTypeID, String email, String gender, MsgObserver<Void> observer) {
        // The authentication level is always AutonymClass.CLASS_3; callers cannot pick another.
        String level = AutonymClass.CLASS_3.getLevel();
        // Each value goes to the field of its meaning. dateOfBirth has no field and is not sent;
        // the verify code, nation and validity dates are sent as empty strings.
        RxUtil.getTacSdkService().natureEnroll(level, mobile, "", certTypeID, "", certSno, name, "", "", loginNo, loginPwd, email, gender)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份用户激活
     *
     * @param activity
     * @param oldLoginNo
     * @param NewLoginNo
     * @param mobile
     * @param verifyCode
     * @param observer
     */
    public static void natural_AccountActivation(Activity activity, String oldLoginNo, String NewLoginNo, String mobile, String verifyCode, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().natureActivate(oldLoginNo, NewLoginNo, mobile, verifyCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 自然人身份找回密码
     *
     * @param activity
     * @param loginNo    账号
     * @param certType   证件类型
     * @param certSno    证件号码
     * @param mobile     手机号码
     * @param verifyCode 验证码
     * @param observer
     */
    public static void natural_RetrievePassword(Activity activity, String loginNo, String certType, String certSno, String newLoginPass, String mobile, String verifyCode, MsgObserver<Void> observer) {
        // loginNo is not part of the request. The third field goes as an empty string, and the new
        // password follows the cert type and number.
        RxUtil.getTacSdkService().forgetPwdMobilePhone(certType, certSno, "", newLoginPass, mobile, verifyCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }


    /**
     * 延时Token时效
     *
     * @param activity
     * @param token    要延时的Token
     * @param observer
     */
    public static void delayToken(Activity activity, String token, MsgObserver<Token> observer) {
        // The token to extend comes from the caller and is not taken from or written to SpUtil
        // here.
        RxUtil.getTacSdkService().delayToken(token)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 退出登录
     *
     * @param activity 当前活动页面
     * @param tokenSno 当前用户的TokenSno
     * @param observer 交给调用方处理结果
     */
    public static void logout(Activity activity, String tokenSno, MsgObserver<Void> observer) {
        // Unlike logout(), this overload only sends the request. It does not call Manager.onLogout
        // or the login module, so local login state is unchanged.
        RxUtil.getTacSdkService().logout(tokenSno)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }


    // ************************************************************** 企业法人接口 **********************

    /**
     * 获取统一社会类别信息
     *
     * @param activity
     * @param observer
     */
    public static void corpTypeRef(Activity activity, MsgObserver<List<CorpTypeMap>> observer) {
        RxUtil.getTacSdkService().corpTypeRef()
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人账号校验
     *
     * @param activity
     * @param loginNo  账号
     * @param observer
     */
    public static void corp_checkExitLoginNo(Activity activity, String loginNo, MsgObserver<Void> observer) {
        // Forwards the account name for a server-side existence check; success or failure arrives
        // through the observer.
        RxUtil.getTacSdkService().corpCheckLoginNoInexistence(loginNo)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人证件号重复性校验
     *
     * @param activity
     * @param certSno  证件号
     * @param certType 证件类型
     * @param observer
     */
    public static void corp_checkExitCertificateSNO(Activity activity, String certSno, String certType, MsgObserver<Void> observer) {
        // The certificate number goes before its type, in the same order as the parameters.
        RxUtil.getTacSdkService().corpCheckExist(certSno, certType)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 获取组织机构类型列表
     *
     * @param activity
     * @param observer
     */
    public static void corp_getTypeList(Activity activity, MsgObserver<List<CorpType>> observer) {
        RxUtil.getTacSdkService().corpGetTypeList()
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 获取企业用户可见的个人信息
     *
     * @param activity
     * @param tokenSno 登录凭证序列号
     * @param observer
     */
    public static void corp_getInfo(Activity activity, String tokenSno, MsgObserver<CorpUser> observer) {
        RxUtil.getTacSdkService().corpGetInfo(tokenSno)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 更改代办人有效期
     *
     * @param activity
     * @param loginTokenSno  登录凭证序列号：机构用户
     * @param agenterLoginNo 业务经办人登录账号
     * @param startDate      有效期开始日期
     * @param endDate        有效期结束日期
     * @param observer
     */
    public static void corp_modifyAgenterValidityPeroid(Activity activity, String loginTokenSno, String agenterLoginNo, String startDate, String endDate, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpModifyAgenterValidityPeroid(loginTokenSno, agenterLoginNo, startDate, endDate)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 修改代办人密码
     *
     * @param activity
     * @param agenterAgenterSno 经办人登录凭证序列号
     * @param newPwd            新密码
     * @param observer
     */
    public static void corpModifyAgenterPassword(Activity activity, String agenterAgenterSno, String newPwd, String loginTokenSNO, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpModifyAgenterPassword(agenterAgenterSno, newPwd, loginTokenSNO)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业用户信息核验
     *
     * @param activity
     * @param creditSNO         统一社会信用代码
     * @param legalName         法定代表人姓名
     * @param legalCertSno      法定代表人证件号码
     * @param agenterAutonymTel 经办人手机号
     * @param verifyCode        验证码
     * @param observer
     */
    public static void corpVerify(Activity activity, String creditSNO, String legalName, String legalCertSno, String agenterAutonymTel, String verifyCode, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpVerifyV2(creditSNO, legalName, legalCertSno, agenterAutonymTel, verifyCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 修改绑定手机号码
     *
     * @param activity
     * @param tokenSNO   登录凭证序列号
     * @param mobile     手机号码
     * @param verifyCode 短信验证码
     * @param observer
     */
    public static void corpUpdateMobile(Activity activity, String tokenSNO, String mobile, String verifyCode, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpUpdateMobile(tokenSNO, mobile, verifyCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 机构用户登录
     *
     * @param activity
     * @param loginNo  登录账号
     * @param loginPwd 登录密码
     * @param observer
     */
    public static void corpLogin(Activity activity, String loginNo, String loginPwd, MsgObserver<LoginUser<CorpUser>> observer) {
        // The device id is read at call time and sent as the first field, before account and
        // password.
        String deviceId = DeviceUtils.getDeviceId();
        RxUtil.getTacSdkService().corpLogin(deviceId, loginNo, loginPwd)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人账号注册
     *
     * @param activity
     * @param loginNo             登录账号
     * @param loginPwd            登录密码
     * @param corpName            企业名称
     * @param creditCode          统一社会信用代码
     * @param corpType            机构类型
     * @param legalName           法定代表人姓名
     * @param legalCertNo         法定代表人证件号码
     * @param corpAddress         机构地址
     * @param corpMobilePhone     机构手机号码
     * @param corpEmailAddress    电子邮箱地址
     * @param agenterName         业务经办人姓名
     * @param agenterCertSNO      业务经办人证件号码
     * @param agenterAutonymPhone 业务经办人手机号码
     * @param observer
     */
    public static void corpEnroll(Activity activity, String loginNo, String loginPwd, String corpName, String creditCode, String corpType, String legalName, String legalCertNo, String corpAddress, String corpMobilePhone, String corpEmailAddress, String agenterName, String agenterCertSNO, String agenterAutonymPhone, MsgObserver<Void> observer) {
        // Only corpType, corpName, creditCode, legalCertNo, legalName, loginNo, corpMobilePhone
        // and loginPwd reach the request; the remaining fields go as empty strings. corpAddress,
        // corpEmailAddress and the three agent parameters are not sent.
        RxUtil.getTacSdkService().corpEnroll_edu_std(corpType, corpName, creditCode, "", "", legalCertNo, legalName, "", "", loginNo, corpMobilePhone, "", loginPwd)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人登录凭证密码重置
     *
     * @param activity
     * @param tokenSNO    登录凭证序列号：机构用户
     * @param oldPassword 原密码:机构用户
     * @param newPassword 新密码
     * @param observer
     */
    public static void corpUpdatePassword(Activity activity, String tokenSNO, String oldPassword, String newPassword, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpUpdatePassword(tokenSNO, oldPassword, newPassword)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人身份找回密码：获取手机验证码服务，获取初始化凭证序列号
     *
     * @param activity
     * @param observer
     */
    public static void getServiceSnCorpRetrievePassword(Activity activity, MsgObserver<String> observer) {
        // Gets the serial number that the later retrieve-password requests take as their first
        // field.
        RxUtil.getTacSdkService().getRetrievePasswordCertificateSno()
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人身份找回密码：校验组织机构法人手机号码
     *
     * @param activity
     * @param creditSNO         统一社会信用代码
     * @param orgName           企业名称
     * @param legalName         法定代表人姓名
     * @param legalTel          法定代表人手机号码
     * @param verifyCode        手机验证码
     * @param verifyCodeCertSNO 校验码
     * @param observer
     */
    public static void checkCorpTelCorpRetrievePassword(Activity activity, String creditSNO, String orgName, String legalName, String legalTel, String verifyCode, String verifyCodeCertSNO, MsgObserver<String> observer) {
        // Only verifyCodeCertSNO, creditSNO and legalTel are sent, followed by three empty
        // strings. orgName, legalName and verifyCode are not part of the request.
        RxUtil.getTacSdkService().corpCheckCorpCertificateTel(verifyCodeCertSNO, creditSNO, legalTel, "", "", "")
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人身份找回密码：重发手机验证码
     *
     * @param activity
     * @param corpMobilePhone 机构手机号码
     * @param observer
     */
    public static void sendVerifyCodeCorpRetrievePassword(Activity activity, String corpMobilePhone, MsgObserver<Void> observer) {
        // The request's one field is the serial number, which this method does not have.
        RxUtil.getTacSdkService().corpSendMobileVerifyCode_2("")
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 企业法人身份找回密码：验证激活码
     *
     * @param activity
     * @param initializeCertificateSNO 初始化凭证序列号
     * @param activationCode           验证激活码
     * @param observer
     */
    public static void verifyTheVerificationCode(Activity activity, String initializeCertificateSNO, String activationCode, MsgObserver<Void> observer) {
        // Parameters are passed in the same order: serial number first, then the code to check.
        RxUtil.getTacSdkService().corpCheckMobileVerifyCodeCreditCode(initializeCertificateSNO, activationCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }


    /**
     * 企业法人身份找回密码：更新账号密码
     *
     * @param activity
     * @param dccj                  统一社会信用代码
     * @param name
     * @param mobilePhoneVerifyCode 手机验证码
     * @param verifyCodeCertSNO     校验码
     * @param tel                   法定代表人手机号码
     * @param observer
     */
    public static void corpRetrievePasswordByCreditCode(Activity activity, String dccj, String name, String mobilePhoneVerifyCode, String verifyCodeCertSNO, String tel, MsgObserver<Void> observer) {
        // Only verifyCodeCertSNO has a field of its meaning (the serial number); the new password
        // and the other fields are sent as empty strings.
        RxUtil.getTacSdkService().corpRetrievePasswordCreditCode(verifyCodeCertSNO, "", "", "", "", "")
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 智能企业法人完成后新增经办人
     *
     * @param activity
     * @param tokenSNO       机构用户登录凭证序列号
     * @param agenterName    业务经办人姓名
     * @param agenterCertNo  业务经办人证件号码
     * @param agenterTel     业务经办人手机号码
     * @param agenterLoginNo 业务经办人账号
     * @param observer
     */
    public static void corpAddAgenter(Activity activity, String tokenSNO, String agenterName, String agenterCertNo, String agenterTel, String agenterLoginNo, String agenterLoginPwd, String agenterCertFrontalImageUri, String agenterCertBackImageUri, String corpValidityPeroidBegin, String corpValidityPeroidEnd, MsgObserver<Void> observer) {
        // All ten values are forwarded in parameter order; the observer receives no payload on
        // success.
        RxUtil.getTacSdkService().corpAddAgenter(tokenSNO, agenterName, agenterCertNo, agenterTel, agenterLoginNo, agenterLoginPwd, agenterCertFrontalImageUri, agenterCertBackImageUri, corpValidityPeroidBegin, corpValidityPeroidEnd)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 删除经办人功能
     *
     * @param activity
     * @param loginTokenSno 登录凭证序列号：机构用户
     * @param agenterLoginSno agenterLoginSno
     * @param observer
     */
    public static void corpDeleteAgenter(Activity activity, String loginTokenSno, String agenterLoginSno, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().corpDeleteAgenter(loginTokenSno, agenterLoginSno)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 获取经办人列表
     *
     * @param activity
     * @param loginTokenSNO 登录凭证序列号：机构用户
     * @param observer
     */
    public static void corpGetAgenters(Activity activity, String loginTokenSNO, MsgObserver<List<Agenter>> observer) {
        RxUtil.getTacSdkService().corpGetAgenters(loginTokenSNO)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 查询经办人可办理的任务类型列表
     *
     * @param activity
     * @param loginTokenSno loginTokenSno
     * @param beginDate     开始时间
     * @param endDate       结束时间
     * @param observer
     */
    public static void queryCorpTask(Activity activity, String loginTokenSno, String beginDate, String endDate, MsgObserver<List<CorpTask>> observer) {
        // The date range is passed as strings; this class does no format or order checks.
        RxUtil.getTacSdkService().queryCorpTask(loginTokenSno, beginDate, endDate)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 保存经办人业务配置信息
     *
     * @param activity
     * @param agenterLoginSNO   经办人登录账号
     * @param corpLoginTokenSNO tokenSno
     * @param beginDate         有效期开始时间
     * @param endDate           有效期结束时间
     * @param taskIDs           办理的任务ID
     * @param agenterTypeCode   经办人类型
     * @param observer
     */
    public static void saveAgentTask(Activity activity, String agenterLoginSNO, String corpLoginTokenSNO, String beginDate, String endDate, String taskIDs, String agenterTypeCode, MsgObserver<Void> observer) {
        // The task IDs go as one string; any joining of several IDs is up to the caller.
        RxUtil.getTacSdkService().saveAgentTask(agenterLoginSNO, corpLoginTokenSNO, beginDate, endDate, taskIDs, agenterTypeCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 修改经办人任务绑定时间
     *
     * @param activity
     * @param agenterLoginSno agenterLoginSno
     * @param loginTokenSno    loginTokenSno
     * @param beginDate       有效期开始日期
     * @param endDaet         有效期结束日期
     * @param taskId          任务id
     * @param agenterTypeCode 经办人类型
     * @param observer
     */
    public static void updateTaskTime(Activity activity, String agenterLoginSno, String loginTokenSno, String beginDate, String endDaet, String taskId, String agenterTypeCode, MsgObserver<Void> observer) {
        // The end-date parameter is forwarded in the fourth position, after the begin date.
        RxUtil.getTacSdkService().updateTaskTime(agenterLoginSno, loginTokenSno, beginDate, endDaet, taskId, agenterTypeCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 解除经办人任务绑定关系
     *
     * @param activity
     * @param agentLoginSno 经办人登录账号
     * @param loginTokenSno  loginTokenSno
     * @param taskID          任务id
     * @param agenterTypeCode 经办人类型
     * @param observer
     */
    public static void deleteAgentTask(Activity activity, String agentLoginSno, String loginTokenSno, String taskID, String agenterTypeCode, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().deleteAgentTask(agentLoginSno, loginTokenSno, taskID, agenterTypeCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 修改自然人登录信息 --- 更新性别
     */
    public static void natural_updateGender(Activity activity, String natureTokenSNO, String gender, MsgObserver<Void> observer) {
        // Each single-field update sends the caller's token with the new value; this class keeps
        // no local copy.
        RxUtil.getTacSdkService().update_gender(natureTokenSNO, gender)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 更新民族
     */
    public static void natural_updateNation(Activity activity, String natureTokenSNO, String nation, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().update_nation(natureTokenSNO, nation)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 修改机构登录信息
     */
    public static void corpChange(Activity activity, String corpTokenSNO, String corpName, String creditSNO, String corpTypeCode, String legalName, String legalCertSno, String legalTel, String corpAddress, String corpEmailAddress, String loginNO, String loginPWD, MsgObserver<Void> observer) {
        // Every parameter, including the login password, is forwarded in declared order.
        RxUtil.getTacSdkService().corpChange(corpTokenSNO, corpName, creditSNO, corpTypeCode, legalName, legalCertSno, legalTel, corpAddress, corpEmailAddress, loginNO, loginPWD)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 发放短信验证码API
     */
    public static void sendVerifyCode(Activity activity, String mobile, String verifyCodeTypeCode, MsgObserver<Void> observer) {
        // The verify-code type code is passed through unchanged to choose the kind of code sent.
        RxUtil.getTacSdkService().sendMobileVerifyCode(mobile, verifyCodeTypeCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 实人认证登陆
     */
    public static void face(Activity activity, String autonymName, String certSno, String faceImage, String corepsLivenessKey, String deviceID, MsgObserver<Void> observer) {
        // Returns no payload on success, while face_login below yields a LoginUser.
        RxUtil.getTacSdkService().face(autonymName, certSno, faceImage, corepsLivenessKey, deviceID)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 实人认证登陆
     *
     * @param activity
     * @param autonymName
     * @param certSno
     * @param faceImage
     * @param observer
     */
    public static void face_login(Activity activity, String autonymName, String certSno, String faceImage, MsgObserver<LoginUser<NaturalUser>> observer) {
        RxUtil.getTacSdkService().face_login(autonymName, certSno, faceImage)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 代办人登录
     */
    public static void proxyLogin(Activity activity, String tokenSno, String loginSno, String password, MsgObserver<Void> observer) {
        // The argument order is changed for the request: login account and password first, token
        // last.
        RxUtil.getTacSdkService().proxyLogin(loginSno, password, tokenSno)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }


    /**
     * 微信登陆
     */
    public static void weChatLogin(Activity activity, String code, MsgObserver<LoginUser<NaturalUser>> observer) {
        // The code from the third-party authorization is sent unchanged; the result is a
        // natural-person LoginUser.
        RxUtil.getTacSdkService().wei_xin_login(code)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 支付宝登陆
     */
    public static void alipayLogin(Activity activity, String authCode, MsgObserver<LoginUser<NaturalUser>> observer) {
        RxUtil.getTacSdkService().ali_pay_login(authCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 绑定微信
     */
    public static void bindWeChat(Activity activity, String tokenSNO, String code, MsgObserver<Void> observer) {
        // Binding uses the caller's token together with the authorization code.
        RxUtil.getTacSdkService().bind_wei_xin(tokenSNO, code)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 绑定支付宝
     */
    public static void bindAlipay(Activity activity, String tokenSNO, String authCode, MsgObserver<Void> observer) {
        RxUtil.getTacSdkService().bind_ali_pay(tokenSNO, authCode)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 实人认证.
     *
     * @param activity
     * @param autonymName      经办人姓名
     * @param certNo           身份证号
     * @param faceImage        当前人脸图片
     * @param loginSNO         提交人登录账号
     * @param corepsLivenessKey 动态密钥
     * @param observer         非空
     */
    public static void checkRealMan(Activity activity, String autonymName, String certNo, String faceImage, String loginSNO,
                                    String corepsLivenessKey, String certType, MsgObserver<String> observer) {
        // certType is sent last, after the liveness key, though it comes after it in the
        // parameters too.
        RxUtil.getTacSdkService().authRealMan(autonymName, certNo, faceImage, loginSNO, corepsLivenessKey, certType)
                .compose(RxUtil.netTransformer(activity))
                .subscribe(observer);
    }

    /**
     * 静默调用活体，返回图片byte数组
     *
     * @param activity
     * @param callback 返回图片byte数组
     */
    public static void getSilenceFaceImg(Activity activity, Callback<byte[]> callback) {
        // Without the liveness module the callback is never called.
        if (senstimeService != null) {
            senstimeService.goToGetFaceImgNoToast(activity, callback);
        }
    }

    /**
     * 获取TacSDK内部SenstimeVersion
     */
    public static String getSenstimeVersion() {
        // Returns an empty string when the liveness module is absent.
        if (senstimeService != null) {
            return senstimeService.getVersion();
        }
        return "";
    }

    /**
     * Implemented by callers and stored either by Manager or by the login module, depending on
     * which one addOnStatusChangedListener picked.
     */
    public interface OnStatusChangedListener {

        void onLogin();

        void onLogout();

        /**
         * Has an empty default body, so implementers only need onLogin and onLogout.
         */
        default void onUserInfoUpdate() {

        }
    }

    /**
     * eblDownload treats each method as a final outcome and removes its listener in both.
     */
    public interface OnAuthResultListener {

        void onAuthSuccess();

        void onAuthError(String msg);
    }

    /**
     * Integer codes 0 through 15, one per constant.
     */
    public interface AirCertTypeCode {
        /**
         * 民航局行政审批系统
         */
        int AdministrativeApprovalApp = 0;
        /**
         * 飞标行政审批系统
         */
        int FlightStandardsSupervisionAndManagementSystem = 1;
        /**
         * （旧）行政许可综合服务平台
         */
        int FlightPlanManagementSystem = 2;
        /**
         * 民用航空器权利登记系统（包含三种类型的证件）
         */
        int AircraftRightsRegistrationSystem = 3;
        /**
         * 航空器维修人员信息管理系统
         */
        int AircraftMaintenancePersonnelInformationSystem = 4;
        /**
         * 航空器运输投资建设管理系统
         */
        int AviationInvestmentAndConstructionManagementSystem = 5;
        /**
         * 无人机系统
         */
        int UAVSystem = 6;
        /**
         * 民用航空器注册登记系统
         */
        int AircraftRegistrationSystem = 7;
        /**
         * 通航飞行管理系统
         */
        int GeneralAviationManagementSystem = 8;
        /**
         * 行政许可服务调试本地
         */
        int LocalDebuggingOfAdministrativeApprovalService = 9;
        /**
         * 航空器适航管理系统
         */
        int AMOSSystem = 10;
        /**
         * （新）航空器适航管理系统
         */
        int AviationAirworthinessSystem = 11;
        /**
         * 无人机系统
         */
        int UnmannedAerialSystem = 12;

        /**
         * 行政审批与服务辅助平台
         */
        int AdministrativeExaminationAndApprovalServicePlatform = 13;
        /**
         * 航天局统一身份认证
         */
        int SpaceAgencyUnifiedIdentityAuthentication = 14;
        /**
         * 语信调试
         */
        int YXDebugService = 15;


    }

    /**
     * Picked in init by matching the login URL. Each constant holds one mutable Param shared by
     * the whole process.
     */
    private enum Env {
        /**
         * Both constants start with a Param whose fidoUrl is null; only PROD has it filled in, by
         * init.
         */
        PROD(Param.builder().build()),
        TEST(Param.builder().build());

        private final Param param;

        Env(Param param) {
            this.param = param;
        }

        public Param getParam() {
            return param;
        }

        /**
         * Lombok generates the builder used by the Env constants and the setFidoUrl setter called
         * in init; init reads the field directly.
         */
        @Builder
        @Data
        static class Param {
            private String fidoUrl;
        }
    }
}
