package com.wellarel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellarel.ui.LoginActivity;

import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The login module's screens as the app reaches them: TacSdk.openLoginActivity from a running
 * activity after TacSdk.initCaa against the stand-in (StandinBase), then the views.
 */
public abstract class LoginFlowBase extends StandinBase {

    /** Starts what the launching activity started, checking it is an activity of the given class. */
    protected <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A started = Robolectric.buildActivity(type, intent).setup().get();
        until(() -> true); // the pages' first bindings run
        return started;
    }

    protected LoginActivity openLogin() {
        TacSdk.openLoginActivity(activity);
        return next(activity, LoginActivity.class);
    }

    /** The root view of the activity's fragment of this class. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Clicks the view and lets a frame pass. */
    protected static void click(View page, int id) {
        page.findViewById(id).performClick();
        until(() -> true);
    }

    /**
     * Runs the main looper a frame at a time (layout passes hold back posted work until their
     * frame) until the condition holds; the stand-in answers on its own threads meanwhile.
     */
    protected static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(2_000_000);
        } while (!done.getAsBoolean());
    }

    protected static void awaitToast(String text) {
        try {
            until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Depth-first search for a view that passes the test. */
    protected static View find(View v, Predicate<View> test) {
        if (test.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
