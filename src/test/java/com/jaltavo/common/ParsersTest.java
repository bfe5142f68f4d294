package com.jaltavo.common;

import static com.jaltavo.bluetooth.Head.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsers of the head's replies, and the hex helper the command frames use. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    private static String feed(Barcode parser, String text) {
        byte[] data = text.getBytes();
        return parser.bardatachieve(data, data.length);
    }

    @Test
    public void barcodeEndsOnEitherLineBreakAndDropsAPacketWithAControlByte() {
        Barcode barcode = new Barcode();
        assertNull(feed(barcode, ",\u0001AB"));
        assertEquals("barcode:ABCD", feed(barcode, "CD\n\r"));
        assertEquals("barcode:EF", feed(barcode, "EF\r\n"));
        assertNull(feed(barcode, "G\u0001H\n\r"));
        assertEquals("barcode:IJ", feed(barcode, "IJ\n\r"));
    }

    @Test
    public void barcode2SkipsItsHeaderAndEndsOnTwoCarriageReturns() {
        Barcode2 barcode = new Barcode2();
        byte[] data = bytes(0x04, 0xD0, 0x00, 0x00, 0xFF, 0x2C, 'X', 'Y');
        assertNull(barcode.tbardatachieve(data, data.length));
        assertEquals("Tbarcode:XY", barcode.tbardatachieve(bytes(0x0D, 0x0D), 2));
        assertNull(barcode.tbardatachieve(bytes('A', 0x02), 2));
        assertEquals("Tbarcode:B", barcode.tbardatachieve(bytes('B', 0x0D, 0x0D), 3));
    }

    @Test
    public void rfidReadsCardsAsUnsignedHexAndDebouncesKeys() {
        Rfid rfid = new Rfid();
        byte[] card = bytes(0x00, 0x01, 0x01, 0x04, 0xDE, 0xAD, 0x0B, 0xEF, 0x02);
        assertEquals("rfid:dead0bef", rfid.rfiddatachieve(card, card.length));
        byte[] key = bytes(0x01, 0x01, 0x02, 0xFF, 0x00, 0x02);
        assertEquals("key", rfid.rfiddatachieve(key, key.length));
        assertNull(rfid.rfiddatachieve(key, key.length));
        byte[] wrong = bytes(0x01, 0x02, 0x01, 0x00, 0x02);
        assertNull(rfid.rfiddatachieve(wrong, wrong.length));
    }

    @Test
    public void deviceAnswersOkOrFailWithUnsignedHex() {
        Device device = new Device();
        byte[] ok = bytes(0x0B, 0x00, 0x02, 0xDE, 0x05, 0x00, 0x0A);
        assertNull(device.mydevicedatachieve(ok, 3));
        assertEquals("de05 OK", device.mydevicedatachieve(bytes(0xDE, 0x05, 0x00, 0x0A), 4));
        byte[] fail = bytes(0x0B, 0x01, 0x01, 0x07, 0x00, 0x0A);
        assertEquals("07 FAIL", device.mydevicedatachieve(fail, fail.length));
        byte[] bad = bytes(0x0B, 0x02, 0x01, 0x07, 0x00, 0x0A);
        assertNull(device.mydevicedatachieve(bad, bad.length));
    }

    @Test
    public void simNeedsSeventeenBytesEndingIn16() {
        SIM sim = new SIM();
        byte[] reply = bytes(0x81, 0x01, 0x00, 0x0B, 0x00, 0xA1, 0x00, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0x16);
        assertEquals(1, sim.check(reply, reply.length));
        assertNull(sim.mydevicedatachieve(reply, 10));
        assertEquals("OK  81 01 00 0b 00 a1 00 01 02 03 04 05 06 07 08 09 16",
                sim.mydevicedatachieve(bytes(4, 5, 6, 7, 8, 9, 0x16), 7));
        reply[16] = 0x17;
        assertEquals(0, sim.check(reply, reply.length));
        assertNull(sim.mydevicedatachieve(reply, reply.length));
    }

    @Test
    public void epcKnowsItsTwoAcks() {
        EPC epc = new EPC();
        assertEquals(1, epc.checkEpcEdit(bytes(0x0B, 0x00, 0x00, 0x0B, 0x0A), 5));
        assertEquals(2, epc.checkEpcEdit(bytes(0x0B, 0x00, 0x01, 0x02, 0x0E, 0x0A), 6));
        assertEquals(0, epc.checkEpcEdit(bytes(0x0B, 0x00, 0x00, 0x0B, 0x0B), 5));
    }

    @Test
    public void hexStringsBecomeBytes() {
        assertArrayEquals(bytes(0x1A), StringUtils.parseHexStrToHex("1A2"));
        assertArrayEquals(bytes(0xFF, 0xab, 0x00), StringUtils.parseHexStrToHex("ffAbzz"));
    }
}
