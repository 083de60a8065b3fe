/*
 * Robolectric tests for MapForDetialsScreenFragment, which reads "lat" and "long" string arguments
 * and marks that point on a map. showPoint adds the fragment to a plain FragmentActivity, then
 * waits on the fragment's own SupportMapFragment until the GoogleMap is delivered. The tests
 * compare the marker and camera with POINT, and check whether location permission was requested
 * and when the mGoogleApiClient field gets set, with the permission granted before the map opens
 * or only after.
 */
package com.galtevik.scanner.generator.map;

import static com.galtevik.scanner.generator.TestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galtevik.scanner.generator.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test builds its own activity, so the granted permission does not carry over between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MapForDetialsScreenFragmentTest {

    /**
     * The same coordinates passed as the "lat" and "long" text arguments, used to check the marker
     * and camera.
     */
    private static final LatLng POINT = new LatLng(48.8584, 2.2945);

    private FragmentActivity activity;
    private MapForDetialsScreenFragment fragment;

    /** Adds the fragment with a point as a caller would, and lets the map come up. */
    private GoogleMap showPoint() {
        // The fragment sits in a bare FragmentActivity and is committed at once into the content
        // view.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MapForDetialsScreenFragment();
        Bundle args = new Bundle();
        args.putString("lat", "48.8584");
        args.putString("long", "2.2945");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();

        // The inner map lives in the fragment's child manager at R.id.map. Its map is collected
        // through a one-element array because a lambda cannot assign a local variable, and idle
        // lets the callback run. The method returns null if the callback never fires.
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        idle();
        return map[0];
    }

    @Test
    public void withLocationPermission_marksThePointAndZoomsToIt() {
        // The permission is granted before the map is shown.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        GoogleMap map = showPoint();

        // The marker is at POINT with its info window open, the camera is centred on it at zoom
        // 15, and no permission request was made.
        assertEquals(POINT, fragment.mCurrLocationMarker.getPosition());
        assertTrue(fragment.mCurrLocationMarker.isInfoWindowShown());
        CameraPosition camera = map.getCameraPosition();
        assertEquals(POINT, camera.target);
        assertEquals(15f, camera.zoom, 0f);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void withoutLocationPermission_asksForItAndStillMarksThePoint() {
        GoogleMap map = showPoint();

        assertEquals(POINT, fragment.mCurrLocationMarker.getPosition());
        assertEquals(POINT, map.getCameraPosition().target);
        // Without the permission, a request for fine location is made, and the mGoogleApiClient
        // field stays null while the point is still marked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertNull(ReflectionHelpers.getField(fragment, "mGoogleApiClient"));

        // Granted after the map is ready: the location client is built then.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the grant reaches the activity as a permission result, the fragment's
        // mGoogleApiClient field is set.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(ReflectionHelpers.getField(fragment, "mGoogleApiClient"));
    }
}
