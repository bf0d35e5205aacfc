/*
 * Wraps platform dialogs. A single static field tracks the ProgressDialog this class shows, and
 * RoundDialog.Builder forwards each setter to an AlertDialog.Builder and returns itself for
 * chaining.
 */
package gov.valbenix.iam.tacsdk.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The SDK's dialogs: one shared progress dialog, and RoundDialog.Builder for message dialogs.
 */
public class MyDialog {
    private static Dialog progress;

    /**
     * Shows the progress dialog with message, replacing one that is showing. Call on the main
     * thread.
     */
    public static void showProgress(Context context, String message) {
        // Dismissing first keeps the field pointing at the only progress dialog this class shows,
        // so dismissProgress can reach it.
        dismissProgress();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Not cancelable, so back presses and outside touches do not close it; dismissProgress has
        // to.
        dialog.setCancelable(false);
        dialog.show();
        // Stored only after show returns; if show throws, the field stays null.
        progress = dialog;
    }

    /**
     * May be called from any thread.
     */
    public static void dismissProgress() {
        // Copying to a local and clearing the field before dismiss means a second call finds null
        // and does nothing.
        Dialog dialog = progress;
        progress = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class RoundDialog {

        public static class Builder {
            private final AlertDialog.Builder builder;

            public Builder(Context context) {
                builder = new AlertDialog.Builder(context);
            }

            public Builder setTitle(int titleId) {
                builder.setTitle(titleId);
                return this;
            }

            public Builder setMessage(CharSequence message) {
                builder.setMessage(message);
                return this;
            }

            public Builder setView(View view) {
                builder.setView(view);
                return this;
            }

            public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
                builder.setPositiveButton(text, listener);
                return this;
            }

            public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
                builder.setPositiveButton(textId, listener);
                return this;
            }

            public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
                builder.setNegativeButton(text, listener);
                return this;
            }

            public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
                builder.setNegativeButton(textId, listener);
                return this;
            }

            /**
             * create returns the dialog without showing it; show creates and displays it in one
             * step.
             */
            public Dialog create() {
                return builder.create();
            }

            public Dialog show() {
                return builder.show();
            }
        }
    }
}
