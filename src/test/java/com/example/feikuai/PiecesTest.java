/*
 * Exercises helper classes directly: each test builds the dialog, BleControl, Bluetooth helper or
 * location helper itself. Most use a RecordActivity host launched with the vehicle address as its
 * intent type. Results are read from the bus, the fake vehicle's HID characteristic, the latest
 * dialog and toast, or lists that callbacks fill.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.xclient.gdid.g.b;
import com.example.feikuai.bean.BleControl;
import com.example.feikuai.dialog.ChangePWDDialog;
import com.example.feikuai.events.BlueAdapterOnOffEvent;
import com.example.feikuai.events.RssiEvent;
import com.example.feikuai.events.WriteEvent;
import com.example.feikuai.utils.BDLocationUtils;
import com.example.feikuai.utils.BluetoothUtils;
import com.example.feikuai.utils.DialogUtils;
import com.example.feikuai.utils.EasyLocation;
import com.example.feikuai.utils.LocationUtils;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.lanmerio.feikuai.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** The pieces that no screen opens yet, through their own calls. */
public class PiecesTest extends AppTestBase {
    private RecordActivity host() {
        // Each call launches a new RecordActivity, so calling it twice gives two hosts.
        return launch(RecordActivity.class, new Intent(app, RecordActivity.class).setType(ADDRESS));
    }

    private BleControl connected(Vehicle vehicle, BaseActivity<?> host) throws InterruptedException {
        // The control returned by connect() is kept, and accept then answers the gatt it opened.
        BleControl control = new BleControl(vehicle.device, host).connect();
        vehicle.accept();
        return control;
    }

    @Test
    public void changePwdDialogSendsAnEqualPinTwice() throws Exception {
        RecordActivity host = host();
        Vehicle vehicle = new Vehicle();
        connected(vehicle, host);
        new ChangePWDDialog(host).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修改密码", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog(), R.id.btn_sure);
        // ChangePWDDialog checks the same two errors as the settings dialog's PIN form, here with
        // literal texts.
        assertEquals("密码不可为空！", toast());
        ((EditText) dialog().findViewById(R.id.et1)).setText("4321");
        ((EditText) dialog().findViewById(R.id.et2)).setText("4322");
        click(dialog(), R.id.btn_sure);
        assertEquals("两次密码不一致", toast());
        ((EditText) dialog().findViewById(R.id.et2)).setText("4321");
        click(dialog(), R.id.btn_sure);
        assertEquals("AT+PIN=4321\r\n", vehicle.hidValue());
        // A valid PIN writes the AT command and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShowsItsTipUntilHidden() {
        DialogUtils.showLoading(host(), "连接中");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("连接中", ((TextView) dialog().findViewById(R.id.tv_tip)).getText().toString());
        // hidLoading takes no reference to the dialog, yet the one showLoading opened must stop
        // showing.
        DialogUtils.hidLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bleControlReportsRefusedWritesAndRssi() throws Exception {
        RecordActivity host = host();
        Vehicle vehicle = new Vehicle();
        // Writing before any connection posts a WriteEvent that is not ok and has no data.
        new BleControl(vehicle.device, host).writeData(new byte[]{0x5A});
        WriteEvent refused = bus.events(WriteEvent.class).get(0);
        assertFalse(refused.isOk());
        assertNull(refused.getData());

        BleControl control = connected(vehicle, host);
        // The shadow's RSSI reaches the bus as an RssiEvent after readRemoteRssi.
        shadowOf(vehicle.gatt).setRssi(-61);
        control.readRemoteRssi();
        assertEquals(-61, bus.events(RssiEvent.class).get(0).getRssi());
    }

    @Test
    public void bluetoothUtilsListsBondedDevicesAndPostsAdapterChanges() {
        RecordActivity host = host();
        Vehicle vehicle = new Vehicle();
        vehicle.bond();
        assertEquals(Collections.singletonList(vehicle.device), BluetoothUtils.getSelf().getBondedDevices());
        assertTrue(BluetoothUtils.getSelf().getConnectedBluetoothList().isEmpty());

        // The helper is called twice, yet each adapter state below must post at most one event.
        BluetoothUtils.getSelf().initClassBluetoothScanCallBack(host, null);
        BluetoothUtils.getSelf().initClassBluetoothScanCallBack(host, null);
        for (int state : new int[]{BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF}) {
            host.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
            idle(0);
        }
        List<Boolean> states = bus.events(BlueAdapterOnOffEvent.class).stream()
                .map(BlueAdapterOnOffEvent::isOpen).collect(Collectors.toList());
        // STATE_ON posts true, STATE_TURNING_OFF posts nothing and STATE_OFF posts false, giving
        // [true, false].
        assertEquals(List.of(true, false), states);
    }

    @Test
    public void getLocationsGivesTheLastFixOrZero() {
        grantLocation();
        LocationUtils locations = LocationUtils.getSelf(app);
        // With no last known location the result is "0,0". A GPS fix gives four decimals, so 31.23
        // becomes 31.2300.
        assertEquals("0,0", locations.getLocations(app));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertEquals("31.2300,121.4700", locations.getLocations(app));
        Locale locale = Locale.getDefault();
        try {
            // Under a German default locale the decimal separator must stay '.', not ','.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("31.2300,121.4700", locations.getLocations(app));
        } finally {
            Locale.setDefault(locale);
        }
        // Denying only the fine permission, with coarse still granted, makes the result empty.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("", locations.getLocations(app));
    }

    @Test
    public void bdLocationUtilsHandsOnTheGeocodedAddress() {
        grantLocation();
        geocodesTo("上海市徐汇区");
        List<String> addresses = new ArrayList<>();
        BDLocationUtils.getInstant().start(host(), addresses::add);
        // Starting twice before a single fix must still hand on only one address.
        BDLocationUtils.getInstant().start(host(), addresses::add);
        simulateFix(31.2, 121.4);
        assertEquals(List.of("上海市徐汇区"), addresses);
    }

    private static EasyLocation.CallBack addressesTo(List<String> addresses) {
        return new EasyLocation.CallBack() {
            @Override
            public void location(double latitude, double longitude) {
            }

            @Override
            public void address(String address) {
                addresses.add(address);
            }
        };
    }

    @Test
    public void easyLocationReportsToTheLatestScreenUntilItCloses() throws Exception {
        grantLocation();
        geocodesTo("上海市徐汇区");
        List<String> first = new ArrayList<>();
        List<String> latest = new ArrayList<>();
        EasyLocation.getSelf().startUpdataLocation(host(), addressesTo(first));
        RecordActivity second = host();
        EasyLocation.getSelf().startUpdataLocation(second, addressesTo(latest));
        // Play services' fused provider is not here: its results are handed to the app's callback.
        java.lang.reflect.Field field = EasyLocation.class.getDeclaredField("locationCallback");
        field.setAccessible(true);
        LocationCallback fused = (LocationCallback) field.get(EasyLocation.getSelf());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fused.onLocationResult(LocationResult.create(List.of(fix)));
        assertEquals(List.of("上海市徐汇区"), latest);
        // Only the screen that started updates last gets the address.
        assertTrue(first.isEmpty());
        destroy(second);
        // After that screen is destroyed, a new result reaches neither callback.
        fused.onLocationResult(LocationResult.create(List.of(fix)));
        assertEquals(1, latest.size());
        assertTrue(first.isEmpty());
    }

    @Test
    public void gdidBuildsNoUrlWithoutAKey() {
        assertEquals("", new b(app).a("/api/", "skey"));
    }
}
