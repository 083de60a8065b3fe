// Stand-in for Google Maps' MarkerOptions (play-services-maps is not served): where a new marker goes.
// The icon is not kept, as the stand-in map draws nothing.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
