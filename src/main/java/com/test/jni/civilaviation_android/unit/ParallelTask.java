package com.test.jni.civilaviation_android.unit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a thread pool, so tasks do not wait for each other, and hands its
 * result to onPostExecute on the main thread.
 */
public abstract class ParallelTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected abstract T doInBackground(Void... values);

    protected void onPostExecute(T result) {
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result = doInBackground();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
