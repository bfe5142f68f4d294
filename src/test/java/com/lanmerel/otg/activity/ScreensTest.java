/*
 * Drives the app's activities with the Head helper standing in for the paired Bluetooth device. It
 * covers MainActivity's launch and header, picking and saving a device through DeviceListActivity,
 * and the confirm button's outcomes. It also covers CheckConnectActivity starting
 * CmdService_idcard and InterfaceActivity's broadcasts to and from the service. Activity results
 * are handed over by hand with receiveResult. Later checks read the most recently started service
 * or sent broadcast, so the order of calls matters.
 */
package com.lanmerel.otg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltavo.bluetooth.BluetoothBiz;
import com.jaltavo.bluetooth.Head;
import com.jaltavo.smartlib.constant.ConstParam;
import com.jaltavo.smartlib.service.CmdService_idcard;
import com.lanmerel.otg.R;
import com.lanmerel.otg.application.JaltaVoApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

/** The app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is missing from the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartsOnMainActivityWithItsHeader() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app instanceof JaltaVoApplication);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("智贝壳", text(main, R.id.menu_title));
        assertEquals("返回", text(main, R.id.menu_left_desc));
        main.findViewById(R.id.btnMenuLeft).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pickedHeadIsSavedAndShown() {
        // The head is paired so DeviceListActivity lists it as name, newline, address.
        Head.pair(app, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btnSetting).performClick();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());

        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView paired = list.findViewById(R.id.paired_devices);
        assertEquals("Head\n" + Head.ADDRESS, paired.getItemAtPosition(0));
        list.findViewById(R.id.button_scan).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        shadowOf(Looper.getMainLooper()).idle();
        // The found device has no name, so the entry concatenates null before the address.
        assertEquals("null\nAA:BB:CC:DD:EE:FF", ((ListView) list.findViewById(R.id.new_devices)).getItemAtPosition(0));

        shadowOf(paired).performItemClick(0);
        // Clicking the paired entry must set RESULT_OK; its result intent is then handed to
        // MainActivity by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The address is checked only after a pause and resume, so the test holds whether the
        // label updates in the result callback or on resume.
        controller.pause().resume();
        assertEquals(Head.ADDRESS, text(main, R.id.txtbtaddress));
        assertEquals(Head.ADDRESS, app.getSharedPreferences("data", 0).getString("btaddress", null));
    }

    @Test
    public void confirmNeedsAnAddressThenOpensTheOperationScreenOrReturns() {
        Head.pair(app, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After pair(app, false), confirm must refuse with a toast; after pair(app, true), the
        // same screen opens InterfaceActivity and finishes.
        main.findViewById(R.id.btnOk).performClick();
        assertEquals("未设置配对蓝牙设备", ShadowToast.getTextOfLatestToast());

        Head.pair(app, true);
        main.findViewById(R.id.btnOk).performClick();
        assertEquals(InterfaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Started with reload true, confirm instead returns RESULT_OK to its caller and finishes,
        // which is how InterfaceActivity's settings menu uses it.
        MainActivity reload = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("reload", true)).setup().get();
        reload.findViewById(R.id.btnOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reload).getResultCode());
        assertTrue(reload.isFinishing());
    }

    @Test
    public void checkConnectConfirmConnectsTheServiceToTheHead() throws Exception {
        Head.pair(app, true);
        CheckConnectActivity check = Robolectric.buildActivity(CheckConnectActivity.class).setup().get();
        assertEquals(Head.ADDRESS, text(check, R.id.txtbtaddress));
        check.findViewById(R.id.btnOk).performClick();
        // Confirm starts the service with the head address and the SMARTLINK flag, and the test
        // runs the service from that exact intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Head.ADDRESS, start.getStringExtra(BluetoothBiz.EXTRA_DEVICE_ADDRESS));
        assertTrue(start.getBooleanExtra("SMARTLINK", false));

        ServiceController<CmdService_idcard> service = Robolectric.buildService(CmdService_idcard.class, start).create();
        Head.awaitState(3);
        // the head takes a new link on a fresh socket
        ShadowBluetoothDevice.reset();
        // A second start command on the live service must bring the connection back to the same
        // state.
        service.startCommand(0, 1);
        Head.awaitState(3);
        service.destroy();
    }

    @Test
    public void operationScreenConnectsShowsDataAndSendsCommands() {
        Head.pair(app, true);
        ActivityController<InterfaceActivity> controller = Robolectric.buildActivity(InterfaceActivity.class).setup();
        InterfaceActivity screen = controller.get();
        // setup alone must start the service with the saved head address.
        assertEquals(Head.ADDRESS, shadowOf(app).getNextStartedService().getStringExtra(BluetoothBiz.EXTRA_DEVICE_ADDRESS));

        // Data for the barcode view arrives as a broadcast, and the screen appends it followed by
        // a newline.
        app.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_DATA_BARCODE).putExtra("jaltavo_data", "barcode:AB"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("barcode:AB\n", text(screen, R.id.barcodeText));

        screen.findViewById(R.id.scan).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The command is the last broadcast sent; the scan button sends cmd 1.
        Intent command = sent.get(sent.size() - 1);
        assertEquals(ConstParam.ACTION_JALTAVO_DEVICE_REQ, command.getAction());
        assertEquals(1, command.getIntExtra("cmd", 0));

        shadowOf(screen).clickMenuItem(R.id.setbtconfig);
        IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(settings.intent.getBooleanExtra("reload", false));
        // An OK result from the settings screen must start the service again with the head
        // address.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Head.ADDRESS, shadowOf(app).getNextStartedService().getStringExtra(BluetoothBiz.EXTRA_DEVICE_ADDRESS));

        controller.destroy();
        // Destroying the screen must leave a disconnect request as the last broadcast.
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals(ConstParam.ACTION_JALTAVO_DEVICE_REQ_DISCONNECT, sent.get(sent.size() - 1).getAction());
    }
}
