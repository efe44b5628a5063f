/*
 * Supplies the device position and a geocoded address through one shared instance backed by the
 * fused location provider. startUpdataLocation requests fine-location permission if it is missing.
 * Otherwise it requests updates on the main looper and sends each fix to the latest caller's
 * CallBack, first as coordinates and then as an address line. The updates stop when that caller
 * reaches ON_DESTROY. getLastLocation asks once for the cached position. The client, request and
 * callback objects are built once and reused.
 */
package com.example.feikuai.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class EasyLocation {
    private static EasyLocation easyLocation;
    String TAG = "EasyLocation";
    /**
     * Passed to requestPermissions. Nothing here retries after the user answers, so the caller
     * must call startUpdataLocation again once permission is granted.
     */
    final int PERMISSION_REQUESTCODE = 12;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /** The screen that called startUpdataLocation last, and its callBack: results go to them. */
    private Activity context;
    private CallBack callBack;
    /** Stops the updates and lets go of the screen when that screen is destroyed. */
    private final LifecycleEventObserver stopOnDestroy = (source, event) -> {
        // Matching on context means only the screen that called last stops updates. An older
        // screen being destroyed leaves them running.
        if (event == Lifecycle.Event.ON_DESTROY && source == context) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            context = null;
            callBack = null;
        }
    };

    public synchronized static EasyLocation getSelf() {
        if (easyLocation == null) {
            easyLocation = new EasyLocation();
        }
        return easyLocation;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startUpdataLocation(Activity context, CallBack callBack) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION
            }, PERMISSION_REQUESTCODE);
            Log.e(TAG, "initListener: 没有位置权限");
            return;
        }

        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        }

        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
        }
        // Updates every 10 s, never faster than every 5 s. These are set on every call, so they
        // also apply to a request created earlier.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Created once. It reads the context and callBack of the latest call when a result comes.
        this.context = context;
        this.callBack = callBack;
        // Reusing one callback object makes a repeated requestLocationUpdates replace the earlier
        // request rather than add a second stream.
        if (locationCallback == null) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        if (EasyLocation.this.callBack != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            EasyLocation.this.callBack.location(latitude, longitude);
                            // Geocoding runs here on the main looper thread. It yields an empty
                            // string when nothing is found, and address() is still called.
                            String addressFromLatLng = getAddressFromLatLng(EasyLocation.this.context, latitude, longitude);
                            EasyLocation.this.callBack.address(addressFromLatLng);
                        }
                    } else {
                        Log.e(TAG, "onLocationResult:lastLocation===null ");
                    }
                }
            };
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        // A lifecycle ignores an observer it already holds. An activity that is not a
        // LifecycleOwner gets no automatic stop.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(stopOnDestroy);
        }
    }

    @SuppressLint("MissingPermission")
    public synchronized void getLastLocation(Context context, CallBack back) {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        }
        // A null result (no cached position) sends nothing. Here the address is computed before
        // location() is called, so both callbacks fire after geocoding.
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener((it) -> {
                    Log.e(TAG, "getLastLocation:··· " + it);
                    if (it != null) {
                        if (back != null) {
                            double latitude = it.getLatitude();
                            double longitude = it.getLongitude();
                            String addressFromLatLng = getAddressFromLatLng(context, latitude, longitude);
                            back.location(latitude, longitude);
                            back.address(addressFromLatLng);
                        }
                    }
                });
    }

    /**
     * Only the first match is used. Returns an empty string when the geocoder finds nothing or
     * throws IOException.
     */
    private String getAddressFromLatLng(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // Geocoder may return null when no backend service is available
            if (addresses != null && addresses.size() > 0) {
                address = getAddressLine(addresses.get(0));
                Log.e(TAG, address);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    private String getAddressLine(Address addr) {
        String address = "";
        if (addr != null) {
            for (int i = 0; i <= addr.getMaxAddressLineIndex(); i++) {
                address += addr.getAddressLine(i) + (i == addr.getMaxAddressLineIndex() ? "" : ", ");
            }
        }
        return address;
    }

    /**
     * location and address are called in pairs, once per fix.
     */
    public interface CallBack {
        void location(double latitude, double longitude);

        void address(String address);
    }
}
