// Stand-in for Google Maps' Marker (play-services-maps is not served): a marker the GoogleMap
// stand-in placed, and whether its info window is shown.
package com.google.android.gms.maps.model;

public final class Marker {

    /**
     * The position is fixed here, while the real marker moves with setPosition.
     */
    private final LatLng position;
    private boolean infoWindowShown;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
