/*
 * Fragment that inflates a layout holding a SupportMapFragment, reads coordinate strings from its
 * arguments in onCreateView, then waits for onMapReady to place the marker and move the camera. On
 * API 23 and up, onCreateView also asks for fine location when it is not held, and the answer
 * returns through onRequestPermissionsResult under request code 99. The shared state is mContext
 * from onAttach, mMap from onMapReady and mGoogleApiClient from buildGoogleApiClient, and
 * onDestroy disconnects the client if one exists.
 */
package com.galtevik.scanner.generator.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;

/**
 * Shows a single marker at the "lat"/"long" coordinates passed in the arguments. The marker needs
 * no location access, so onMapReady places it whatever the permission; the location client is
 * built once the fine-location permission is granted, also when that happens after the map is
 * ready.
 */
public class MapForDetialsScreenFragment extends BaseFragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, OnMapReadyCallback {


    /**
     * Request code for the location permission; onRequestPermissionsResult ignores results with
     * any other code.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Raw argument strings, parsed only in setMapLatLong; if either is null no marker is drawn.
     */
    private String latitude, longitude;
    Marker mCurrLocationMarker;
    private Location mLastLocation;
    /**
     * Null until buildGoogleApiClient runs, which onDestroy checks before disconnecting.
     */
    private GoogleApiClient mGoogleApiClient;

    // Google Map
    private GoogleMap mMap;
    /**
     * Set in onAttach and read by the permission checks, the client builder and the icon lookup,
     * so those steps must run after attach.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_for_detials_screen, container, false);

        bindView(rootView);
        getBundleData();

        // Runtime permission requests exist only from API 23; on older versions the manifest grant
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showLocationDialog();
        }

        // The layout must contain a SupportMapFragment with id map; if it does not, the lookup
        // returns null and getMapAsync throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        return rootView;
    }

    private void getBundleData() {
        Bundle data = getArguments();
        // getArguments must not be null here; an absent key leaves the field null, and
        // setMapLatLong then skips the marker.
        latitude = data.getString("lat");
        longitude = data.getString("long");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before setMapLatLong uses it; once non-null it also tells
        // onRequestPermissionsResult that the map is ready.
        mMap = googleMap;
        setMapLatLong();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On API 23+ this check runs once when the map is ready. A permission granted
            // afterwards builds the client in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(mContext,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();

            }
        } else {
            buildGoogleApiClient();

        }
    }


    protected synchronized void buildGoogleApiClient() {
        // Registers this fragment for connection success and failure callbacks and adds the
        // location services API.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // connect() returns before the connection is made.
        mGoogleApiClient.connect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Before the map is ready, onMapReady sees the granted permission and builds the client.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mMap != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            buildGoogleApiClient();
        }
    }

    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Uses the fragment's own requestPermissions so the answer reaches this fragment's
     * onRequestPermissionsResult with code 99.
     */
    public void requestPermission() {

        //And finally ask for the permission
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
    }

    /**
     * Draws the drawable stretched to a fixed 150 by 150 pixel ARGB_8888 bitmap and wraps that as
     * a marker icon, whatever the drawable's own size.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, 150, 150);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void setMapLatLong() {
        if (latitude != null && longitude != null) {
            // Non-numeric text makes parseDouble throw NumberFormatException; for example "52.5"
            // and "13.4" give LatLng(52.5, 13.4).
            LatLng latLngMarker = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            BitmapDescriptor icon = getMarkerIconFromDrawable(mContext.getResources().getDrawable(R.drawable.phone_black));
            markerOptions.position(latLngMarker)
                    .icon(icon);

            // Turns off the map toolbar that can appear when a marker is selected.
            mMap.getUiSettings().setMapToolbarEnabled(false);
            // Centres on the point at once, then animates to zoom level 15 on the same point.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLngMarker));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngMarker, 15));

            mCurrLocationMarker = mMap.addMarker(markerOptions);
            mCurrLocationMarker.showInfoWindow();

            // Returning true consumes the click so the map's default marker handling does not run;
            // the listener shows the info window itself.
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.showInfoWindow();
                    return true;
                }
            });
        }
    }

    private void showLocationDialog() {
        // Requests the permission only when it is missing; a held permission leads to no request.
        if (!checkLocationPermission()) {
            showAlertOnLocation();
        }

    }


    /**
     * True only when fine location is already granted; otherwise returns false after the rationale
     * query.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION);
            return false;
        } else {
            return true;
        }
    }

    private void showAlertOnLocation() {
        requestPermission();

    }


}
