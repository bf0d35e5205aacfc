/*
 * Displays the outcome of an operation and decides what the next button does. newInstance packs
 * everything into the arguments bundle. onValueBind unpacks it into the views and into the intent
 * and isOpSuccess fields, which onClick and onTitlebarBackClick later read. The transaction type
 * picks the action: one type logs the new user in before moving on. For the other types, a
 * non-null next intent finishes the activity and starts that intent, and a null one goes back for
 * some types.
 */
package com.wellarel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.tac_module_base_ui.api.LoginManager;
import com.jalnovia.tac_module_base_ui.base.BaseFragment;
import com.wellarel.R;

import gov.valbenix.iam.tacsdk.Manager;
import gov.valbenix.iam.tacsdk.api.LoginMode;
import gov.valbenix.iam.tacsdk.rpc.msg.CorpUser;
import gov.valbenix.iam.tacsdk.rpc.msg.LoginUser;
import gov.valbenix.iam.tacsdk.rpc.msg.NaturalUser;
import gov.valbenix.iam.tacsdk.utils.ClickUtils;
import gov.valbenix.iam.tacsdk.utils.MsgObserver;

/**
 * 结果提示页面，通过getArguments().getBoolean(ARG_SUCC)获取是否成功。
 */
public class ResultFrg extends BaseFragment implements View.OnClickListener {
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SUCC = "arg_succ";
    private static final String ARG_MSG = "arg_msg";
    private static final String ARG_INTENT = "arg_intent";
    /**
     * Next screen to open, read from the arguments in assignViews; null when none was supplied.
     */
    private Intent intent;
    private boolean isOpSuccess;
    private static final String ARG_NEXT = "arg_next";

    /**
     * nextIntent may be null, which makes the button fall back to the type-specific handling in
     * onClick.
     */
    public static ResultFrg newInstance(boolean isSucc, String title, String opMsg, Intent nextIntent, String nextText) {
        ResultFrg f = new ResultFrg();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SUCC, isSucc);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MSG, opMsg);
        args.putParcelable(ARG_INTENT, nextIntent);
        args.putString(ARG_NEXT, nextText);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.msa_fragment_result, container, false);
    }

    private void assignViews() {
        intent = getArguments().getParcelable(ARG_INTENT);

        isOpSuccess = getArguments().getBoolean(ARG_SUCC);
        String opMsg = getArguments().getString(ARG_MSG);
        String next = getArguments().getString(ARG_NEXT);

        // Success and failure icons come from different resource types, a mipmap and a drawable.
        int resId = isOpSuccess ? R.mipmap.ic_msa_result_success : R.drawable.ic_tacsdk_result_failure;
        ((ImageView) findViewById(R.id.tacsdk_result_icon)).setImageResource(resId);
        ((TextView) findViewById(R.id.tacsdk_result_text)).setText(opMsg);
        ((TextView) findViewById(R.id.tacsdk_result_status_text)).setText(isOpSuccess ? R.string.tacsdk_result_status_succ : R.string.tacsdk_result_status_fail);

        Button nextBt = findViewById(R.id.tacsdk_next);
        nextBt.setText(next);

        // The listener is wrapped by ClickUtils rather than set directly.
        nextBt.setOnClickListener(ClickUtils.onClickProxy(this));
    }

    @Override
    protected void onValueBind() {
        super.onValueBind();
        // The intent and isOpSuccess fields are only set by this call, so the click and back
        // handlers rely on it having run.
        assignViews();
        setTitle(getArguments().getString(ARG_TITLE));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tacsdk_next) {
            // The type is checked before the intent, so type 17 auto-logs in even when a next
            // intent exists.
            int type = getTransaction().getType();
            if (type == 17) {
                autoLoginAfterRegister();

            } else if (intent == null) {
                // Without a next intent, types 7, 10, 5 and 6 go back via onTitlebarBackClick,
                // which, with intent null, falls through to the base back handling; other types
                // leave the click without effect.
                if (type == 7) {
                    onTitlebarBackClick();

                } else if (type == 10) {
                    onTitlebarBackClick();

                } else if (type == 3) {

                } else if (type == 5 || type == 6) {
                    onTitlebarBackClick();

                }

            } else {
                onSuccNextStep();
            }
        }
    }

    /**
     * 跳转下一步
     */
    private void onSuccNextStep() {
        // Finishes the host activity first, then launches the stored intent when one exists.
        finishActivity();
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onTitlebarBackClick() {
        // A successful result with a next intent turns back into a forward step, so both the
        // title-bar back and the button lead to the same screen.
        if (isOpSuccess && intent != null) {
            onSuccNextStep();
            return;
        }

        super.onTitlebarBackClick();
    }


    private void autoLoginAfterRegister() {

        LoginManager manager = new LoginManager(this);

        // Picks the natural or corporate login from the transaction, reusing the login number and
        // password it holds.
        if (getTransaction().isNature()) {
            manager.naturalLoginWithPassword(transaction.getLoginNumber(), transaction.getPassword(), new MsgObserver<LoginUser<NaturalUser>>() {
                @Override
                public void onError(Throwable e) {
                    // A failed login still closes this page and opens the next intent, after the
                    // base observer handles the error.
                    super.onError(e);
                    finishActivity();
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

                @Override
                protected void onData(LoginUser<NaturalUser> data) {

                    // Records the session with password mode and the login number before leaving.
                    Manager.getInst().onNaturalLogin(LoginMode.PASSWORD, data, transaction.getLoginNumber());
                    finishActivity();
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });

        } else {
            manager.corpLoginWithPassword(transaction.getLoginNumber(), transaction.getPassword(), new MsgObserver<LoginUser<CorpUser>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    finishActivity();
                    if (intent != null) {
                        startActivity(intent);
                    }
                }

                @Override
                protected void onData(LoginUser<CorpUser> data) {
                    // Same as the natural branch, recording a corporate login instead.
                    Manager.getInst().onCorpLogin(LoginMode.PASSWORD, data, transaction.getLoginNumber());
                    finishActivity();
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
