/*
 * A singleton whose startForResult wraps the request in Observable.create. On subscribe it adds a
 * ResultFragment; that fragment's onCreate launches the intent, and its onActivityResult removes
 * the fragment and pushes the result to the emitter. Nothing runs until something subscribes, and
 * each subscription adds a new fragment.
 */
package gov.valbenix.iam.tacsdk.utils.rx_start_activity_for_result_util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * startActivityForResult as an Observable: emits the started activity's result Intent (an empty
 * Intent when it returned none) and completes. The request goes through a headless fragment of
 * the activity.
 */
public class RxCallBackUtil {
    private static final RxCallBackUtil INSTANCE = new RxCallBackUtil();

    public static RxCallBackUtil getInstance() {
        return INSTANCE;
    }

    public Observable<Intent> startForResult(Activity activity, Intent intent, int requestCode) {
        // commitNow attaches the fragment synchronously, so onCreate, and with it
        // startActivityForResult, runs before create returns; it has to be called on the main
        // thread.
        return Observable.create(emitter -> activity.getFragmentManager().beginTransaction()
                .add(new ResultFragment(intent, requestCode, emitter), null).commitNow());
    }

    public static class ResultFragment extends Fragment {
        private Intent intent;
        private int requestCode;
        private ObservableEmitter<Intent> emitter;

        /**
         * Used when the system recreates the fragment: intent and emitter stay null, so the
         * fragment starts nothing and ignores results.
         */
        public ResultFragment() {
        }

        ResultFragment(Intent intent, int requestCode, ObservableEmitter<Intent> emitter) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.emitter = emitter;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            if (code != requestCode || emitter == null) {
                return;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            emitter.onNext(data != null ? data : new Intent());
            emitter.onComplete();
        }
    }
}
