// Stand-in for Baidu's location SDK (not served by any registry here): the members that
// utils/BDLocationUtils.java calls. Fixes come from Android's LocationManager, the address line
// from Android's Geocoder; coordinates stay as the provider gives them (WGS84).
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener listener = this::deliver;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("LocationClient.setAgreePrivacy(true) must come first");
        }
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Asks for updates every scanSpan ms from the network provider, and GPS when openGnss is set. */
    @SuppressLint("MissingPermission")
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.NETWORK_PROVIDER);
        if (option.openGnss) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, option.scanSpan, 0f, listener, Looper.getMainLooper());
        }
    }

    /** Ends the updates that start() asked for. */
    public void stop() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
    }

    private void deliver(Location location) {
        Address address = new Address();
        if (option.needAddress) {
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address.address = found.get(0).getAddressLine(0);
                }
            } catch (IOException ignored) {
                // No geocoder backend: the address stays null.
            }
        }
        BDLocation bdLocation = new BDLocation(location, address);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
