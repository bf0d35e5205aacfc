// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here): new
// RxPermissions(activity).request(permissions...) emits true when all are granted. Missing ones
// are asked for through a headless platform fragment of the activity, whose result decides.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        // The check runs when request is called, not on subscribe as in RxPermissions, and an
        // empty list gives true here where RxPermissions throws IllegalArgumentException.
        if (granted(permissions)) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> activity.getFragmentManager().beginTransaction()
                .add(new RequestFragment(permissions, emitter), null).commit());
    }

    private boolean granted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private ObservableEmitter<Boolean> emitter;

        public RequestFragment() {
        }

        RequestFragment(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 42);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            boolean all = results.length > 0;
            for (int result : results) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            emitter.onNext(all);
            emitter.onComplete();
        }
    }
}
