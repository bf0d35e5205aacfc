/*
 * Streams composed with bindOnDestroy complete when onCleared fires the cleared subject.
 */
package gov.valbenix.iam.tacsdk.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * View model whose streams end when it is cleared.
 */
public class RxViewModel extends BaseViewModel {
    /**
     * A BehaviorSubject replays its value, so a stream bound after clearing completes at once.
     */
    private final BehaviorSubject<Boolean> cleared = BehaviorSubject.create();

    public RxViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * takeUntil completes the stream rather than failing it, so subscribers see onComplete.
     */
    public <T> ObservableTransformer<T, T> bindOnDestroy() {
        return upstream -> upstream.takeUntil(cleared);
    }

    @Override
    protected void onCleared() {
        cleared.onNext(true);
        super.onCleared();
    }
}
