/*
 * Robolectric tests of the scan, record and saved-state paths. They check which advertising
 * devices ScanActivity lists and what a tap on one starts, and how the connected list of bonded
 * devices is refreshed and torn down. They also check how RecordActivity shows saved records or
 * its empty view, and which SaveUtils values come back after the in-memory preferences are
 * dropped. Each test launches screens through the shared base class, feeds them scan results or
 * preferences, and checks views, started intents and shadow state.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.feikuai.bean.BleControl;
import com.example.feikuai.bean.Record;
import com.example.feikuai.utils.BluetoothDeviceUtils;
import com.example.feikuai.utils.SaveUtils;
import com.lanmerio.feikuai.R;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class ScanAndRecordTest extends AppTestBase {
    /**
     * Measures and lays out the list at a fixed 320 by 400 so the RecyclerView creates its rows;
     * without a layout pass getChildAt(0) would be null.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return list.getChildAt(0);
    }

    @Test
    public void scanListsOurDevicesOnceAndOpensTheChosenOne() {
        ScanActivity scan = launch(ScanActivity.class);
        assertEquals(scan.getString(R.string.已绑定设备), scan.getBinding().tvTitle.getText().toString());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAdapter.LeScanCallback callback = shadowOf(adapter).getSingleLeScanCallback();
        BluetoothDevice ours = adapter.getRemoteDevice(ADDRESS);
        byte[] advertisement = {0x02, 0x01, 0x06, 0x03, (byte) 0xFF, (byte) 0x95, 0x27};
        // Our device is reported twice and must be listed once; the third device, with a shorter
        // payload, must not be listed at all.
        callback.onLeScan(ours, -50, advertisement);
        callback.onLeScan(ours, -48, advertisement);
        callback.onLeScan(adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF"), -60, new byte[]{0x02, 0x01, 0x06});
        RecyclerView list = scan.getBinding().rvScanList;
        // One row: the repeat report of ours is merged and the other device is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, scan.getBinding().scanEmpty.getRoot().getVisibility());

        View row = firstRow(list);
        assertEquals(ADDRESS, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // Tapping a row starts MainActivity with the address carried as the intent's type, and
        // registers a BleControl for that address.
        row.performClick();
        Intent main = nextStarted(scan);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ADDRESS, main.getType());
        BleControl control = BluetoothDeviceUtils.getControlByAddress(ADDRESS);
        assertNotNull(control);
        // MainActivity is launched with permission marked granted and must reuse the registered
        // control; only one GATT has been opened for the device at this point.
        SaveUtils.setPermissionOk(true);
        assertSame(control, launch(MainActivity.class, main).getBleControl());
        assertEquals(1, shadowOf(ours).getBluetoothGatts().size());

        control.connect();
        List<BluetoothGatt> gatts = shadowOf(ours).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // A status-133 disconnect on the newest GATT is a failed connect; once the main looper has
        // run, the scan screen shows it as a toast.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        idle(0);
        assertEquals(scan.getString(R.string.连接失败), toast());

        idle(1000);
        scan.getBinding().btnRecord.performClick();
        assertEquals(RecordActivity.class.getName(), nextStarted(scan).getComponent().getClassName());
    }

    @Test
    public void connectedListChangesOnTheMainThreadAndStopsWithTheScreen() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        ScanActivity scan = launch(ScanActivity.class);
        shadowOf(device).setConnected(true);
        // Runs the refresh command on its own thread. The list is still empty right after join and
        // fills only once the main looper runs, so the update is posted to the main thread.
        Thread refresh = new Thread(scan.getCommand());
        refresh.start();
        refresh.join();
        assertTrue(scan.getConnectedList().isEmpty());
        idle(0);
        assertEquals(List.of(device), scan.getConnectedList());

        // Rescanning leaves one scan callback registered instead of adding a second. Destroying
        // the screen must shut the scheduled pool down and stop the scan.
        scan.getBinding().tvRescan.performClick();
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
        destroy(scan);
        assertTrue(scan.getScheduledThreadPool().isShutdown());
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void recordsAreListedOrTheEmptyViewShows() {
        // With no saved records the empty view shows and the title is set.
        RecordActivity none = launch(RecordActivity.class);
        assertEquals(View.VISIBLE, none.getBinding().empty.getRoot().getVisibility());
        assertEquals(none.getString(R.string.使用记录), none.getBinding().titleLayout.tvTitle.getText().toString());

        // One saved record gives one row whose fields end with the saved values; endsWith allows a
        // label in front of each value.
        SaveUtils.saveRecord(new Record("FK-1", ADDRESS, "上海市", "2026-12-17 10:00"));
        RecordActivity records = launch(RecordActivity.class);
        assertEquals(View.GONE, records.getBinding().empty.getRoot().getVisibility());
        assertEquals(1, records.getBinding().recordList.getAdapter().getItemCount());
        View row = firstRow(records.getBinding().recordList);
        assertTrue(((TextView) row.findViewById(R.id.tv_name)).getText().toString().endsWith("FK-1"));
        assertTrue(((TextView) row.findViewById(R.id.tv_mac)).getText().toString().endsWith(ADDRESS));
        assertTrue(((TextView) row.findViewById(R.id.tv_address)).getText().toString().endsWith("上海市"));
        assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().endsWith("2026-12-17 10:00"));
        // The back button in the title bar finishes the activity.
        records.getBinding().titleLayout.btnBack.performClick();
        assertTrue(records.isFinishing());
    }

    @Test
    public void savedStateSurvivesARestart() throws Exception {
        SaveUtils.setPermissionOk(true);
        SaveUtils.saveLastAddress("上海市");
        SaveUtils.isFirstUsedApp(false);
        SaveUtils.saveRecord(new Record("FK-1", ADDRESS, "上海市", "2026-12-17 10:00"));

        // A new process reads the preferences from disk: drop what this one holds, start App again.
        java.lang.reflect.Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        // The field is private and static, so it is opened by reflection and set on a null target;
        // each of the four values saved above must then come back.
        cache.setAccessible(true);
        cache.set(null, null);
        ((App) app).onCreate();

        assertTrue(SaveUtils.isPermissionOk());
        assertEquals("上海市", SaveUtils.getLastAddress());
        assertEquals(false, SaveUtils.isFirstUsedApp());
        assertEquals("FK-1", SaveUtils.getRecordList().get(0).getName());
    }
}
