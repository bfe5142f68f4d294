/*
 * Drives CmdService_idcard against a simulated Bluetooth head from the Head test helper. Two tests
 * pair, connect, bind and send one meter request, then check the JSON reply. One checks that
 * binding with nothing paired opens the device-list screen, and one checks the broadcast that
 * answers a service-info request. Replies arrive in the shared replies list through the main
 * looper, so each test idles or awaits that looper before reading them.
 */
package com.jaltavo.smartlib.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.jaltavo.bluetooth.BluetoothConnectService;
import com.jaltavo.bluetooth.Head;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** Meters read for a bound client, and the service's info told to other apps. */
@RunWith(RobolectricTestRunner.class)
public class MeterServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in arrival order by the reply handler in bindAndRequest; response(index) reads from
     * it.
     */
    private final List<Message> replies = new ArrayList<>();

    /**
     * Binds as a client would and sends one message with what 1 and a RequestData JSON array
     * holding a single request with id "1". Its reply Messenger posts onto the main looper, so
     * replies appear only once that looper runs.
     */
    private Messenger bindAndRequest(ServiceController<CmdService_idcard> service) throws Exception {
        Messenger messenger = new Messenger(service.get().onBind(new Intent()));
        Message msg = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putString("RequestData", "[{\"id\":\"1\",\"txdz\":\"123456789012\",\"cmd\":\"T0\",\"count\":1,\"cflag\":7}]");
        msg.setData(data);
        msg.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message reply) {
                // The looper recycles a message after handleMessage returns, so a copy is kept
                // rather than the reply itself.
                replies.add(Message.obtain(reply));
            }
        });
        messenger.send(msg);
        return messenger;
    }

    private JSONObject response(int index) throws Exception {
        assertEquals(1, replies.get(index).what);
        return new JSONObject(replies.get(index).getData().getString("ResponseData"));
    }

    @Test
    public void boundClientGetsTheMeterValue() throws Exception {
        // The returned socket is used both to read what the service writes and to feed it the
        // head's answer.
        ShadowBluetoothSocket socket = Head.socket(Head.pair(app, true));
        ServiceController<CmdService_idcard> service = Robolectric.buildService(CmdService_idcard.class).create();
        Head.awaitState(BluetoothConnectService.STATE_CONNECTED);
        bindAndRequest(service);

        byte[] text = "123456789012T0".getBytes(StandardCharsets.US_ASCII);
        // The expected frame is 14 + 6 = 20 bytes: the 14 ASCII bytes of address and command go to
        // offsets 3 to 16, with three fixed bytes before them and three after.
        byte[] frame = new byte[text.length + 6];
        frame[0] = 0x0A;
        frame[1] = 0x02;
        frame[2] = 15;
        System.arraycopy(text, 0, frame, 3, text.length);
        frame[17] = 1;
        frame[18] = 0x10;
        frame[19] = 0x0B;
        assertArrayEquals(frame, Head.sent(socket, frame.length));

        // The service must return the text after "T0:" up to the line ending, here 00123.45 with
        // its leading zeros kept, and echo the request id.
        Head.reply(socket, "add:123456789012 T0:00123.45\n\r".getBytes(StandardCharsets.US_ASCII));
        Head.await(() -> !replies.isEmpty());
        JSONObject result = response(0);
        assertEquals(0, result.getInt("code"));
        assertEquals("00123.45", result.getString("value"));
        assertEquals("1", result.getString("id"));
        service.destroy();
    }

    @Test
    public void noReplyInTimeAnswersCodeOne() throws Exception {
        Head.pair(app, true);
        ServiceController<CmdService_idcard> service = Robolectric.buildService(CmdService_idcard.class).create();
        Head.awaitState(BluetoothConnectService.STATE_CONNECTED);
        bindAndRequest(service);
        // No Head.reply is made, so advancing the main looper clock by 6.4 seconds lets any
        // pending timeout fire. Exactly one reply is expected, with code 1 and no value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6400));
        assertEquals(1, replies.size());
        JSONObject result = response(0);
        assertEquals(1, result.getInt("code"));
        assertFalse(result.has("value"));
        service.destroy();
    }

    @Test
    public void bindingWithoutASavedHeadOpensTheDeviceList() {
        ServiceController<CmdService_idcard> service = Robolectric.buildService(CmdService_idcard.class).create();
        // Nothing was paired here, so binding alone must start an activity; resolving it checks
        // that its action maps to CheckConnectActivity.
        service.get().onBind(new Intent());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jaltavo.smartlib.ACTION_CONNECT_DEVICE_LIST", started.getAction());
        assertEquals("com.lanmerel.otg.activity.CheckConnectActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        service.destroy();
    }

    @Test
    public void serviceInfoRequestIsAnsweredByBroadcast() {
        List<Intent> got = Head.listen(app, "com.comtop.meterscanner.ACTION_SEND_SCAN_SERVICE");
        // The request makes the app start the service rather than answer at once, so the test
        // builds the service from that started intent and runs one start command to produce the
        // answer.
        app.sendBroadcast(new Intent("com.comtop.meterscanner.ACTION_REQUEST_SCAN_SERVICE"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.jaltavo.smartlib.service.CmdService_idcard",
                app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(CmdService_idcard.class, start).create().startCommand(0, 1).destroy();
        // Idling delivers the answer to the Head.listen receiver; protocolVersion defaults to 0,
        // so a missing extra fails.
        shadowOf(Looper.getMainLooper()).idle();
        Intent info = got.get(0);
        assertEquals(app.getPackageName(), info.getStringExtra("packageName"));
        assertEquals("智贝壳", info.getStringExtra("appName"));
        assertEquals(1, info.getIntExtra("protocolVersion", 0));
        assertEquals("com.jaltavo.smartlib.ACTION_COMMAND_SERVICE", info.getStringExtra("serviceAction"));
    }
}
