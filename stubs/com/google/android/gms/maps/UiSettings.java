// Stand-in for Google Maps' UiSettings (play-services-maps is not served). The stand-in map shows no
// controls, so there is nothing to switch.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
