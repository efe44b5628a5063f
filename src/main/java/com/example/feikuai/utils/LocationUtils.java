/*
 * Provides location helpers for screens: a one-shot read of cached fixes formatted as "lat,lng",
 * reverse geocoding of coordinates to one address line, and continuous network-provider updates
 * forwarded to a callback. One shared instance from getSelf holds the LocationManager, the current
 * callback and the context last passed to getSelf. The listener geocodes with that static context,
 * and the lifecycle observer compares the destroyed screen against it. startUpdataLocation
 * registers the listener and the observer; destroying that same screen removes the updates and
 * clears the callback and context. getCurrentAddress chains getLocations into convertAddress.
 */
package com.example.feikuai.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.example.feikuai.BaseActivity;
import com.lanmerio.feikuai.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    /**
     * Single shared instance, created on the first getSelf call and returned by every later call.
     */
    static LocationUtils locationUtils;
    /**
     * Assigned by getLocations and startUpdataLocation; test and stopOnDestroy use it as is, so
     * one of those must have run first.
     */
    private LocationManager locationManager;
    /**
     * Receiver of listener events: null until startUpdataLocation and again after the observed
     * screen is destroyed, which is why every listener callback checks it.
     */
    CallBack callBack;
    String TAG = getClass().getSimpleName();
    /**
     * Overwritten on every getSelf call, so it always holds the most recent caller's context.
     */
    private static Context mContext;

    /**
     * The instance is reused, but the context is replaced even when the instance already exists.
     */
    public static LocationUtils getSelf(Context context) {
        if (locationUtils == null) {
            locationUtils = new LocationUtils();
        }
        mContext = context;
        return locationUtils;
    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    public static boolean isLocationServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); //gps定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//网络定位
        // True if either the GPS or the network provider is enabled; other providers are not
        // considered.
        return gps || network;
    }

    public static void gotoLocationSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Returns the first cached fix as "lat,lng" with exactly four decimals and a point whatever
     * the locale, e.g. 31.23 becomes "31.2300". Returns "0,0" when no provider has a fix, and ""
     * without location permission.
     */
    public String getLocations(Context context) {
        // The pattern gives at least one integer digit and exactly four fraction digits, so
        // 31.23456 becomes "31.2346" and -0.5 becomes "-0.5000"; US symbols keep the point, so the
        // comma stays the only separator.
        DecimalFormat decimalFormat = new DecimalFormat("#####0.0000", DecimalFormatSymbols.getInstance(Locale.US));

        // 检查定位权限
        if (!checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || !checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Both coarse and fine permission are required; missing either one ends here.
            Toast.makeText(context, "定位权限关闭，无法获取地理位置", Toast.LENGTH_SHORT).show();
            return "";
        }
        // 获取地理位置管理器
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取所有可用的location provider
        List<String> providers = locationManager.getProviders(true);
        // 移除"fused"提供者
        if (providers.contains("fused")) {
            // Drops the fused provider so that only named providers are searched.
            providers.remove("fused");
        }

        // 对所有可用的location provider按名称排序
        Collections.sort(providers);

        // 尝试从所有可用的location provider中获取location
        for (String provider : providers) {
            // Sorting by name means that for gps, network and passive the gps fix is tried first;
            // the first non-null cached fix wins, whatever its age or accuracy.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // 获取到位置信息，返回结果
                return decimalFormat.format(location.getLatitude()) + "," + decimalFormat.format(location.getLongitude());
            }
        }

        // 如果无法获取到位置信息，返回"0,0"
        return "0,0";
    }


    /**
     * 传递和转换地址信息
     */
    public String convertAddress(Context context, double latitude, double longitude) {
        // Geocoder I/O failures are printed and fall through to the empty result, as does a lookup
        // with no match.
        try {
            //用于获取地理编码和地理反编码
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            //解析经纬度返回相应的地址，第三个参数才是实际上要反馈回来的地址数量
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Only the first address line of the single requested match is returned.
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 输出当前可用的定位提供者
     */
    public void test() {
        // Lists only enabled providers, logged as a JSON array.
        List<String> providers = locationManager.getProviders(true);
        Log.e(TAG, "test: " + new Gson().toJson(providers));
    }

    // 申请权限的请求码
    int PERMISSION_REQUESTCODE = 12;


    /**
     * 开启定位
     */
    public void startUpdataLocation(BaseActivity activity, CallBack callBack) {
        // Replaces any earlier callback, which then receives no further events.
        this.callBack = callBack;

        // 获取位置管理对象
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // 检查是否具有位置权限
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                locationManager != null) {
            Log.e(TAG, "startUpdataLocation: 开始了定位啊！！！~~~~~~~~~~~~~~~~~~~~~");
            // 请求位置更新
            // 依次是，定位方式，最短通知事件间隔，最小位置变化门槛，监听器
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0f, locationListener);
            // The observer acts only if this activity is the same object last passed to getSelf.
            activity.getLifecycle().addObserver(stopOnDestroy);
        }
        else{
            // Only fine permission is checked here, whereas getLocations also needs coarse.
            activity.toastText(activity.getResources().getString(R.string.没有定位权限));
        }
    }


    /**
     * 位置状态变化的监听器
     */
    private final LocationListener locationListener = new LocationListener() {

        // 位置信息变化监听器
        @Override
        public void onLocationChanged( Location location) {
            Log.e(TAG, "onLocationChanged: " + new Gson().toJson(location));
            // Reverse geocodes each fix synchronously just for the log, using the context from the
            // latest getSelf call.
            Log.e(TAG, "onLocationChanged:address=?? " + convertAddress(mContext, location.getLatitude(), location.getLongitude()));
            if (callBack != null) {
                // Skipped once stopOnDestroy has cleared the callback.
                callBack.location(location);
            }
        }

        // 位置提供者不可用时的回调
        @Override
        public void onProviderDisabled( String provider) {
            if (callBack != null) {
                // The provider name is not passed on, so the callback cannot tell which provider
                // went off.
                callBack.locationStatus(false);
            }
        }

        // 位置提供者可用时的回调
        @Override
        public void onProviderEnabled( String provider) {
            if (callBack != null) {
                callBack.locationStatus(true);
            }
        }

        // 定位状态改变时的回调
        @Override
        public void onStatusChanged( String provider, int status, Bundle extras) {
            if (callBack != null) {
                callBack.locationStatusChanging();
            }
        }
    };

    /**
     * Removes the updates and lets go of the screen when the screen last handed to getSelf is
     * destroyed.
     */
    private final LifecycleEventObserver stopOnDestroy = (source, event) -> {
        // Identity check: destroying any other lifecycle owner leaves the updates running.
        if (event == Lifecycle.Event.ON_DESTROY && source == mContext) {
            // Removes every update registered with this listener.
            locationManager.removeUpdates(locationListener);
            callBack = null;
            mContext = null;
        }
    };

    // 回调接口
    public interface CallBack {
        /**
         * Receives each new fix from the network provider.
         */
        public void location(Location location);


        /**
         * True when a provider is enabled, false when one is disabled.
         */
        public void locationStatus(boolean isEnable);

        /**
         * Fired on provider status changes, with no details passed.
         */
        public void locationStatusChanging();
    }

    /**
     * 获取当前所在地址
     */
    public String getCurrentAddress(Activity activity){
        // Going through getSelf makes this activity the shared context.
        LocationUtils locationUtils = LocationUtils.getSelf(activity);
        String location = locationUtils.getLocations(activity);
        // getLocations returns empty only without permission. With no fix, the coordinates 0,0
        // are geocoded.
        if (TextUtils.isEmpty(location))
        {
            return "";
        }
        // The Locale.US format guarantees a point decimal separator, so "31.2300,121.4700" splits
        // into latitude "31.2300" and longitude "121.4700".
        String[] strings=location.split(",");
        String latitude = strings[0];
        String longitude = strings[1];
        return locationUtils.convertAddress(activity, Double.valueOf(latitude), Double.valueOf(longitude));
    }
    /**
     * 判断是否有某项权限 （如文件读写,定位权限）
     *
     * @param class_Permission （比如Manifest.permission.WRITE_EXTERNAL_STORAGE 判断是否处于获得读写sd卡备份权限）
     */
    private boolean checkPermission(Context context, String class_Permission) {
        // Granted if this app holds the permission or if an IPC caller being served holds it.
        if (context.checkCallingOrSelfPermission(class_Permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }
}
