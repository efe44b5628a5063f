/*
 * Checks the main screen under Robolectric. It covers the first-start privacy and permission flow,
 * auto-connecting to a bonded fake vehicle and showing its status, and the commands the buttons
 * write. It also covers location display, what stops on destroy, and the links to Bluetooth
 * settings and the video screen. Tests that need a link use connectedMain and assert on views,
 * toasts and the hex writes the bus recorded.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.example.feikuai.utils.HexUtil;
import com.example.feikuai.utils.SaveUtils;
import com.lanmerio.feikuai.R;
import com.lanmerio.feikuai.databinding.ActivityMainBinding;

import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivityTest extends AppTestBase {
    // on, btn1 on, btn5 off, automatic mode off (btn4), distance 2, btn3 on, guansuo 2
    static final String STATUS = "5A01000101020102FF";

    @Test
    public void firstStartAsksForPrivacyThenPermissions() {
        MainActivity main = launch(MainActivity.class);
        // The privacy dialog's two links start activities that differ by intent type, "0" and "1".
        click(dialog(), R.id.btn_tv1);
        assertEquals("0", nextStarted(main).getType());
        click(dialog(), R.id.btn_tv2);
        Intent privacy = nextStarted(main);
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("1", privacy.getType());

        click(dialog(), R.id.tv_btn1);
        // Accepting privacy leads to the permission dialog, whose btn1 requests permissions with
        // request code 12.
        click(dialog(), R.id.btn1);
        assertEquals(View.VISIBLE, main.getBinding().tvTips.getVisibility());
        assertEquals(12, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(SaveUtils.isPermissionOk());
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // A new int array is all 0, which is PERMISSION_GRANTED, so only the first result changes
        // between the two calls. Denied keeps the flag false and granted sets it.
        int[] results = new int[asked.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(12, asked, results);
        assertFalse(SaveUtils.isPermissionOk());
        results[0] = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(12, asked, results);
        assertTrue(SaveUtils.isPermissionOk());
    }

    @Test
    public void connectsToTheBondedVehicleAndShowsItsStatus() throws Exception {
        Vehicle vehicle = new Vehicle();
        MainActivity main = connectedMain(vehicle, STATUS);
        ActivityMainBinding b = main.getBinding();
        assertEquals(ADDRESS, main.getBleControl().getAddress());
        assertEquals(ADDRESS, main.getIntent().getType());
        // On connect the app writes 5A00005AFF (checksum 0x5A + 0x00 + 0x00 = 0x5A) and the name
        // query AT+NAME?\r\n.
        assertTrue(bus.writes().contains("5A00005AFF"));
        assertTrue(bus.writes().contains(HexUtil.formatHexString("AT+NAME?\r\n".getBytes())));

        assertEquals(main.getString(R.string.蓝牙已连接), b.tvStatus.getText().toString());
        assertTrue(b.llStatus.isSelected());
        assertTrue(b.controlLayout.btnOn.isSelected());
        assertFalse(b.controlLayout.btnOff.isSelected());
        assertTrue(b.funlayout.btn1.isSelected());
        assertFalse(b.funlayout.btn5.isSelected());
        assertFalse(b.funlayout.btn2.isSelected());
        assertTrue(b.funlayout.btn4.isSelected());
        assertTrue(b.funlayout.btn3.isSelected());

        // A +NAME: reply on the HID characteristic replaces the name shown.
        vehicle.notifyName("FK-9");
        assertEquals("FK-9", b.tvName.getText().toString());
        // A frame without the 5A01 start leaves the buttons as the last status set them.
        vehicle.notifyStatus("4552520000000000");
        assertTrue(b.controlLayout.btnOn.isSelected());
        assertTrue(b.funlayout.btn1.isSelected());
        // A three-byte status must not throw in any subscriber, which EventBus would report as a
        // SubscriberExceptionEvent. The kept data stays the nine-byte STATUS.
        vehicle.notifyStatus("5A0100");
        assertTrue(bus.events(SubscriberExceptionEvent.class).isEmpty());
        assertEquals(9, main.getData().length);

        // Bluetooth turning off must close the gatt and show the disconnected state.
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(0);
        assertTrue(shadowOf(vehicle.gatt).isClosed());
        assertFalse(b.llStatus.isSelected());
        assertEquals(main.getString(R.string.蓝牙未连接), b.tvStatus.getText().toString());
    }

    @Test
    public void buttonsWriteTheirCommands() throws Exception {
        MainActivity main = connectedMain(new Vehicle(), STATUS);
        ActivityMainBinding b = main.getBinding();
        bus.events.clear();
        for (View button : Arrays.asList(b.controlLayout.btnOff, b.controlLayout.btnOn, b.funlayout.btn1,
                b.funlayout.btn3, b.funlayout.btn5, b.funlayout.btn4, b.funlayout.btn2)) {
            button.performClick();
        }
        idle(0);
        // The handshake frame is dropped so that only the buttons' frames are compared.
        List<String> commands = bus.writes().stream().filter(w -> !w.equals("5A00005AFF")).collect(Collectors.toList());
        assertEquals(Arrays.asList("5A05005FFF", "5A050160FF", "5A01005BFF", "5A060060FF", "5A02015DFF",
                "5A03015EFF", "5A03005DFF"), commands);

        bus.events.clear();
        // After these clicks btnOn is refused with a toast and writes nothing.
        b.controlLayout.btnOn.performClick();
        assertEquals(main.getString(R.string.手动模式下才可以控制该按钮), toast());
        assertTrue(bus.writes().isEmpty());
    }

    @Test
    public void commandsNeedAConnection() {
        // Setting the flag skips the first-start dialogs that the first test walks through.
        SaveUtils.setPermissionOk(true);
        MainActivity main = launch(MainActivity.class);
        main.getBinding().controlLayout.btnOn.performClick();
        assertEquals(main.getString(R.string.未连接蓝牙), toast());
        main.getBinding().funlayout.btn6.performClick();
        assertTrue(bus.writes().isEmpty());
    }

    @Test
    public void locationOffLeadsToTheLocationSettings() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With location off, launching shows a dialog whose confirm opens the location settings.
        shadowOf(manager).setLocationEnabled(false);
        SaveUtils.setPermissionOk(true);
        MainActivity main = launch(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(dialog(), R.id.btn_sure);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void locationShowsTheAddressSavedWhileConnected() throws Exception {
        grantLocation();
        geocodesTo("上海市徐汇区");
        SaveUtils.saveLastAddress("北京市");
        SaveUtils.setPermissionOk(true);
        MainActivity disconnected = launch(MainActivity.class);
        simulateFix(31.2, 121.4);
        // While disconnected, the fix shows the saved address rather than the geocoded line.
        assertEquals("北京市", disconnected.getBinding().locateLayout.tvLocate.getText().toString());

        MainActivity main = connectedMain(new Vehicle(), STATUS);
        simulateFix(31.2, 121.4);
        // Once connected, the geocoded line is shown and saved as the last address.
        assertEquals("上海市徐汇区", main.getBinding().locateLayout.tvLocate.getText().toString());
        assertEquals("上海市徐汇区", SaveUtils.getLastAddress());
    }

    @Test
    public void leavingTheMainScreenStopsItsWork() {
        grantLocation();
        SaveUtils.setPermissionOk(true);
        MainActivity main = launch(MainActivity.class);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The screen listens on the network provider while open. Destroying it must shut down the
        // auto-connect pool and remove that listener.
        assertFalse(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
        destroy(main);
        assertTrue(main.getAutoConnectscheduledThreadPool().isShutdown());
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }

    @Test
    public void linksOpenBluetoothSettingsAndTheVideo() {
        SaveUtils.setPermissionOk(true);
        MainActivity main = launch(MainActivity.class);
        main.getBinding().btnAdd.performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStarted(main).getAction());
        main.getBinding().btnVideo.performClick();
        Intent video = nextStarted(main);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());

        VideoActivity player = launch(VideoActivity.class, video);
        // The player's URI ends with the raw resource ID, as a resource URI for
        // R.raw.new_user_video does.
        assertTrue(shadowOf(player.getBinding().vd).getVideoURIString().endsWith("/" + R.raw.new_user_video));
        assertNotNull(app.getResources().openRawResource(R.raw.new_user_video));
    }
}
