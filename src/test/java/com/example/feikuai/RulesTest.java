/*
 * Robolectric tests of rules the app leans on: hex conversion of command bytes, how a BleControl
 * reacts when a GATT link drops or fails, the order in which notifications are switched on, one
 * control per device address in BluetoothDeviceUtils, and the click-throttle window of an
 * activity. Each test launches a RecordActivity as host through the shared base class. It then
 * drives the GATT callbacks by hand through Robolectric shadows and reads the outcome from the
 * control, the address registry and the events collected on bus.
 */
package com.example.feikuai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.example.feikuai.bean.BleControl;
import com.example.feikuai.events.ConnectEvent;
import com.example.feikuai.events.ConnectFailEvent;
import com.example.feikuai.events.OpenNotifyEvent;
import com.example.feikuai.utils.BluetoothDeviceUtils;
import com.example.feikuai.utils.HexUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/** The rules that the jobs rest on. */
public class RulesTest extends AppTestBase {
    @Test
    public void hexUtilGoesBothWays() {
        // The bytes include 0xFF cast to byte (-1), so the conversion must treat bytes as
        // unsigned, and 0x00, so leading zeros must be kept at two digits per byte.
        byte[] command = {0x5A, 0x00, 0x01, (byte) 0xFF};
        // Output is upper case with no separators: four bytes give eight characters.
        assertEquals("5A0001FF", HexUtil.formatHexString(command));
        assertArrayEquals(command, HexUtil.hexStringToBytes("5A0001FF"));
        // Parsing must accept lower-case digits as well and give the same bytes.
        assertArrayEquals(command, HexUtil.hexStringToBytes("5a0001ff"));
        // An empty array must format without error.
        assertEquals("", HexUtil.formatHexString(new byte[0]));
    }

    @Test
    public void aDroppedLinkDisconnectsAndAFailedOneFails() throws Exception {
        RecordActivity host = launch(RecordActivity.class);
        Vehicle vehicle = new Vehicle();
        // connect() returns a control, which allows the chain here and the double call further
        // down; the link counts as up only after vehicle.accept().
        BleControl control = new BleControl(vehicle.device, host).connect();
        vehicle.accept();
        assertTrue(control.isConnect());
        // A connected control is registered under its device address.
        assertSame(control, BluetoothDeviceUtils.getControlByAddress(ADDRESS));
        assertTrue(bus.events(ConnectEvent.class).get(0).isConnect());

        // Status 0 with STATE_DISCONNECTED is an ordinary drop. It must clear the connected flag,
        // unregister the address and post a second ConnectEvent with isConnect false, but no
        // ConnectFailEvent.
        shadowOf(vehicle.gatt).getGattCallback().onConnectionStateChange(vehicle.gatt, 0, BluetoothProfile.STATE_DISCONNECTED);
        assertFalse(control.isConnect());
        assertNull(BluetoothDeviceUtils.getControlByAddress(ADDRESS));
        assertFalse(bus.events(ConnectEvent.class).get(1).isConnect());
        assertEquals(2, bus.events(ConnectEvent.class).size());
        assertTrue(bus.events(ConnectFailEvent.class).isEmpty());

        bus.events.clear();
        // A second control on the same device opens a second GATT, which is index 1 in the
        // shadow's list of opened connections.
        BleControl failing = new BleControl(vehicle.device, host).connect();
        BluetoothGatt gatt = shadowOf(vehicle.device).getBluetoothGatts().get(1);
        // A non-zero status (133 here) before any connection is a failed attempt: exactly one
        // ConnectFailEvent and no ConnectEvent.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        assertFalse(failing.isConnect());
        assertEquals(1, bus.events(ConnectFailEvent.class).size());
        assertTrue(bus.events(ConnectEvent.class).isEmpty());

        // Calling connect() twice must close the GATT opened by the first call, and disconnect()
        // then closes the latest one.
        BleControl retried = new BleControl(vehicle.device, host).connect().connect();
        List<BluetoothGatt> gatts = shadowOf(vehicle.device).getBluetoothGatts();
        // The second-to-last GATT is the one from the first connect() of this chain.
        assertTrue(shadowOf(gatts.get(gatts.size() - 2)).isClosed());
        retried.disconnect();
        assertTrue(shadowOf(gatts.get(gatts.size() - 1)).isClosed());
    }

