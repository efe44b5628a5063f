/*
 * Base for Robolectric tests of the app. Each test gets a Bus subscriber, registered on the
 * default EventBus before the test and unregistered after it. It also gets a list of activity
 * controllers, which tearDown walks to pause, stop and destroy every screen it launched. Vehicle
 * fakes the Bluetooth peripheral: it builds GATT services, waits for the app's connectGatt, and
 * then drives the app's own callback with connection and notification calls. Geocoding answers
 * Geocoder lookups from a static line that geocodesTo sets and tearDown resets.
 */
package com.example.feikuai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.example.feikuai.events.WriteEvent;
import com.example.feikuai.utils.BluetoothDeviceUtils;
import com.example.feikuai.utils.HexUtil;
import com.example.feikuai.utils.SaveUtils;
import com.lanmerio.feikuai.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * What the tests share: activities launched as Android would, an EventBus log of every event,
 * and the vehicle's Bluetooth module, played through the app's own BluetoothGattCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.Geocoding.class)
public abstract class AppTestBase {
    static final String ADDRESS = "11:22:33:44:55:66";
    static final UUID FFF0 = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID HID = UUID.fromString("970fafad-f144-357f-7888-d5754aa78400");

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so recorded events never carry over between tests.
     */
    protected final Bus bus = new Bus();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public static class Bus {
        /**
         * The list is synchronized so posts from other threads can add while a test reads.
         * Streaming over it still needs the explicit lock that events() takes.
         */
        public final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        /**
         * Subscribing to Object receives every posted event, since EventBus by default also
         * delivers an event to subscribers of its supertypes.
         */
        @Subscribe
        public void on(Object event) {
            events.add(event);
        }

        /** Hex of each byte string that a write delivered. */
        public List<String> writes() {
            // Write events without data, such as a write refused before connecting, are skipped.
            // Each remaining payload becomes a hex string like 5A00005AFF.
            return events(WriteEvent.class).stream().filter(e -> e.getData() != null)
                    .map(e -> HexUtil.formatHexString(e.getData())).collect(Collectors.toList());
        }

        public <T> List<T> events(Class<T> type) {
            synchronized (events) {
                return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
            }
        }
    }

    @Before
    public void registerBus() {
        EventBus.getDefault().register(bus);
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus outlives the test, so this bus must leave it before the next test
        // registers a fresh one.
        EventBus.getDefault().unregister(bus);
        // Reset because Geocoding.line is static and would otherwise answer lookups in later
        // tests.
        Geocoding.line = null;
        for (ActivityController<?> controller : controllers) {
            // If the test already destroyed or finished a screen, these lifecycle calls throw, and
            // the exception is ignored.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        // Reading the field with get(null) means bleControls is static. Clearing it drops whatever
        // this test's connections left in it.
        Field controls = BluetoothDeviceUtils.class.getDeclaredField("bleControls");
        controls.setAccessible(true);
        ((Map<?, ?>) controls.get(null)).clear();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume and makes it visible. The
        // controller is kept so tearDown can close the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Leaves the screen as Android does when it finishes: pause, stop, destroy. */
    protected void destroy(Activity activity) {
        // Only screens opened through launch are found; any other activity makes get() throw
        // NoSuchElementException.
        controllers.stream().filter(c -> c.get() == activity).findFirst().get().pause().stop().destroy();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** A bonded vehicle that the main screen's auto-connect reaches, with its status received. */
    protected MainActivity connectedMain(Vehicle vehicle, String status) throws InterruptedException {
        // The order matters. The permission flag skips the first-start dialogs, the device must be
        // bonded before launch for auto-connect to find it, and accept waits for the app's
        // connectGatt.
        SaveUtils.setPermissionOk(true);
        vehicle.bond();
        MainActivity main = launch(MainActivity.class);
        vehicle.accept();
        // Advances the main looper by 1100 ms, running tasks the app posted with delays up to
        // then, before the first status frame arrives.
        idle(1100);
        vehicle.notifyStatus(status);
        return main;
    }

    protected static void idle(long ms) {
        // Runs every main-looper task due within ms, moving the fake clock forward by that much.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The text of the latest toast, which BaseActivity lays out with toast_layout. */
    protected static String toast() {
        // Returns null when no toast has been shown in this test.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // idle(0) runs the work the click posted before the caller asserts.
        idle(0);
    }

    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so consecutive calls yield the started
        // activities in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected void grantLocation() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Android's geocoding backend: answers every place with the line a test sets, or nothing. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Robolectric creates a shadow for each Geocoder, so the answer is shared through a static
         * field.
         */
        static String line;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            if (line == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, line);
            return Collections.singletonList(address);
        }
    }

    protected void geocodesTo(String line) {
        Geocoding.line = line;
    }

    protected void simulateFix(double latitude, double longitude) {
        // The fix comes from the network provider, so only listeners registered for that provider
        // receive it.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to the registered listeners, and idle(0) then runs
        // whatever they posted.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(0);
    }

    /** The vehicle's Bluetooth module: a 0000fff0 service and the HID name/PIN service. */
    protected static class Vehicle {
        final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        final BluetoothGattCharacteristic notify = characteristic("0000fff1-0000-1000-8000-00805f9b34fb");
        final BluetoothGattCharacteristic write = characteristic("0000fff2-0000-1000-8000-00805f9b34fb");
        final BluetoothGattCharacteristic hid = characteristic("970fafad-f144-357f-7888-d5754aa78401");
        BluetoothGatt gatt;

        /**
         * Adding each characteristic to its service lets accept reach both services through
         * notify.getService() and hid.getService().
         */
        Vehicle() {
            shadowOf(device).setName("FK-1");
            service(FFF0, notify, write);
            service(HID, hid);
        }

        private static BluetoothGattCharacteristic characteristic(String uuid) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            c.addDescriptor(new BluetoothGattDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            return c;
        }

        private BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
            BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            for (BluetoothGattCharacteristic c : characteristics) {
                service.addCharacteristic(c);
            }
            return service;
        }

        void bond() {
            // Replaces the adapter's bonded set with this single device.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        }

        /** Waits for the app's connectGatt, then answers it: connected, with both services. */
        void accept() throws InterruptedException {
            // Polls up to 100 times at 50 ms, about 5 s, because the connect can come from a
            // thread that idling the looper does not drive. If no gatt appears, get(-1) below
            // throws IndexOutOfBoundsException.
            for (int i = 0; i < 100 && shadowOf(device).getBluetoothGatts().isEmpty(); i++) {
                Thread.sleep(50);
            }
            List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
            // The newest gatt is taken, so a repeated connect is answered on its latest
            // connection.
            gatt = gatts.get(gatts.size() - 1);
            // Registers both services so that the app's service discovery finds them.
            shadowOf(gatt).addDiscoverableService(notify.getService());
            shadowOf(gatt).addDiscoverableService(hid.getService());
            // Calls the app's own callback directly, as if the link succeeded.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            idle(0);
        }

        void notifyStatus(String hex) {
            notify.setValue(HexUtil.hexStringToBytes(hex));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
            idle(0);
        }

        void notifyName(String name) {
            // Replies carry a +NAME: prefix; for example, notifyName("FK-9") sends the bytes of
            // "+NAME:FK-9".
            hid.setValue(("+NAME:" + name).getBytes(StandardCharsets.UTF_8));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, hid);
            idle(0);
        }

        String hidValue() {
            // Returns the last value the app wrote to the HID characteristic, for example
            // "AT+PIN=1234\r\n".
            return new String(hid.getValue(), StandardCharsets.UTF_8);
        }
    }
}
