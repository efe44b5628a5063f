/*
 * Gathers Bluetooth operations behind one shared instance from getSelf. Classic discovery and LE
 * scans report through a single ScanBluetoothCallBack, while adapter on/off changes are posted on
 * the default EventBus as BlueAdapterOnOffEvent. initClassBluetoothScanCallBack must run first so
 * the broadcast receiver is registered; otherwise discovery results reach no one. Pairing and
 * unpairing call hidden BluetoothDevice methods by reflection. Connecting and disconnecting
 * request an input-device profile proxy whose listener acts on the shared device field set just
 * before. Most failures are caught and logged or swallowed, so callers get no error signal.
 */
package com.example.feikuai.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import com.example.feikuai.events.BlueAdapterOnOffEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class BluetoothUtils {
    String TAG = getClass().getSimpleName();
    private static BluetoothUtils bluetoothUtils;
    /**
     * Set by initClassBluetoothScanCallBack and read on every broadcast and LE result. While it is
     * null, results are dropped.
     */
    ScanBluetoothCallBack scanBluetoothCallBack;

    /**
     * The two-argument findBluetoothDevice carries the LE scan record and comes from
     * scanBleBluetooth. The one-argument form comes from classic discovery broadcasts. startScan
     * and scanFinish mark the start and end of classic discovery.
     */
    public interface ScanBluetoothCallBack {
        void findBluetoothDevice(BluetoothDevice bluetoothDevice, byte[] bytes);

        void findBluetoothDevice(BluetoothDevice bluetoothDevice);

        void startScan();

        void scanFinish();
    }

    /**
     * Replaces the scan callback. mReceiver is registered once, on the application context, so a
     * screen is not held by it and broadcasts are not delivered twice. Discovery start/finish,
     * found devices and adapter on/off all arrive through it.
     */
    public void initClassBluetoothScanCallBack(Context context, ScanBluetoothCallBack callBack) {
        this.scanBluetoothCallBack = callBack;

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Reference comparison: every context of the same app yields the same application context.
        // The first call registers, and later calls only swap the callback.
        if (receiverContext != context.getApplicationContext()) {
            receiverContext = context.getApplicationContext();
            receiverContext.registerReceiver(mReceiver, filter);
        }

    }

    /**
     * The device that the next reflection call or profile-proxy listener acts on. pair, unPair,
     * connect and disConnect each overwrite it, so overlapping requests all act on the latest
     * device.
     */
    BluetoothDevice device;
    /** The application context that mReceiver is registered on. */
    private Context receiverContext;
    /** The callback of the LE scan that scanBleBluetooth started last, kept so it can be stopped. */
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    //蓝牙扫描的接受器
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                if (scanBluetoothCallBack != null) {
                    scanBluetoothCallBack.startScan();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (scanBluetoothCallBack != null) {
                    scanBluetoothCallBack.scanFinish();
                }
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e(TAG, "onReceive: " + d.getClass().getSimpleName());
                if (scanBluetoothCallBack != null) {
                    //判断是否有扫描回调
                    if (d != null) {
                        scanBluetoothCallBack.findBluetoothDevice(d);
                    }
                }


            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra falls back to 0, which matches none of the cases below and lands
                // in default.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("onReceive", "---------蓝牙已经关闭");
                        // Only the settled OFF and ON states are posted; the two transitional
                        // states are just logged.
                        EventBus.getDefault().post(new BlueAdapterOnOffEvent(false));
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("onReceive", "---------蓝牙已经打开");
                        EventBus.getDefault().post(new BlueAdapterOnOffEvent(true));
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("onReceive", "---------蓝牙正在关闭中");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("onReceive", "---------蓝牙正在打开中");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Classic discovery results come back later as broadcasts to mReceiver, not as a return value.
     * Does nothing when the device has no adapter.
     */
    public void startDiscovery() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            return;
        }
        mBluetoothAdapter.startDiscovery();
    }

    /**
     * Synchronized, so concurrent first calls still share one instance.
     */
    public synchronized static BluetoothUtils getSelf() {
        if (bluetoothUtils == null) {
            bluetoothUtils = new BluetoothUtils();
        }
        return bluetoothUtils;
    }

    /**
     * ***** 打开蓝牙
     **/

    public void openBlueTooth(Context context) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //判断设备是否支持蓝牙
        if (mBluetoothAdapter == null) {
            if (context != null) {
                Toast.makeText(context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            }
            return;
        } else {
            //判断支持蓝牙的设备上蓝牙是否打开
            if (!mBluetoothAdapter.isEnabled()) {
                // Nothing happens when the adapter is already on. Otherwise enable() starts
                // switching on asynchronously; the toast appears at once, and the outcome arrives
                // later as a STATE_ON broadcast.
                mBluetoothAdapter.enable();
                if (context != null) {
                    Toast.makeText(context, "蓝牙未开启,请开启蓝牙！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 扫描蓝牙设备，如果不是BLE设备则不显示
     */
    public void scanBleBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断是否支持蓝牙
        if (mBluetoothAdapter != null) {
            // A new callback per call, after the previous scan is stopped. Every LE result goes to
            // the two-argument findBluetoothDevice with its scan record, as long as a scan
            // callback is set.
            stopScanBleBluetooth();
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    if (scanBluetoothCallBack != null) {
                        //判断是否有扫描回调
                        scanBluetoothCallBack.findBluetoothDevice(device, scanRecord);
                    }
                }
            };

            // The scan runs until stopScanBleBluetooth is called. There is no timer here.
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        }
    }

    public void scanBleBluetooth(UUID[] serviceUuids) {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //判断是否支持蓝牙
        if (mBluetoothAdapter != null) {
            // Any earlier scan is stopped first, so mLeScanCallback tracks only one running scan.
            stopScanBleBluetooth();
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                }
            };

            // The UUID array limits results to devices advertising those services.
            mBluetoothAdapter.startLeScan(serviceUuids, mLeScanCallback);
        }

    }

    /**
     * Stops the LE scan that scanBleBluetooth started last, if it still runs.
     */
    public void stopScanBleBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mLeScanCallback != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            // Clearing the field makes a second stop call a no-op and lets the next scan start
            // cleanly.
            mLeScanCallback = null;
        }
    }


    /**
     * 获取配对好的蓝牙列表
     */
    public ArrayList<BluetoothDevice> getBondedDevices() {

        // Never returns null. With no adapter, or on any exception, the list comes back empty.
        ArrayList<BluetoothDevice> devices = new ArrayList<>();
        try {
            BluetoothAdapter btAdapt = BluetoothAdapter.getDefaultAdapter();
            Log.e(TAG, "getBondedDevices: ddd");
            Set<BluetoothDevice> currentSet = btAdapt.getBondedDevices();
            Log.e(TAG, "getBondedDevices: sds");

            devices.addAll(currentSet);
            Log.e(TAG, "getBondedDevices:拿得到吗？ ");
        } catch (Exception e) {
            Log.e(TAG, "getBondedDevices: " + e);
        }
        return devices;


    }

    /**
     * 获取已连接的蓝牙列表
     */
    public ArrayList<BluetoothDevice> getConnectedBluetoothList() {
        // Connected devices are taken from the bonded set. Each device is asked through the hidden
        // isConnected method, and a device whose check throws is left out.
        ArrayList<BluetoothDevice> list = new ArrayList<>();
        for (BluetoothDevice device : getBondedDevices()) {
            try {
                // getDeclaredMethod also finds non-public methods, and setAccessible allows
                // invoking them.
                Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                isConnected.setAccessible(true);
                boolean status = (boolean) isConnected.invoke(device);
                if (status) {
                    list.add(device);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    /**
     * 让自己的蓝牙可被远端的蓝牙发现
     */
    public void enableVisibly(Context context) {
        // Ensure this device is discoverable by others
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);

        // Duration in seconds. The system asks the user before making the device discoverable.
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
        context.startActivity(discoverableIntent);
    }

    /**
     * 绑定蓝牙和连接蓝牙
     */
    public void bondedDevice(BluetoothDevice btClass, Context context) {
        // createBond only starts pairing, so the connect request goes out right away without
        // waiting for the bond to complete.
        pair(btClass);
        connect(btClass, context);
    }

    public void unBondedDevices(BluetoothDevice bluetoothDevice, Context context) {
        // disConnect only requests a proxy; the actual disconnect runs later in the disConnect
        // listener.
        disConnect(bluetoothDevice, context);
        unPair(bluetoothDevice);
    }


    public void disConnect(BluetoothDevice btClass, Context context) {
        this.device = btClass;
        try {
            // getProfileProxy returns at once, and disConnect.onServiceConnected does the work. If
            // INPUT_DEVICE is not found, -1 is passed. Any exception is dropped.
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, disConnect, getInputDeviceHiddenConstant());
        } catch (Exception e) {
        }
    }

    /**
     * Receives the input-device proxy, invokes its hidden disconnect(BluetoothDevice) on the
     * shared device, then closes the proxy. Any failure, including a missing method, is swallowed
     * silently.
     */
    private BluetoothProfile.ServiceListener disConnect = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            try {
                if (profile == BluetoothUtils.getInputDeviceHiddenConstant()) {
                    for (BluetoothDevice d : proxy.getConnectedDevices()) {
                    }
                    if (device != null) {
                        Method method = proxy.getClass().getMethod("disconnect", BluetoothDevice.class);
                        method.invoke(proxy, device);
                    }
                    BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
        }
    };

    /**
     * removeBond is reached by reflection. Failures only print a stack trace.
     */
    public void unPair(BluetoothDevice btClass) {
        this.device = btClass;
        try {
            Method removeBond = BluetoothDevice.class.getMethod("removeBond");
            removeBond.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors disConnect but invokes the proxy's hidden connect(BluetoothDevice) on the shared
     * device before closing the proxy.
     */
    private BluetoothProfile.ServiceListener connect = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            try {
                if (profile == BluetoothUtils.getInputDeviceHiddenConstant()) {
                    if (device != null) {
                        Method method = proxy.getClass().getMethod("connect", BluetoothDevice.class);
                        method.invoke(proxy, device);
                    }
                    BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy);
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
        }
    };

    /**
     * Private; reached only through bondedDevice, right after pair.
     */
    private void connect(BluetoothDevice btClass, Context context) {
        this.device = btClass;
        try {
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, connect, getInputDeviceHiddenConstant());
        } catch (Exception e) {
        }
    }

    /**
     * Reads BluetoothProfile's public static final field named INPUT_DEVICE by reflection. The
     * loop returns that field's int value when it reaches it. If no field has that name, or
     * reading it throws, every field is scanned and -1 is returned.
     */
    public static int getInputDeviceHiddenConstant() {
        Class<BluetoothProfile> clazz = BluetoothProfile.class;
        Field[] fields = clazz.getFields();
        for (Field field : fields) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && Modifier.isPublic(mod) && Modifier.isFinal(mod)) {
                try {
                    if (field.getName().equals("INPUT_DEVICE")) {
                        return field.getInt(null);
                    }
                } catch (Exception e1) {
                }
            }
        }
        // Not-found marker, which is then passed to getProfileProxy and compared in both
        // listeners.
        return -1;
    }


    private void pair(BluetoothDevice btClass) {

        this.device = btClass;
        try {
            // Pairing also starts through reflection. Any failure, including a missing method,
            // only prints a stack trace.
            Method createBond = BluetoothDevice.class.getMethod("createBond");
            createBond.invoke(btClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BluetoothDevice creatBluetoothDeviceByMac(String mac) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice rejects a malformed MAC string with IllegalArgumentException.
        return defaultAdapter.getRemoteDevice(mac);

    }


}
