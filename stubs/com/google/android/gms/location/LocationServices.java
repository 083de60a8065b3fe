// Stand-in for Play services' LocationServices (play-services-location is not served): only the
// API a GoogleApiClient is built with.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * It holds only API, with no location provider.
 */
public final class LocationServices {

    public static final Api API = new Api();

    private LocationServices() {
    }
}
