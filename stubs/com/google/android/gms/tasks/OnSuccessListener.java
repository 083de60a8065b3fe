// Stand-in for Play services' tasks API (com.google.android.gms:play-services-tasks is not served).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
