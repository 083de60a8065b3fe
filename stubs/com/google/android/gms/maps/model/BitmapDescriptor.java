// Stand-in for Google Maps' BitmapDescriptor (play-services-maps is not served): a marker's image.
// The stand-in map draws nothing, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
