// Stand-in for Play services' Api (play-services-base is not served): names one service a
// GoogleApiClient is built with, e.g. LocationServices.API.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
