// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks is not served): the
// finished outcome of a piece of work, made by Tasks. Each listener hears it on the main looper,
// posted after the call that adds it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * It is always finished and concrete; the real Task is abstract, may still be pending, and has
 * getResult and isSuccessful.
 */
public final class Task<TResult> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }
}
