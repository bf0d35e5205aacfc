package gov.valbenix.iam.tacsdk.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import gov.valbenix.iam.tacsdk.rpc.msg.Msg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a TacSdkService call: onData gets the data of a successful answer. By default an
 * error is toasted with its message; the flags choose whether the server's msg is toasted on
 * success and whether errors are toasted.
 */
public abstract class MsgObserver<T> implements Observer<Msg<T>> {
    private final boolean toastMsg;
    private final boolean toastError;

    public MsgObserver() {
        this(false, true);
    }

    public MsgObserver(boolean toastMsg, boolean toastError) {
        this.toastMsg = toastMsg;
        this.toastError = toastError;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Msg<T> msg) {
        if (toastMsg) {
            toast(msg.getMsg());
        }
        onData(msg.getData());
    }

    protected abstract void onData(T data);

    @Override
    public void onError(Throwable e) {
        if (toastError) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    private static void toast(String text) {
        Application app = RxUtil.getApplication();
        if (app == null || TextUtils.isEmpty(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