    /** Android's GATT client: one descriptor write at a time, each answered when the test says. */
    @Implements(BluetoothGatt.class)
    public static class OneWriteAtATime extends ShadowBluetoothGatt {
        /**
         * Each descriptor accepted by writeDescriptor, in order; answer() reports success for the
         * last one.
         */
        final List<BluetoothGattDescriptor> written = new ArrayList<>();
        /**
         * True from an accepted write until answer(); while it is set, further writes are refused.
         */
        boolean pending;

        @Implementation
        protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            // Refusing with false instead of queueing means the code under test must wait for
            // onDescriptorWrite before it writes the next descriptor.
            if (pending) {
                return false;
            }
            pending = true;
            written.add(descriptor);
            return true;
        }

        /**
         * Must follow an accepted write: with nothing written, get(-1) throws. pending is cleared
         * before the callback runs, so the callback may start the next write.
         */
        void answer(BluetoothGatt gatt) {
            pending = false;
            getGattCallback().onDescriptorWrite(gatt, written.get(written.size() - 1), BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Test
    @Config(shadows = OneWriteAtATime.class)
    public void notifyIsOpenedOnTheConfigDescriptorsOneAfterTheOther() throws Exception {
        RecordActivity host = launch(RecordActivity.class);
        Vehicle vehicle = new Vehicle();
        // A user-description descriptor (0x2901) on the notify characteristic must stay unwritten,
        // so only the configuration descriptors get written.
        BluetoothGattDescriptor label = new BluetoothGattDescriptor(
                UUID.fromString("00002901-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_READ);
        vehicle.notify.addDescriptor(label);
        new BleControl(vehicle.device, host).connect();
        vehicle.accept();
        // Two answers are needed, because the second write can start only after the first has been
        // answered.
        OneWriteAtATime client = Shadow.extract(vehicle.gatt);
        client.answer(vehicle.gatt);
        client.answer(vehicle.gatt);
        // The writes went to the hid characteristic first and then to notify, one descriptor each.
        assertEquals(List.of(vehicle.hid, vehicle.notify), client.written.stream()
                .map(BluetoothGattDescriptor::getCharacteristic).collect(Collectors.toList()));
        assertNull(label.getValue());
        // Two OpenNotifyEvents, matching the two answered writes.
        assertEquals(2, bus.events(OpenNotifyEvent.class).size());
    }

    @Test
    public void controlsAreKeptOnePerAddress() {
        RecordActivity host = launch(RecordActivity.class);
        Vehicle vehicle = new Vehicle();
        BleControl first = new BleControl(vehicle.device, host);
        BleControl second = new BleControl(vehicle.device, host);
        // A second control for the same address replaces the first instead of both being kept.
        BluetoothDeviceUtils.addConnect(first);
        BluetoothDeviceUtils.addConnect(second);
        assertSame(second, BluetoothDeviceUtils.getControlByAddress(ADDRESS));
        // Removal goes by address, not by instance: removing the replaced first control still
        // clears the entry that second holds.
        BluetoothDeviceUtils.removeConnect(first);
        assertNull(BluetoothDeviceUtils.getControlByAddress(ADDRESS));
    }

    @Test
    public void fastClicksAreRefusedFromTheLastAcceptedOne() {
        RecordActivity host = launch(RecordActivity.class);
        // The first call is accepted and starts the 200 ms window.
        assertTrue(host.isNoFastClick(200));
        idle(150);
        // 150 ms after the accepted click is inside the window, so the click is refused, and a
        // refused click does not restart the window.
        assertFalse(host.isNoFastClick(200));
        idle(100);
        // 250 ms after the accepted click (150 + 100) passes even though it is only 100 ms after
        // the refused one. It becomes the new reference, so an immediate repeat is refused.
        assertTrue(host.isNoFastClick(200));
        assertFalse(host.isNoFastClick(200));
    }
}
