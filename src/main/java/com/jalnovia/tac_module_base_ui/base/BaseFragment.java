/*
 * Hosts a page of a transaction flow: it reads a Parcelable Transaction from its argument bundle,
 * links a title bar found in its layout to back navigation, and offers helpers that swap fragments
 * in the activity's content area. The transaction field is reloaded from the arguments in both
 * onCreate and onViewStateRestored, while setTransaction writes only to the arguments, so a new
 * value reaches the field at the next of those callbacks. onViewCreated looks up the title bar
 * before it calls the onValueBind hook, so subclasses can set the title from that hook.
 */
package com.jalnovia.tac_module_base_ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnovia.tac_module_base_ui.R;
import com.jalnovia.tac_module_base_ui.widget.TitlebarView;

import gov.valbenix.iam.tacsdk.api.Transaction;

public class BaseFragment extends Fragment implements TitlebarView.OnTitlebarBackClickListener {
    /**
     * Bundle key that setTransaction writes and that onCreate and onViewStateRestored read.
     */
    public static final String ARG_TRANS = "arg_trans";
    private static final String TAG = "BaseFragment";
    protected Transaction transaction;
    /**
     * Captured in onCreate; getContext falls back to it, and back navigation and finishActivity
     * use it.
     */
    private Activity activity;
    /**
     * Assigned only in onViewCreated when the layout has the back-button id; otherwise it stays
     * null and getTitle returns an empty string.
     */
    private TitlebarView titlebarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            transaction = bundle.getParcelable(ARG_TRANS);
        }
        // Injection runs after the transaction is read, so injected fields are filled in by the
        // time onViewCreated runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A transaction stored through setTransaction after onCreate reaches the field here.
            transaction = bundle.getParcelable(ARG_TRANS);
        }
    }

    protected <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }


    @Override
    public Context getContext() {
        // super.getContext() returns null once the fragment is detached, so the activity captured
        // in onCreate is returned instead.
        if (super.getContext() == null) {
            return activity;
        }
        return super.getContext();
    }

    @Nullable
    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        // Existing arguments are reused so that keys other than ARG_TRANS survive; the field
        // itself is left unchanged.
        Bundle arguments = getArguments();
        if (arguments == null)
            arguments = new Bundle();
        arguments.putParcelable(ARG_TRANS, transaction);
        setArguments(arguments);
    }

    protected TitlebarView getTitlebarView() {
        return titlebarView;
    }

    protected String getTitle() {
        if (titlebarView != null) {
            return titlebarView.getTitle();
        }
        return "";
    }

    protected void setTitle(String title) {
        titlebarView.setTitle(title);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes touches on its empty areas, so they do not fall through to
        // views behind this fragment.
        view.setClickable(true);
        View titlebar = view.findViewById(R.id.tacsdk_titlebar_back);
        if (titlebar != null) {
            // The back button sits two levels inside the TitlebarView, so its grandparent is cast;
            // a layout that nests it differently throws ClassCastException here.
            titlebarView = (TitlebarView) titlebar.getParent().getParent();
            titlebarView.registerOnTitleBackClickListener(this);
        }
        onValueBind();
    }

    protected void onValueBind() {

    }

    @Override
    public void onTitlebarBackClick() {
        // The soft keyboard is hidden before going back; peekDecorView returns null when the
        // window has no decor yet, and then the hide step is skipped.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.onBackPressed();
    }


    public void replaceFragment(BaseFragment fragment) {
        // The replacement is not added to the back stack, so Back does not return to this
        // fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, in that order.
        transaction.setCustomAnimations(R.anim.tacsdk_slide_right_in, R.anim.tacsdk_slide_left_out, R.anim.tacsdk_slide_left_in, R.anim.tacsdk_slide_right_out);
        transaction.replace(android.R.id.content, fragment);
        transaction.commit();
    }

    public void pushFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.tacsdk_slide_right_in, R.anim.tacsdk_slide_left_out, R.anim.tacsdk_slide_left_in, R.anim.tacsdk_slide_right_out);
        transaction.replace(android.R.id.content, fragment);
        // The back stack entry is named after the new fragment's class, so Back pops to the
        // current fragment.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * 结束当前的Fragment所在的Activity
     */
    protected void finishActivity() {
        activity.finish();
    }

}
