package com.jaltavo.smartlib.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a meter request rests on: its defaults, its table entry, the reply check and the answer. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static InfraredCmdRequestBean request(String json) throws Exception {
        return InfraredCmdRequestBean.createFromJsonObj(new JSONObject(json));
    }

    /** The value the requester is sent for this reply. */
    private static String answer(String cmd, String reply) throws Exception {
        List<Message> got = new ArrayList<>();
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        });
        InfraredBizBean bean = new InfraredBizBean(request("{\"cmd\":\"" + cmd + "\"}"), messenger);
        assertTrue(bean.isExpected(reply));
        bean.setValue(reply);
        assertEquals(0, bean.sendResult());
        shadowOf(Looper.getMainLooper()).idle();
        return new JSONObject(got.get(0).getData().getString("ResponseData")).getString("value");
    }

    @Test
    public void requestDefaultsAndABadField() throws Exception {
        InfraredCmdRequestBean empty = request("{}");
        assertEquals("", empty.getId());
        assertEquals("", empty.getTxdz());
        assertEquals("", empty.getCmd());
        assertEquals(0, empty.getParamCount());
        assertEquals(7, empty.getCflag());
        assertNull(request("{\"count\":\"x\"}"));
    }

    @Test
    public void cflagPicksTheTableAndAnUnknownCmdPassesThrough() throws Exception {
        assertArrayEquals(new String[] {"T0", "T007"},
                InfraredCmdDefineBean.getTranslater(request("{\"cmd\":\"AT0\",\"cflag\":9}")).cmdsToSend);
        assertArrayEquals(new String[] {"T007", "T0"},
                InfraredCmdDefineBean.getTranslater(request("{\"cmd\":\"AT0\",\"cflag\":7}")).cmdsToSend);
        InfraredCmdTranslater unknown = InfraredCmdDefineBean.getTranslater(request("{\"cmd\":\"ZZ\",\"cflag\":9}"));
        assertArrayEquals(new String[] {"ZZ"}, unknown.cmdsToSend);
        assertArrayEquals(new String[] {"ZZ"}, unknown.expectedPrefix);
    }

    @Test
    public void replyMustCarryEachExpectedLabelOnce() throws Exception {
        InfraredBizBean t0 = new InfraredBizBean(request("{\"cmd\":\"T0\"}"), null);
        assertTrue(t0.isExpected("T0:00123.45"));
        assertFalse(t0.isExpected("T0:1 T1:2"));
        assertFalse(t0.isExpected("T1:1"));
        assertTrue(t0.isExpected("T0:1:2-3"));
        InfraredBizBean axf = new InfraredBizBean(request("{\"cmd\":\"AXF\"}"), null);
        assertTrue(axf.isExpected("XF:1 day:5"));
        assertFalse(axf.isExpected("XF:1"));
    }

    @Test
    public void answersAreRewrittenByTheirTable() throws Exception {
        assertEquals("1,2,3,4,5", answer("RF", "R0:1 R1:2 R2:3 R3:4 R4:5"));
        assertEquals("1,000000.00,000000.00,000000.00,000000.00", answer("AXF", "XF:1 day:5"));
        assertEquals("5", answer("AXG", "XF:1 day:5"));
    }

    @Test
    public void noValueIsCodeOneAndAddressesArePadded() throws Exception {
        InfraredBizBean bean = new InfraredBizBean(request("{\"cmd\":\"T0\",\"txdz\":\"1234\"}"), null);
        assertEquals(1, bean.sendResult());
        assertEquals("000000001234", bean.getPackAddress());
        assertEquals("T0", bean.getCmdToSend());
        bean.sendedCallback();
        assertTrue(bean.isCmdFinished());
        assertNull(bean.getCmdToSend());
    }
}
