/*
 * Drives the settings dialog that btn6 opens on a connected main screen. The distance buttons must
 * follow the status frame, and every option click must write one framed command. The PIN and name
 * forms must reject bad input with a toast before writing an AT command to the HID characteristic.
 */
package com.example.feikuai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.lanmerio.feikuai.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class AutoSettingDialogTest extends AppTestBase {
    /**
     * Index i holds the button for distance i + 1.
     */
    private static final int[] DISTANCES = {R.id.btn_check1, R.id.btn_check2, R.id.btn_check3};

    private View open(MainActivity main) {
        main.getBinding().funlayout.btn6.performClick();
        idle(0);
        return dialog();
    }

    @Test
    public void marksTheCurrentDistanceAndSendsTheChosenOnes() throws Exception {
        Vehicle vehicle = new Vehicle();
        MainActivity main = connectedMain(vehicle, MainActivityTest.STATUS);
        for (int distance = 1; distance <= 3; distance++) {
            // Only the sixth byte varies; for distance 2 the frame equals MainActivityTest.STATUS.
            vehicle.notifyStatus("5A010001010" + distance + "0102FF");
            View settings = open(main);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == distance - 1, settings.findViewById(DISTANCES[i]).isSelected());
            }
            ShadowDialog.getLatestDialog().dismiss();
            // Dismissing and idling means each round asserts on a newly opened dialog.
            idle(100);
        }

        View settings = open(main);
        // Clearing here leaves only the six clicks' writes to compare.
        bus.events.clear();
        for (int id : new int[]{R.id.btn_check1, R.id.btn_check2, R.id.btn_check3, R.id.btn_check4,
                R.id.btn_check5, R.id.btn_check6}) {
            click(settings, id);
        }
        // Each frame is 5A, two bytes, a checksum and FF. The checksum is the low byte of the
        // first three bytes summed, for example 0x5A + 0x04 + 0x01 = 0x5F.
        assertEquals(Arrays.asList("5A04015FFF", "5A040260FF", "5A040361FF", "5A070162FF", "5A070263FF",
                "5A070364FF"), bus.writes());
        // Buttons 4 to 6 are selected one at a time, so the last one clicked stays selected.
        assertTrue(settings.findViewById(R.id.btn_check6).isSelected());
        assertFalse(settings.findViewById(R.id.btn_check4).isSelected());
    }

    @Test
    public void changesThePinThenLeadsToBluetoothSettings() throws Exception {
        Vehicle vehicle = new Vehicle();
        MainActivity main = connectedMain(vehicle, MainActivityTest.STATUS);
        View pin = open(main).findViewById(R.id.pwm_layout);
        Dialog settings = ShadowDialog.getLatestDialog();
        click(pin, R.id.btn_sure);
        assertEquals(main.getString(R.string.密码不可为空), toast());
        ((EditText) pin.findViewById(R.id.et1)).setText("1234");
        ((EditText) pin.findViewById(R.id.et2)).setText("1235");
        click(pin, R.id.btn_sure);
        assertEquals(main.getString(R.string.两次密码不一致), toast());

        ((EditText) pin.findViewById(R.id.et2)).setText("1234");
        click(pin, R.id.btn_sure);
        assertEquals("AT+PIN=1234\r\n", vehicle.hidValue());
        // After a valid PIN a new dialog is the latest one, and its confirm starts the Bluetooth
        // settings screen.
        assertTrue(ShadowDialog.getLatestDialog() != settings);
        click(dialog(), R.id.btn_sure);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void sendsANameOfAtMostTwentyBytes() throws Exception {
        Vehicle vehicle = new Vehicle();
        MainActivity main = connectedMain(vehicle, MainActivityTest.STATUS);
        View name = open(main).findViewById(R.id.name_layout);
        EditText input = name.findViewById(R.id.et1);
        click(name, R.id.btn_sure);
        assertEquals(main.getString(R.string.蓝牙名称不可为空), toast());
        input.setText("ABCDEFGHIJK");
        click(name, R.id.btn_sure);
        assertEquals(main.getString(R.string.名字长度超过最大限制), toast());
        // A rejected name writes nothing, so the characteristic still holds the name query sent on
        // connect. Ten letters pass where eleven do not.
        assertEquals("AT+NAME?\r\n", vehicle.hidValue());

        input.setText("ABCDEFGHIJ");
        click(name, R.id.btn_sure);
        assertEquals("AT+NAME=ABCDEFGHIJ\r\n", vehicle.hidValue());
        assertEquals(main.getString(R.string.已发送), toast());
    }
}
