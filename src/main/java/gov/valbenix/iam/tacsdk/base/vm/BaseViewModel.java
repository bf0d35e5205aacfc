/*
 * Gives each screen model three channels its screen observes. Toast text goes through
 * SingleLiveEvent, while the loading flag and page title go through MutableLiveData, which keeps
 * its last value for observers that attach later.
 */
package gov.valbenix.iam.tacsdk.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import gov.valbenix.iam.tacsdk.utils.SingleLiveEvent;

/**
 * View model whose screen shows its toasts, loading dialog and title.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    public final SingleLiveEvent<String> showToast = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    public final MutableLiveData<String> pageTitle = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
