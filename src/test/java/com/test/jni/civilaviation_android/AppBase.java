package com.test.jni.civilaviation_android;

import static gov.valbenix.iam.tacsdk.StandinBase.FRAME;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PortalStandin;
import standin.StandinServer;
import standin.TacStandin;

/**
 * Base of the app's tests and of the start command: the TAC and portal stand-ins on loopback (one
 * server per test JVM, the app's settings pointed at it before the app reads them), the app
 * launched through the manifest's launcher intent, and waiting for the network and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
    static final String NAME = "张三";
    static final String CERT = "110101199001011234";
    static final String MOBILE = "13800000000";
    static TacStandin tac;
    static PortalStandin portal;
    static String base;
    private static boolean registered;
    protected Application app;

    /** Starts the stand-ins once and points the app's settings (system properties) at them. */
    static synchronized void startStandins() throws Exception {
        if (tac == null) {
            tac = new TacStandin();
            StandinServer server = TacStandin.serve(tac);
            base = server.url();
            portal = new PortalStandin(base, tac);
            portal.routes(server);
            System.setProperty("tac.url", base);
            System.setProperty("portal.url", base);
            System.setProperty("gov.portal.url", base);
        }
    }

    @Before
    public void setUpApp() throws Exception {
        startStandins();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void endApp() {
        StandinBase.endScreens();
    }

    /** Starts the app as the launcher does: the manifest's launcher intent. */
    MainActivity launch() throws Exception {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> c = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(c, start).setup().get();
    }

    static Fragment selectTab(MainActivity a, int index) {
        FragmentTabHost host = a.findViewById(android.R.id.tabhost);
        host.setCurrentTab(index);
        idle();
        return a.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag());
    }

    static boolean homeLoaded(Activity a) {
        return ((AdapterView<?>) a.findViewById(R.id.grid_view_func)).getAdapter() != null
                && ((AdapterView<?>) a.findViewById(R.id.grid_view_News)).getAdapter() != null
                && ((AdapterView<?>) a.findViewById(R.id.grid_view_class)).getAdapter() != null
                && ((ViewGroup) a.findViewById(R.id.viewGroup)).getChildCount() > 0
                && ((ViewPager) a.findViewById(R.id.photo_pager_pages)).getAdapter() != null;
    }

    /** How many login-state listeners the SDK holds. */
    static int statusListeners() {
        return StandinBase.statusListeners().size();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    static void await(BooleanSupplier done) {
        StandinBase.await(done, FRAME, 5);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the app started, once it has started one. */
    Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The app opened the login screen (TacSdk.openLoginActivity). */
    void assertLoginOpened() {
        assertEquals("com.wellarel.ui.LoginActivity", nextStarted().getComponent().getClassName());
    }

    /** Logs a natural person in as the login screen does: TacSdk's login, then Manager. */
    static LoginUser<NaturalUser> login(Activity a) {
        if (!registered) {
            StandinBase.<Void>ok(r -> TacSdk.natural_Registered(a, "zhangsan", "Passw0rd!", NAME, CERT, MOBILE,
                    "1990-01-01", "111", "z@example.com", "1", r), FRAME);
            registered = true;
        }
        LoginUser<NaturalUser> u = StandinBase.ok(r -> TacSdk.natural_Login(a, "zhangsan", "Passw0rd!", r), FRAME);
        Manager.getInst().onNaturalLogin(LoginMode.PASSWORD, u, "zhangsan");
        idle();
        return u;
    }
}
