/*
 * Checks NavigationUtils.addFragment on a set-up FragmentActivity. A first fragment is added and
 * then hidden by a direct transaction, and a second add to the same container is expected to show
 * that first fragment again.
 */
package gov.valbenix.iam.tacsdk.utils;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationUtilsTest {

    @Test
    public void addingATakenTagShowsTheFragmentThatHasIt() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment first = new Fragment();
        NavigationUtils.addFragment(a, android.R.id.content, first);
        // commitNow applies the hide before the second add runs, so the add meets a fragment that
        // is really hidden.
        a.getSupportFragmentManager().beginTransaction().hide(first).commitNow();
        NavigationUtils.addFragment(a, android.R.id.content, new Fragment());
        // Runs any transaction addFragment left pending, so its effect is in place before the
        // assertion.
        a.getSupportFragmentManager().executePendingTransactions();
        assertFalse(first.isHidden());
    }
}
