/*
 * Ties a value to a fragment's lifecycle: a LifecycleEventObserver sets it to null on ON_DESTROY
 * and unregisters itself, after which get returns null.
 */
package gov.valbenix.iam.tacsdk.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a value (a view binding) for a fragment and drops it when the fragment is destroyed.
 */
public class AutoClearedValue<T> {
    private T value;

    public AutoClearedValue(Fragment fragment, T value) {
        this.value = value;
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    AutoClearedValue.this.value = null;
                    // Removing the observer after the first destroy event stops the lifecycle from
                    // holding this wrapper any longer.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public T get() {
        return value;
    }
}
