package com.test.jni.civilaviation_android.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.test.jni.civilaviation_android.R;

/**
 * A small dialog with a spinner and a message, shown while a page loads.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_loading_dialog);
    }

    public static LoadingDialog createDialog(Context context) {
        return new LoadingDialog(context);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.loading_message)).setText(message);
    }
}
