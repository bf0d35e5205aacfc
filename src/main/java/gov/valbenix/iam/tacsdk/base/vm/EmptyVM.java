package gov.valbenix.iam.tacsdk.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * For screens that need no state of their own.
 */
public class EmptyVM extends BaseViewModel {

    public EmptyVM(@NonNull Application application) {
        super(application);
    }
}
