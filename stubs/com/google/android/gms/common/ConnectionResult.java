// Stand-in for Play services' ConnectionResult (play-services-base is not served): the outcome of a
// failed GoogleApiClient connection. The stand-in client never fails, so none is ever made.
package com.google.android.gms.common;

public final class ConnectionResult {

    /**
     * The constructor is closed and there is no getErrorCode, unlike Play services' class.
     */
    private ConnectionResult() {
    }
}
