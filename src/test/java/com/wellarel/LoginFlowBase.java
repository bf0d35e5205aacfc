package com.wellarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalnovia.tac_module_base_ui.widget.InfoItemEdit;
import com.wellarel.ui.LoginActivity;

import gov.valbenix.iam.tacsdk.StandinBase;
import gov.valbenix.iam.tacsdk.TacSdk;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The login module's screens as the app reaches them: TacSdk.openLoginActivity from a running
 * activity after TacSdk.initCaa against the stand-in (StandinBase), then the views.
 */
public abstract class LoginFlowBase extends StandinBase {

    /** Sets up what the launching activity started, checking it is an activity of the given class. */
    protected static <A extends Activity> ActivityController<A> started(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts what the launching activity started, checking it is an activity of the given class. */
    protected <A extends Activity> A next(Activity from, Class<A> type) {
        A started = started(from, type).get();
        until(() -> true); // the pages' first bindings run
        return started;
    }

    protected LoginActivity openLogin() {
        TacSdk.openLoginActivity(activity);
        return next(activity, LoginActivity.class);
    }

    /** The root view of the activity's first fragment of this class; null when there is none. */
    private static View shown(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The root view of the activity's fragment of this class. */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type) {
        View v = shown(a, type);
        if (v == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return v;
    }

    /** Waits until the activity shows a fragment of this class and returns its root view. */
    protected static View awaitPage(FragmentActivity a, Class<? extends Fragment> type) {
        View[] v = new View[1];
        await(() -> (v[0] = shown(a, type)) != null);
        return v[0];
    }

    /** The activity's whole window, as a page for find, type and click. */
    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view of this id in the page; fails when there is none. */
    protected static <V extends View> V find(View page, int id) {
        V v = page.findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Types into a field; password fields get it through a paste, which hands it to their SafeKeyboard. */
    protected static void type(View page, int id, String text) {
        EditText v = find(page, id);
        if (v instanceof InfoItemEdit && ((InfoItemEdit) v).isPassword()) {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", text));
            v.onTextContextMenuItem(android.R.id.paste);
        } else {
            v.setText(text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets a frame pass. */
    protected static void click(View page, int id) {
        find(page, id).performClick();
        until(() -> true);
    }

    /**
     * Runs the main looper a frame at a time (layout passes hold back posted work until their
     * frame) until the condition holds; the stand-in answers on its own threads meanwhile.
     */
    protected static void until(BooleanSupplier done) {
        int[] looks = {0};
        await(() -> looks[0]++ > 0 && done.getAsBoolean(), FRAME, 2); // a frame passes before the first look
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
