// Stand-in for Play services' TaskCompletionSource (com.google.android.gms:play-services-tasks is not
// served): the producer side of a Task. The first setResult/setException decides the outcome; each
// listener is called once, on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    private final Task<TResult> task = new Task<TResult>() {
        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            synchronized (TaskCompletionSource.this) {
                successListeners.add(listener);
            }
            deliver();
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            synchronized (TaskCompletionSource.this) {
                failureListeners.add(listener);
            }
            deliver();
            return this;
        }
    };

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }
        deliver();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = e;
        }
        deliver();
    }

    private void deliver() {
        final List<OnSuccessListener<? super TResult>> successes;
        final List<OnFailureListener> failures;
        final TResult value;
        final Exception error;
        synchronized (this) {
            if (!complete) {
                return;
            }
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
            value = result;
            error = exception;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    for (OnSuccessListener<? super TResult> listener : successes) {
                        listener.onSuccess(value);
                    }
                } else {
                    for (OnFailureListener listener : failures) {
                        listener.onFailure(error);
                    }
                }
            }
        });
    }
}
