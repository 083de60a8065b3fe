// Stand-in for Play services' Task (com.google.android.gms:play-services-tasks is not served): the
// outcome of a piece of work. Listeners hear it on the main thread, posted after the call that adds
// them, also when the work has already finished.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
