/*
 * Wraps a location SDK client so a screen can receive street addresses. getInstant returns one
 * shared instance and sets the privacy-agreement flag on every call. start builds, configures and
 * starts a fresh LocationClient. Its MyLocationListener then forwards each fix's address text to
 * the AddressCallBack given last. The activity and addressCallBack fields are shared by every
 * caller and overwritten by each start, so only the most recent caller receives results.
 */
package com.example.feikuai.utils;

import android.app.Activity;
import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BDLocationUtils {
    String TAG = getClass().getSimpleName();
    private Activity activity;
    public AddressCallBack addressCallBack;
    private static BDLocationUtils bdLocationUtils;
    /** The client that start() started last, stopped before the next one starts. */
    private LocationClient mLocationClient;

    /**
     * Lazy creation without synchronization, unlike start. setAgreePrivacy(true) runs on every
     * call, not only when the instance is first built.
     */
    public static BDLocationUtils getInstant() {
        if (bdLocationUtils == null) {
            bdLocationUtils = new BDLocationUtils();
        }
        LocationClient.setAgreePrivacy(true);
        return bdLocationUtils;
    }

    /**
     * Each call stops the previous LocationClient and builds a new one with its own listener.
     * activity and addressCallBack are overwritten, so results go to the callback passed most
     * recently.
     */
    public synchronized void start(Activity activity, AddressCallBack addressCallBack) {
        try {
            this.activity = activity;
            this.addressCallBack = addressCallBack;
            // On the first call the field is null and nothing is stopped. Later calls stop the old
            // client, so its listener stops delivering before the new client starts.
            if (mLocationClient != null) {
                mLocationClient.stop();
            }
            //声明LocationClient类
            mLocationClient = new LocationClient(this.activity);
            LocationClientOption option = new LocationClientOption();
            //注册监听函数
            mLocationClient.registerLocationListener(new MyLocationListener());
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            /** 可选，设置返回经纬度坐标类型，默认gcj02
             * gcj02：国测局坐标；
             * bd09ll：百度经纬度坐标；
             * bd09：百度墨卡托坐标；
             * 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
             */
            option.setCoorType("gcj02");
            /**
             * 设置发起定位请求的间隔时间为1000ms
             */
            option.setScanSpan(1000);
            // 可选，设置是否需要地址信息，默认不需要
            option.setIsNeedAddress(true);
            // 可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true);
            /** 可选，设置是否需要设备方向结果 */
            option.setNeedDeviceDirect(false);
            /**
             * 可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false
             */
            option.setLocationNotify(true);
            /**
             * 可选，定位SDK内部是一个service，并放到了独立进程。
             * 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
             */
            option.setIgnoreKillProcess(true);
            /**
             * 可选，设置是否需要位置语义化结果，可以在BDLocation
             * .getLocationDescribe里得到，结果类似于“在北京天安门附近”
             */
            option.setIsNeedLocationDescribe(true);
            option.setIsNeedLocationPoiList(true);
            option.SetIgnoreCacheException(false);
            /**
             * 可选，默认false，设置是否开启Gps定位
             */
            option.setOpenGnss(true);
            /**
             * 可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
             */
            option.setIsNeedAltitude(false);
            // Both auto-notify calls run in this order, and the three-argument form below comes
            // last.
            option.setOpenAutoNotifyMode();
            /**
             * 可选，自定义打点设置
             * scanSpanMs代表自定义打点的时候的间隔时间。
             * minDistance 代表打点的时候的最小距离
             */
            option.setOpenAutoNotifyMode(3000, 1, 1);
            mLocationClient.setLocOption(option);
            // Fixes arrive asynchronously through MyLocationListener; start itself returns
            // nothing.
            mLocationClient.start();
            Log.e(TAG, "start: ？启动了吗？");
        } catch (Exception e) {
            // Any failure while building or starting the client is only logged. The caller gets
            // neither an error nor a callback.
            Log.e(TAG, "start: " + e);
        }
    }

    /**
     * Non-static, so it reaches the outer instance. addressCallBack is read when each fix arrives,
     * not when the listener is registered, so a later start call redirects results from this point
     * on.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //以下只列举部分获取经纬度相关（常用）的结果信息
            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            double latitude = bdLocation.getLatitude();    //获取纬度信息
            double longitude = bdLocation.getLongitude();    //获取经度信息
            float radius = bdLocation.getRadius();    //获取定位精度，默认值为0.0f
            String coorType = bdLocation.getCoorType();    //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            // The location type is only logged; the address is forwarded whatever its value.
            int errorCode = bdLocation.getLocType();
            Address address1 = bdLocation.getAddress();
            Log.e(TAG, "onReceiveLocation:  address1.address=" + address1.address + ";errorCode=" + errorCode);
            // With no callback set, the fix is only logged.
            if (BDLocationUtils.this.addressCallBack != null) {
                BDLocationUtils.this.addressCallBack.callBack(address1.address);
            }
        }
    }

    /**
     * Called once per delivered fix, so with the 1000 ms scan span it can fire repeatedly with the
     * same address.
     */
    public interface AddressCallBack {
        void callBack(String address);
    }
}
