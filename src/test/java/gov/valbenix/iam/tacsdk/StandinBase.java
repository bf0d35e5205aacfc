package gov.valbenix.iam.tacsdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import gov.valbenix.iam.tacsdk.api.ApiException;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandinServer;
import standin.TacStandin;

/**
 * Base of the SDK tests: a stand-in TAC server per test, the SDK pointed at it, an Activity for
 * TacSdk's calls, and waiting for RxJava's io work and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandinBase {
    protected static final String CERT = "110101199001011234";
    protected static final String MOBILE = "13800000000";
    protected static final String CREDIT = "91110000600037341L";
    /** A frame's time on the main looper's clock. */
    public static final Duration FRAME = Duration.ofMillis(20);
    protected TacStandin tac;
    protected StandinServer server;
    protected Activity activity;
    protected TacSdk.OnStatusChangedListener listener;

    @Before
    public void startServer() throws Exception {
        tac = new TacStandin();
        server = TacStandin.serve(tac);
        TacSdk.initCaa(RuntimeEnvironment.getApplication(), server.url(), 0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        if (listener != null) {
            TacSdk.removeOnStatusChangedListener(listener);
        }
        server.stop();
        endScreens();
    }

    /**
     * The test's screens end with it, as the app's process would: the login listeners they left
     * in the SDK go too, so a later test's login calls none of them.
     */
    public static void endScreens() {
        statusListeners().clear();
    }

    /** The login-state listeners the SDK holds. */
    public static List<?> statusListeners() {
        return ReflectionHelpers.getField(Manager.getInst(), "listeners");
    }

    /** Records what a call's MsgObserver gets. */
    public static class Rec<T> extends MsgObserver<T> {
        public T data;
        public Throwable error;
        public boolean done;

        @Override
        protected void onData(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            done = true;
        }
    }

    public static void await(BooleanSupplier done) {
        await(done, Duration.ZERO, 5);
    }

    /**
     * Until done holds (at most 10 s): runs the main looper, its clock moved on by step each round
     * (zero: only what is due), and rests restMs for the stand-in's and RxJava's io threads.
     */
    public static void await(BooleanSupplier done, Duration step, long restMs) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not within 10 s");
            }
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            LockSupport.parkNanos(restMs * 1_000_000);
        }
    }

    /** Runs the call and returns its data; fails on an error. */
    public static <T> T ok(Consumer<Rec<T>> call) {
        return ok(call, Duration.ZERO);
    }

    /** Runs the call and returns its data, the main looper moved on by step while it waits; fails on an error. */
    public static <T> T ok(Consumer<Rec<T>> call, Duration step) {
        Rec<T> r = new Rec<>();
        call.accept(r);
        await(() -> r.done, step, 5);
        if (r.error != null) {
            throw new AssertionError(r.error);
        }
        return r.data;
    }

    /** Runs the call and returns the error it ends with. */
    public static <T> ApiException fails(Consumer<Rec<T>> call) {
        Rec<T> r = new Rec<>();
        call.accept(r);
        await(() -> r.done);
        assertNotNull("expected an error", r.error);
        return (ApiException) r.error;
    }

    /** Answers the permission request the host started as the system's screen does, each permission with result. */
    public static void answerPermissionRequest(Activity host, Intent asked, int result) {
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Registers a natural person (张三, CERT, MOBILE) through TacSdk. */
    protected void registerNature(String loginNo, String pwd) {
        ok((Rec<Void> r) -> TacSdk.natural_Registered(activity, loginNo, pwd, "张三", CERT, MOBILE,
                "1990-01-01", "111", "z@example.com", "1", r));
    }

    /** Registers a corporation (示例公司, CREDIT; legal person 李四, CERT, MOBILE) through TacSdk. */
    protected void registerCorp(String loginNo, String pwd, String corpType) {
        ok((Rec<Void> r) -> TacSdk.corpEnroll(activity, loginNo, pwd, "示例公司", CREDIT, corpType, "李四", CERT,
                "北京", MOBILE, "c@example.com", "", "", "", r));
    }

    /** Registers a natural person through TacSdk, logs in and hands the login to Manager. */
    protected LoginUser<NaturalUser> loginNature(String loginNo, String pwd) {
        registerNature(loginNo, pwd);
        LoginUser<NaturalUser> u = ok(r -> TacSdk.natural_Login(activity, loginNo, pwd, r));
        Manager.getInst().onNaturalLogin(LoginMode.PASSWORD, u, loginNo);
        return u;
    }
}
