/*
 * Switches fragments inside a container view of a FragmentActivity. Every public method goes
 * through changeFragment, which hides the soft keyboard, flushes pending transactions, and
 * optionally sets a Fade enter transition and a back-stack entry. It then either replaces the
 * container's content or adds or shows through addTheFrg, and commits with
 * commitAllowingStateLoss. The overloads without a tag use the fragment's class name as the tag.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;

public class NavigationUtils {
    /**
     * 通过 transaction 替换Fragment，无动画
     */
    public static void replaceFragmentNoAnim(FragmentActivity activity, int container, Fragment fragment, String tag) {
        baseReplaceFragment(activity, container, fragment, tag, false, false);
    }

    /**
     * 通过 transaction 替换Fragment
     */
    public static void replaceFragment(FragmentActivity activity, int container, Fragment fragment, String tag) {
        baseReplaceFragment(activity, container, fragment, tag, true, false);
    }

    /**
     * 通过 transaction 替换Fragment
     * 默认Tag
     */
    public static void replaceFragment(FragmentActivity activity, int container, Fragment fragment) {
        // With the class name as tag, two instances of one fragment class share the same tag.
        replaceFragment(activity,container,fragment,fragment.getClass().getName());
    }

    /**
     * 通过 transaction 替换Fragment，进入栈内
     */
    public static void replaceFragmentToBackStack(FragmentActivity activity, int container, Fragment fragment, String tag) {
        baseReplaceFragment(activity, container, fragment, tag, true, true);
    }


    private static void baseReplaceFragment(FragmentActivity activity, int container, Fragment fragment, String tag, boolean isAnim, boolean intoBackStack) {
        changeFragment(activity, container, fragment, tag, isAnim, intoBackStack, false);
    }


    private static void changeFragment(FragmentActivity activity, int container, Fragment fragment, String tag, boolean isAnim, boolean intoBackStack, boolean isShow) {
        // 隐藏软键盘
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet; in that case there is no
        // window token, so the keyboard step is skipped.
        View peekDecorView = activity.getWindow().peekDecorView();
        if (peekDecorView != null) {
            manager.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Running earlier commits that are still pending lets isAdded and findFragmentByTag in
        // addTheFrg see their effects.
        fragmentManager.executePendingTransactions();

        // The Fade is set on the incoming fragment only, and it stays set on that fragment for
        // later transactions.
        if (isAnim) {
            //切换动画
            fragment.setEnterTransition(new Fade());
        }


        if (intoBackStack) {
            // The back-stack entry has a null name, and pressing back reverses this whole
            // transaction.
            transaction.addToBackStack(null);
        }
        if (isShow) {
            addTheFrg(container, fragment, tag, transaction, fragmentManager);
        } else {
            transaction.replace(container, fragment, tag);
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // change can be lost when that saved state is restored.
        transaction.commitAllowingStateLoss();

    }


    private static void addTheFrg(int container, Fragment fragment, String tag, FragmentTransaction transaction, FragmentManager fragmentManager) {
        // An already added fragment or an already used tag leads to show instead of add, so the
        // tag is not added twice: the fragment that has the tag is shown.
        Fragment tagged = fragmentManager.findFragmentByTag(tag);
        if (fragment.isAdded() || (tagged != null)) {
            transaction.show(fragment.isAdded() ? fragment : tagged);
        } else {
            transaction.add(container, fragment, tag);
        }
    }


    /**
     * 通过 transaction 添加Fragment
     */
    public static void addFragment(FragmentActivity activity, int container, Fragment fragment, String tag) {
        // Other fragments in the container are neither removed nor hidden, and the fade and
        // back-stack entry are always applied.
        changeFragment(activity, container, fragment, tag,true,true,true);
    }

    /**
     * 通过 transaction 添加Fragment
     * 默认Tag
     */
    public static void addFragment(FragmentActivity activity, int container, Fragment fragment) {
       addFragment(activity,container,fragment,fragment.getClass().getName());
    }



}
