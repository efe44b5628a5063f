/*
 * Drives a single BLE peripheral through its GATT client: connect() opens it, the shared callback
 * reacts, and results leave as EventBus posts. A successful connection registers this control with
 * BluetoothDeviceUtils and starts service discovery; a discovery that finds SERVICE_UUID announces
 * the control with NewConnectedEvent and switches on notifications, the HID characteristic first
 * and the main one after its descriptor write. Writes, notifications, descriptor results and RSSI
 * readings come back through the callback as events. The isConnect flag is read by connect,
 * disconnect, writeData and the callback, and decides whether a lost link is reported as
 * ConnectEvent(false) or ConnectFailEvent.
 */
package com.example.feikuai.bean;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.example.feikuai.BaseActivity;
import com.example.feikuai.events.ConnectEvent;
import com.example.feikuai.events.ConnectFailEvent;
import com.example.feikuai.events.NameEvent;
import com.example.feikuai.events.NewConnectedEvent;
import com.example.feikuai.events.NotifyEvent;
import com.example.feikuai.events.OpenNotifyEvent;
import com.example.feikuai.events.RssiEvent;
import com.example.feikuai.events.WriteEvent;
import com.example.feikuai.utils.BluetoothDeviceUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps one BluetoothDevice and its GATT connection. Every outcome is reported through EventBus
 * events keyed by the device address. Read, write, notify and RSSI calls need bluetoothGatt, which
 * connect() sets and each connection callback sets again.
 */
