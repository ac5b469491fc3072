/*
 * Runs WltCardReader against Robolectric's Bluetooth socket shadow. Each read starts a connection
 * and waits, by reflection on the reader's private channel, for a connected socket. It then takes
 * in the 9-byte command the reader sent and writes a built answer frame into the socket's input
 * feeder. A polling loop idles the main looper until the callback stores a result or an error
 * message in a one-element array. RealSleepClock makes the reader's sleeps take real time so its
 * socket thread can progress. The tests cover a parsed card, a checksum failure, and reconnecting
 * after the device side ends.
 */
package com.zennebex.sdk.card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.telvetor.FrameUtil;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

/** A Telvetor reader answers over RFCOMM (Robolectric's socket shadow) with a card frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class WltCardReaderTest {

    @Test
    public void cardFrameIsParsedIntoIdCardData() throws Exception {
        // read returns whatever the callback stored: card data on success, an error message
        // otherwise.
        IdCardEventData card = (IdCardEventData) read(frame(false));
        assertEquals("张三", card.getName());
        assertEquals("男", card.getSex());
        assertEquals("汉", card.getNation());
        assertEquals("110101199005031234", card.getIdCardNumber());
        assertEquals("长期", card.getEnd());
    }

    @Test
    public void frameWithBadChecksumIsRejected() throws Exception {
        // With one checksum bit flipped the reader reports the "读卡失败" error instead of card data.
        assertEquals("读卡失败", read(frame(true)));
    }

    @Test
    public void aDroppedLinkDoesNotHoldUpTheNextRead() throws Exception {
        Object[] out = new Object[1];
        WltCardReader reader = reader(out);
        reader.startRead("00:11:22:33:44:55");
        // With no previous socket, the first connected socket is accepted.
        BluetoothSocket socket = connected(reader, null, 200);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        // The command is only taken in here so the reader goes on; unlike read, its bytes are not
        // checked.
        shadow.getOutputStreamSink().read(new byte[9]);
        // The reader answers and then goes out of range: the sending side ends, so the next read fails.
        Thread device = new Thread(() -> {
            try {
                // The device thread writes one good frame, sleeps 500 ms and ends; its ending is
                // what the reader then meets as a dropped link.
                shadow.getInputStreamFeeder().write(frame(false));
                shadow.getInputStreamFeeder().flush();
                Thread.sleep(500);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        device.start();
        // Up to 200 tries of 50 ms, about 10 seconds, idling the main looper each time so the
        // callback can run.
        for (int i = 0; i < 200 && out[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(out[0] instanceof IdCardEventData);
        device.join();
        Thread.sleep(3500); // a pipe notices its dead writer within three one-second waits
        reader.startRead("00:11:22:33:44:55");
        // A second read must connect a socket different from the first within 60 tries of 50 ms,
        // about 3 seconds.
        assertNotNull(connected(reader, socket, 60));
        reader.onDestroy();
    }

    private static WltCardReader reader(Object[] out) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions and an enabled adapter give the reader its Bluetooth setup before
        // initialize.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WltCardReader reader = new WltCardReader();
        // Both callbacks write into out[0], and the polling loops stop at the first non-null
        // value, whichever callback set it.
        reader.initialize(app, new CardReaderCallback() {
            @Override
            public void onResult(IdCardEventData data) {
                out[0] = data;
            }

            @Override
            public void onError(String message) {
                out[0] = message;
            }
        });
        return reader;
    }

    /** The channel's socket once it is connected and differs from the previous one, or null after the tries. */
    private static BluetoothSocket connected(WltCardReader reader, BluetoothSocket previous, int tries) throws Exception {
        // Walks the private fields reader and then channel by name, so renaming them in
        // WltCardReader breaks this test.
        Object channel = field(field(reader, "reader"), "channel");
        for (int i = 0; i < tries; i++) {
            BluetoothSocket socket = (BluetoothSocket) field(channel, "socket");
            // The state field is looked up as a public field, while the socket is read as a
            // declared field; state 1 is taken as connected.
            if (socket != null && socket != previous && channel.getClass().getField("state").getInt(channel) == 1) return socket;
            Thread.sleep(50);
        }
        return null;
    }

    private static Object read(byte[] response) throws Exception {
        Object[] out = new Object[1];
        WltCardReader reader = reader(out);
        reader.startRead("00:11:22:33:44:55");
        BluetoothSocket socket = connected(reader, null, 200);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        InputStream sent = shadow.getOutputStreamSink();
        byte[] command = new byte[9];
        // A stream read may return fewer bytes than asked, so reading repeats until all 9 command
        // bytes are in.
        for (int n = 0; n < 9; ) n += sent.read(command, n, 9 - n);
        // The command must match what FrameUtil builds for command 0x21 with no payload.
        assertArrayEquals(FrameUtil.buildCommand(0x21, null), command);
        shadow.getInputStreamFeeder().write(response);
        shadow.getInputStreamFeeder().flush();
        for (int i = 0; i < 200 && out[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        reader.onDestroy();
        return out[0];
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only the object's own class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A read-card answer: preamble, length, status 0x90, 256 bytes of UCS-2 text, 1024 bytes of photo, XOR. */
    private static byte[] frame(boolean badChecksum) {
        // len counts the bytes after the two-byte length field, 1290 here, so the frame is 5
        // preamble bytes plus 2 length bytes plus len, 1297 in all.
        int len = 3 + 6 + 256 + 1024 + 1;
        byte[] f = new byte[7 + len];
        System.arraycopy(FrameUtil.PREAMBLE, 0, f, 0, 5);
        // 1290 is 0x050A, stored high byte first: 0x05 in f[5] and 0x0A in f[6].
        f[5] = (byte) (len >> 8);
        f[6] = (byte) len;
        f[9] = (byte) 0x90;
        // Read big-endian, bytes 10-11 give 0x0100 = 256 and bytes 12-13 give 0x0400 = 1024, the
        // text and photo sizes named above.
        f[10] = 1;
        f[12] = 4;
        // Fields sit at character offsets within the text, and the last one ends at character 110,
        // so 220 of the 256 text bytes are filled and the rest stay zero.
        put(f, 0, 15, "张三");
        put(f, 15, 1, "1");
        put(f, 16, 2, "01");
        put(f, 18, 8, "19900503");
        put(f, 26, 35, "北京市东城区某街道1号");
        put(f, 61, 18, "110101199005031234");
        put(f, 79, 15, "北京市公安局东城分局");
        put(f, 94, 8, "20150301");
        put(f, 102, 8, "长期");
        int x = 0;
        // The XOR covers the length field onward up to the byte before the checksum; the preamble
        // is left out.
        for (int i = 5; i < f.length - 1; i++) x ^= f[i];
        // A bad checksum flips only the lowest bit of the correct value.
        f[f.length - 1] = (byte) (badChecksum ? x ^ 1 : x);
        return f;
    }

    private static void put(byte[] f, int charPos, int chars, String s) {
        StringBuilder b = new StringBuilder(s);
        while (b.length() < chars) b.append(' ');
        byte[] x = b.toString().getBytes(StandardCharsets.UTF_16LE);
        // Text starts at byte 16 with two bytes per character, e.g. the ID number at character 61
        // starts at byte 138.
        System.arraycopy(x, 0, f, 16 + charPos * 2, x.length);
    }
}
