package com.jaltavo.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.jaltavo.smartlib.constant.ConstParam;
import com.jaltavo.smartlib.service.CmdService_idcard;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** The service drives the head by broadcast, reads its data, disconnects and keeps the link. */
@RunWith(RobolectricTestRunner.class)
public class ReaderHeadTest {
    private Application app;
    private BluetoothDevice device;
    private ShadowBluetoothSocket socket;
    private ServiceController<CmdService_idcard> service;

    @Before
    public void connect() throws Exception {
        app = RuntimeEnvironment.getApplication();
        device = Head.pair(app, true);
        service = Robolectric.buildService(CmdService_idcard.class).create();
        Head.awaitState(BluetoothConnectService.STATE_CONNECTED);
        socket = Head.socket(device);
    }

    @After
    public void destroy() {
        service.destroy();
    }

    private void command(int cmd) {
        app.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ).putExtra("cmd", cmd));
        shadowOf(app.getMainLooper()).idle();
    }

    private Intent answer(List<Intent> got, byte[] reply) throws Exception {
        int before = got.size();
        Head.reply(socket, reply);
        Head.await(() -> got.size() > before);
        return got.get(before);
    }

    @Test
    public void commandBroadcastSendsItsFrameAndTheReplyComesBack() throws Exception {
        List<Intent> got = Head.listen(app, ConstParam.ACTION_JALTAVO_DEVICE_DATA_OTHER);
        command(18);
        assertArrayEquals(Head.bytes(0x0A, 18, 1, 0, 29, 0x0B), Head.sent(socket, 6));
        Intent data = answer(got, Head.bytes(0x0B, 0x00, 0x02, 0x12, 0x05, 0x00, 0x0A));
        assertEquals("1205 OK", data.getStringExtra("jaltavo_data"));
    }

    @Test
    public void barcodeCardAndMeterReplyEachComeOutOnTheirAction() throws Exception {
        List<Intent> got = Head.listen(app, ConstParam.ACTION_JALTAVO_DEVICE_DATA_BARCODE,
                ConstParam.ACTION_JALTAVO_DEVICE_DATA_RFID, ConstParam.ACTION_JALTAVO_DEVICE_DATA_ELEC);
        command(1);
        Head.sent(socket, 6);
        Intent barcode = answer(got, Head.bytes('A', 'B', 0x0A, 0x0D));
        assertEquals(ConstParam.ACTION_JALTAVO_DEVICE_DATA_BARCODE, barcode.getAction());
        assertEquals("barcode:AB", barcode.getStringExtra("jaltavo_data"));

        command(21);
        assertArrayEquals(Head.bytes(0x0A, 3, 1, 1, 15, 0x0B), Head.sent(socket, 6));
        Intent card = answer(got, Head.bytes(0x01, 0x01, 0x04, 0xDE, 0xAD, 0xBE, 0xEF, 0x02));
        assertEquals(ConstParam.ACTION_JALTAVO_DEVICE_DATA_RFID, card.getAction());
        assertEquals("rfid:deadbeef", card.getStringExtra("jaltavo_data"));

        command(23);
        Head.sent(socket, 6);
        Intent meter = answer(got, "add:123456789012 R0:5\n\r".getBytes(StandardCharsets.US_ASCII));
        assertEquals(ConstParam.ACTION_JALTAVO_DEVICE_DATA_ELEC, meter.getAction());
        assertEquals("add:123456789012 R0:5", meter.getStringExtra("jaltavo_data"));
        assertEquals(3, meter.getIntExtra("kind", 0));
    }

    @Test
    public void epcAndDeviceRepliesAreAcks() throws Exception {
        List<Intent> got = Head.listen(app, ConstParam.ACTION_JALTAVO_DEVICE_ACK);
        app.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ).putExtra("cmd", 16).putExtra("data", "0102"));
        shadowOf(app.getMainLooper()).idle();
        assertArrayEquals(Head.bytes(0x0A, 16, 2, 1, 2, 31, 0x0B), Head.sent(socket, 7));
        assertEquals("1", answer(got, Head.bytes(0x0B, 0x00, 0x00, 0x0B, 0x0A)).getStringExtra("jaltavo_data"));

        app.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ).putExtra("cmd", 3).putExtra("address", "12"));
        shadowOf(app.getMainLooper()).idle();
        assertArrayEquals(Head.bytes(0x0A, 5, 2, '1', '2', 0x74, 0x0B), Head.sent(socket, 7));
        assertEquals("01 FAIL", answer(got, Head.bytes(0x0B, 0x01, 0x01, 0x01, 0x00, 0x0A)).getStringExtra("jaltavo_data"));
    }

    @Test
    public void exitJobEndsTheLink() throws Exception {
        new JaltavoBt(app).ExitJob();
        shadowOf(app.getMainLooper()).idle();
        assertEquals(BluetoothBiz.STATE_DISCONN, BluetoothBiz.btService.getState());
        command(1);
        assertEquals(0, socket.getOutputStreamSink().available());
    }

    @Test
    public void anotherAppCanNeitherCommandNorDisconnectTheHead() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        Context foreign = app.createPackageContext(other.packageName, 0);
        foreign.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ).putExtra("cmd", 1));
        foreign.sendBroadcast(new Intent(ConstParam.ACTION_JALTAVO_DEVICE_REQ_DISCONNECT));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(0, socket.getOutputStreamSink().available());
        assertEquals(BluetoothConnectService.STATE_CONNECTED, BluetoothBiz.btService.getState());
    }

    @Test
    public void smartlinkAlarmReconnectsALostLink() throws Exception {
        socket.getInputStreamFeeder().close();
        Head.awaitState(BluetoothBiz.STATE_DISCONN);
        ShadowBluetoothDevice.reset();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(5000, alarms.peekNextScheduledAlarm().interval);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Head.awaitState(BluetoothConnectService.STATE_CONNECTED);
        assertTrue(Head.socket(device) != socket);
    }
}
