/*
 * Turns the destruction of an Activity or Fragment into a signal that ends a stream through
 * takeUntil. Activity destructions come from one static PublishSubject fed by the callbacks that
 * injectRxLifecycle registers on the Application; without that call, activity-bound streams never
 * end this way. with(Activity) filters that subject by identity, while with(Fragment) watches the
 * fragment's own Lifecycle instead.
 */
package gov.valbenix.iam.rx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Ends a stream when its Activity or Fragment is destroyed. Activities are followed through the
 * callbacks that injectRxLifecycle registers.
 */
public final class RxLifecycle {
    /**
     * A PublishSubject replays nothing, so a stream bound after its activity was already destroyed
     * is not cut off.
     */
    private static final PublishSubject<Activity> destroyed = PublishSubject.create();

    private final Observable<?> onDestroy;

    private RxLifecycle(Observable<?> onDestroy) {
        this.onDestroy = onDestroy;
    }

    public static void injectRxLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                destroyed.onNext(activity);
            }
        });
    }

    public static RxLifecycle with(Activity activity) {
        return new RxLifecycle(destroyed.filter(a -> a == activity));
    }

    public static RxLifecycle with(Fragment fragment) {
        // A BehaviorSubject keeps its last value, so a stream subscribed after ON_DESTROY still
        // ends at once when takeUntil subscribes to it.
        BehaviorSubject<Boolean> onDestroy = BehaviorSubject.create();
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    onDestroy.onNext(true);
                    // Removing the observer after the one event it waits for leaves nothing
                    // attached to the lifecycle.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return new RxLifecycle(onDestroy);
    }

    public <T> ObservableTransformer<T, T> bindOnDestroy() {
        // When the signal emits, takeUntil disposes the upstream and completes downstream without
        // an error.
        return upstream -> upstream.takeUntil(onDestroy);
    }
}