public class BleControl {
    /**
     * These four follow the Bluetooth base UUID pattern, so they stand for the 16-bit ids fff0,
     * fff2, fff1 and 2902; 2902 is the standard Client Characteristic Configuration descriptor
     * that setNotify writes.
     */
    private final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final UUID HID_SERVICE = UUID.fromString("970fafad-f144-357f-7888-d5754aa78400");
    /**
     * One characteristic serves writes (writeHidData), reads (readHid) and notifications
     * (setHidNotify), and its notifications are treated as name text in onCharacteristicChanged.
     */
    private final UUID HID_WRITE_NOTIFY = UUID.fromString("970fafad-f144-357f-7888-d5754aa78401");
    String TAG = getClass().getSimpleName();
    BluetoothDevice bluetoothDevice;
    BaseActivity baseActivity;
    BluetoothGatt bluetoothGatt;
    /**
     * Set true in onServicesDiscovered once SERVICE_UUID is seen; nothing in this class sets it
     * back to false.
     */
    boolean isMyDevice = false;
    /**
     * Only stores its arguments; nothing connects until connect(), which uses the activity as the
     * Context for connectGatt.
     */
    public BleControl(BluetoothDevice bluetoothDevice,BaseActivity baseActivity) {
        this.bluetoothDevice = bluetoothDevice;
        this.baseActivity = baseActivity;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    /**
     * True from a status-0 STATE_CONNECTED callback until disconnect, disconnectOnly or a failure
     * callback clears it.
     */
    boolean isConnect = false;

    /**
     * setConnect(false) clears the flag before disconnect() runs, so with a gatt present the event
     * posted is ConnectFailEvent, not ConnectEvent(false). setConnect(true) only sets the flag and
     * opens nothing.
     */
    public void setConnect(boolean connect) {
        isConnect = connect;
        if (!isConnect){
            disconnect();
        }
    }

    public boolean isConnect() {
        return isConnect;
    }

    /**
     * Both getters return "" rather than throwing when no device is held;
     * BluetoothDevice.getName() itself may still return null.
     */
    public String getAddress() {
        if (bluetoothDevice==null){
            return "";
        }
        return bluetoothDevice.getAddress();
    }

    public String getName() {
        if (bluetoothDevice==null){
            return "";
        }
        return bluetoothDevice.getName();
    }

    public BleControl connect() {
        if (checkEnable()) {
            Log.e(TAG, "connect: 链接");
            // autoConnect is false, so this is a direct attempt that fails rather than waiting for
            // the device. While not connected, an earlier client is closed and the returned gatt
            // is kept, so disconnect() can close it before any callback. A connected control keeps
            // its live gatt until the new client's callback replaces it.
            BluetoothGatt gatt = bluetoothDevice.connectGatt(baseActivity, false, bluetoothGattCallback);
            if (!isConnect) {
                if (bluetoothGatt != null) {
                    bluetoothGatt.close();
                }
                bluetoothGatt = gatt;
            }
        } else {
            Log.e(TAG, "connect: bluetoothDevice==null");
        }
        return getSelf();
    }

    /**
     * Only with a gatt present does it disconnect, close and post ConnectEvent(false) if connected
     * or ConnectFailEvent if not; removeConnect runs in every case. A closed BluetoothGatt can't
     * be reused, and connect() always opens a fresh one.
     */
    public void disconnect() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            if (isConnect){
                EventBus.getDefault().post(new ConnectEvent(bluetoothDevice.getAddress(),false));
            }else {
                EventBus.getDefault().post(new ConnectFailEvent(bluetoothDevice.getAddress()));
            }
            isConnect = false;
            Log.e(TAG, "disconnect: 我断开了连接");
        }
        BluetoothDeviceUtils.removeConnect(getSelf());
    }

    /**
     * Same teardown as disconnect() but posts no event, for callers that post their own, such as
     * the failure branch of onConnectionStateChange.
     */
    public void disconnectOnly() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            isConnect = false;
            Log.e(TAG, "disconnect: 我断开了连接");
        }
        BluetoothDeviceUtils.removeConnect(getSelf());
    }




    /**
     * Reads characteristic c_uuid of service s_uuid.
     *
     * @param s_uuid service UUID
     * @param c_uuid characteristic UUID
     */
    private void read(UUID s_uuid, UUID c_uuid) {
        // Before service discovery finishes, getGattService returns null, so the read is skipped
        // apart from its log line.
        BluetoothGattService service = getGattService(s_uuid);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(c_uuid);
            bluetoothGatt.readCharacteristic(characteristic);
        }
    }

    private void write(String str) {
        try {
            BluetoothGattService service = getGattService(SERVICE_UUID);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(WRITE_UUID);
                //写数据
                byte[] bytes = hexString2ByteArray(str);
                characteristic.setValue(bytes);
                bluetoothGatt.writeCharacteristic(characteristic);
            }
        } catch (Exception e) {
            Log.e(TAG, "multiWrite: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the UUID fields of the same names, so the caller's service and
     * characteristic are used. The result arrives later in onCharacteristicWrite as a WriteEvent;
     * a missing characteristic ends in the catch below with only a log line.
     */
    private void write(byte[] bytes,UUID SERVICE_UUID,UUID WRITE_UUID) {
        try {
            BluetoothGattService service = getGattService(SERVICE_UUID);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(WRITE_UUID);
                characteristic.setValue(bytes);
                bluetoothGatt.writeCharacteristic(characteristic);
            }else {
                Log.e(TAG, "write:service=null " );
            }
        } catch (Exception e) {
            Log.e(TAG, "multiWrite: " + e.toString());
            e.printStackTrace();
        }
    }

    public void writeData(byte[] bytes) {
        Log.e(TAG, "writeData: " + new Gson().toJson(bytes));
        // Only isConnect is checked; when not connected the caller gets a failed WriteEvent at
        // once, with null data, instead of waiting for a callback.
        if (isConnect){
            write(bytes, SERVICE_UUID,WRITE_UUID);
        }else {
            //未连接
            EventBus.getDefault().post(new WriteEvent(getAddress(),null,false));
        }
    }

    /**
     * Unlike writeData, neither HID helper checks isConnect or posts a failure event itself.
     */
    public void writeHidData(byte[] bytes) {
        write(bytes, HID_SERVICE,HID_WRITE_NOTIFY);
    }

    public void readHid() {
        read(HID_SERVICE,HID_WRITE_NOTIFY);
    }

    private byte[] hexString2ByteArray(String str) {
        byte[] b = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++) {
            String subStr = str.substring(i * 2, i * 2 + 2);
            b[i] = (byte) (Integer.parseInt(subStr, 16) & 0xff);
        }
        return b;
    }

    /**
     * Enables the notification locally, then writes the enable or disable value to the
     * characteristic's configuration descriptor (CLIENT_CONFIG_UUID). It returns early if the
     * characteristic or its descriptors are missing. The write is answered in onDescriptorWrite.
     */
    private void setNotify(UUID s_uuid, UUID c_uuid, boolean enable) {

        BluetoothGattService service = getGattService(s_uuid);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(c_uuid);
            if (characteristic == null) {
                return;
            }

            bluetoothGatt.setCharacteristicNotification(characteristic, enable);
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            if (descriptorList == null || descriptorList.isEmpty()) {
                Log.e(TAG, "setNotify: ???????????????????!!!!!");
                return;
            }
            for (BluetoothGattDescriptor descriptor : descriptorList) {
                if (!CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                    continue;
                }
                // setValue only stores the two bytes on the local descriptor
                // (ENABLE_NOTIFICATION_VALUE is 01 00, DISABLE is 00 00); writeDescriptor sends
                // them, and onDescriptorWrite later reads that same stored value.
                boolean b2 = descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                boolean b1 = bluetoothGatt.writeDescriptor(descriptor);
                Log.e(TAG, "setNotify: b2=" + b2 + ";b=" + b1);
            }
        }
    }

    public void setMyNotify() {
        setNotify(SERVICE_UUID, NOTIFY_UUID, true);
    }
    public void setHidNotify() {
        setNotify(HID_SERVICE, HID_WRITE_NOTIFY, true);
    }

    /**
     * The value arrives through onReadRemoteRssi as an RssiEvent.
     */
    public void readRemoteRssi(){
        bluetoothGatt.readRemoteRssi();
    }


    public void closeMyNotify() {
        setNotify(SERVICE_UUID, NOTIFY_UUID, false);
    }
    public void closeHidNotify() {
        setNotify(HID_SERVICE, HID_WRITE_NOTIFY, false);
    }

    /**
     * Returns null, after a log line, when the service is absent, which includes the time before
     * service discovery has completed.
     */
    private BluetoothGattService getGattService(UUID s_uuid) {
        BluetoothGattService service = bluetoothGatt.getService(s_uuid);
        if (service == null) {
            Log.e(TAG, "没有找到服务UUID=" + s_uuid);
        }
        return service;
    }

    /**
     * One callback object per control, passed to every connectGatt call, so results from any
     * client this control opened arrive here and are posted under this control's device address.
     */
    BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
            super.onConnectionStateChange(bluetoothGatt, status, newState);
            // Each callback sets the gatt field again, to the client that reported.
            BleControl.this.bluetoothGatt = bluetoothGatt;
            // This local shadows the field and is used only in log lines; the posted events take
            // the field's address.
            BluetoothDevice bluetoothDevice = bluetoothGatt.getDevice();
            // Status 0 is GATT_SUCCESS. Any other status or state, including STATE_DISCONNECTED
            // after a link loss, takes the else branch: a drop after success (isConnect true)
            // posts ConnectEvent(false), while a failed attempt (isConnect false) posts
            // ConnectFailEvent.
            if (status == 0 && newState == BluetoothProfile.STATE_CONNECTED) {/*链接成功！*/
                isConnect = true;
                Log.e(TAG, "onConnectionStateChange: 连接成功:" + getName() + ";" + bluetoothDevice.getAddress());
                BluetoothDeviceUtils.addConnect(getSelf());
                EventBus.getDefault().post(new ConnectEvent(BleControl.this.bluetoothDevice.getAddress(),true));
                // Discovery starts only after the connection is reported; its outcome comes back
                // in onServicesDiscovered, and a discovery with a non-success status posts
                // nothing.
                bluetoothGatt.discoverServices();
            } else { //连接失败
                Log.e(TAG, "onConnectionStateChange: "+getName()+";"+isConnect);
                if (isConnect){
                    EventBus.getDefault().post(new ConnectEvent(BleControl.this.bluetoothDevice.getAddress(),false));
                }else {
                    EventBus.getDefault().post(new ConnectFailEvent(BleControl.this.bluetoothDevice.getAddress()));
                }
                Log.e(TAG, "onConnectionStateChange: 连接失败:或设备中途断开了：" + bluetoothDevice.getAddress());
                BluetoothDeviceUtils.removeConnect(getSelf());
                // The event is posted above, so the teardown posts none.
                disconnectOnly();
                isConnect = false;
            }
        }



        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    String s = service.getUuid().toString().toUpperCase();
                    if (s.equals(SERVICE_UUID.toString().toUpperCase())){
                        // A NewConnectedEvent carrying this control is posted for each service
                        // whose UUID matches SERVICE_UUID, compared as upper-cased strings.
                        isMyDevice = true;
                        EventBus.getDefault().post(new NewConnectedEvent(getAddress()).setBleControl(getSelf()));
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append("UUIDs={");
                    builder.append("\nS=" + service.getUuid().toString());
                    List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = service.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                        builder.append(",\nC=" + characteristic.getUuid());
                        List<BluetoothGattDescriptor> bluetoothGattDescriptors = characteristic.getDescriptors();
                        for (BluetoothGattDescriptor bluetoothGattDescriptor : bluetoothGattDescriptors) {
                            builder.append(",\nD=" + bluetoothGattDescriptor.getUuid());
                        }
                    }
                    builder.append("}");
                }
                // Devices without SERVICE_UUID, in this or an earlier discovery on this object,
                // stay connected but get no notification setup.
                if (!isMyDevice){
                    return;
                }
                // HID notifications are enabled first; SERVICE_UUID's notify characteristic follows
                // in onDescriptorWrite, since a second descriptor write is refused while the first
                // is pending. Without the HID service it is enabled at once.
                if (gatt.getService(HID_SERVICE) != null) {
                    setHidNotify();
                } else {
                    setMyNotify();
                }
            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            //读结果
            UUID uuid = characteristic.getUuid();
            // Read results are only logged as hex; no event is posted, so readHid's value is not
            // passed on from here.
            String msgbf = bytes2String(characteristic.getValue());
            Log.e(TAG, String.format("onCharacteristicRead:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, msgbf, status));
            if (status == BluetoothGatt.GATT_SUCCESS) {

                int flag = characteristic.getProperties();
                int format = -1;
                if ((flag & 0x01) != 0) {
                    format = BluetoothGattCharacteristic.FORMAT_UINT16;
                    Log.e(TAG, "Heart rate format UINT16.");
                } else {
                    format = BluetoothGattCharacteristic.FORMAT_UINT8;
                    Log.e(TAG, "Heart rate format UINT8.");
                }
                final Integer heartRate = characteristic.getIntValue(format, 1);
                Log.e(TAG, String.format("Received heart rate: %d", heartRate));
            }
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            //写结果
            UUID uuid = characteristic.getUuid();
            String msgbf = bytes2String(characteristic.getValue());
            Log.e(TAG, String.format("onCharacteristicWrite:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, msgbf, status));
            // Success means status 0; the data sent on is the characteristic's stored value, which
            // is what write() set before writing.
            EventBus.getDefault().post(new WriteEvent(getAddress(),characteristic.getValue(), status == 0));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            UUID uuid = characteristic.getUuid();
            String msgbf = bytes2String(characteristic.getValue());
            // The raw bytes decoded with the platform default charset, UTF-8 on Android, for the
            // name case below.
            String s = new String(characteristic.getValue());

            Log.e(TAG, String.format("通知:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress()
                    , uuid, msgbf, s));
            // HID notifications are read as text with every "+NAME:" removed, e.g. "+NAME:ABC"
            // gives a NameEvent with "ABC"; any other notifying characteristic, such as
            // NOTIFY_UUID, forwards its raw bytes in a NotifyEvent.
            if (HID_WRITE_NOTIFY.toString().toUpperCase().equals(uuid.toString().toUpperCase())) {
                //蓝牙名通知
                EventBus.getDefault().post(new NameEvent(BleControl.this.getAddress(),s.replace("+NAME:","")));
            } else {
                EventBus.getDefault().post(new NotifyEvent(getAddress(), characteristic.getValue()));
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            // Descriptor reads are only logged; no event is posted for them.
            UUID uuid = descriptor.getUuid();
            String msgbf = Arrays.toString(descriptor.getValue());
            Log.e(TAG, String.format("onDescriptorRead:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, msgbf, status));

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            UUID uuid = descriptor.getUuid();
            String msgbf = Arrays.toString(descriptor.getValue());
            Log.e(TAG, String.format("onDescriptorWrite:%s,%s,%s,%s,%s", gatt.getDevice().getName(), gatt.getDevice().getAddress(), uuid, msgbf, status));
            // One event per descriptor write, carrying the descriptor UUID.
            if (status == 0){
                Log.e(TAG, "开启监听成功");
                EventBus.getDefault().post(new OpenNotifyEvent(BleControl.this.getAddress(),true,uuid.toString()));
            }else {
                Log.e(TAG, "开启监听失败");
                EventBus.getDefault().post(new OpenNotifyEvent(BleControl.this.getAddress(),false,uuid.toString()));
            }
            // Once the HID enable write is answered, SERVICE_UUID's notify characteristic is next.
            if (HID_WRITE_NOTIFY.equals(descriptor.getCharacteristic().getUuid())
                    && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                setMyNotify();
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.e(TAG, "onReadRemoteRssi: "+rssi);
            // Posted whatever the status, with the rssi value the stack reported.
            EventBus.getDefault().post(new RssiEvent(getAddress(),rssi));
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            super.onServiceChanged(gatt);
        }
    };


    /**
     * Two upper-case hex digits per byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF"; an empty array
     * gives "" and a null one throws.
     */
    public String bytes2String(byte[] bytes) {
        String str = "";
        for (int i = 0; i < bytes.length; i++) {
            str += String.format("%02X", bytes[i]);
        }
        return str;
    }

    /**
     * Only checks that a device is held; it does not look at adapter state or permissions.
     */
    public boolean checkEnable() {
        return bluetoothDevice != null;
    }

    /**
     * Returns this; the anonymous callback needs it because this there refers to the callback
     * object.
     */
    public BleControl getSelf() {
        return this;
    }
}
