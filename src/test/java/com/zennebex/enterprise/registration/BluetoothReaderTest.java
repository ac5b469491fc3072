/*
 * Robolectric tests that pick a Bluetooth card reader from a scan supplied by Robolectric's
 * Bluetooth shadows, pair with it and read a card over its RFCOMM socket. pickReader grants the
 * permissions, enables the adapter, adds one scan result with the given name and MAC, and taps
 * that device's row on the list screen; readCard then follows to ReadCardActivity. feedCard
 * reaches the reader's socket through private fields and writes the frame built by frame() as the
 * card's answer. The RealSleepClock shadow is configured for every test.
 */
package com.zennebex.enterprise.registration;

import static com.zennebex.enterprise.registration.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.ScanResult;

import com.telvetor.FrameUtil;
import com.zennebex.enterprise.R;
import com.zennebex.enterprise.TestBackend;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.ui.authentication.bluetooth.BluetoothListActivity;
import com.zennebex.enterprise.ui.authentication.bluetooth.BluetoothTypeActivity;
import com.zennebex.enterprise.ui.authentication.bluetooth.ReadCardActivity;
import com.zennebex.enterprise.ui.authentication.camera.TakePhotoActivity;
import com.zennebex.enterprise.ui.main.MainActivity;
import com.zennebex.sdk.card.RealSleepClock;
import com.zennebex.sdk.idcard.model.IdCardEventData;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;

/**
 * Bluetooth card readers: picked from a BLE scan (Robolectric's Bluetooth shadows supply the
 * devices), then read over RFCOMM as in WltCardReaderTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class BluetoothReaderTest {

    /** The pairing screen (for re-verifying the worker, if given) once the user picked the reader from its scan. */
    private static BluetoothTypeActivity pickReader(String name, String mac, WorkDetailEntity worker) {
        loginWithQuota(0);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the scan and connect calls are not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // One result with an RSSI of -50 and no scan record is the only device the scan reports.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        Robolectric.buildActivity(MainActivity.class).setup();   // sets up the BLE library

        BluetoothTypeActivity type = open(BluetoothTypeActivity.class, a -> BluetoothTypeActivity.startWithEntity(a, worker));
        click(type, R.id.iv_select_bluetooth);
        BluetoothListActivity list = next(type, BluetoothListActivity.class);
        // The row is matched by its label text, built from the device name.
        clickRow(list.findViewById(R.id.recycler_view), "设备名称：" + name);
        assertTrue(list.isFinishing());
        // Waits until the pairing screen shows the picked reader's MAC.
        waitFor(type, mac);
        return type;
    }

    private static ReadCardActivity readCard(BluetoothTypeActivity type) {
        // Waits for the read button to appear before clicking it.
        TestBackend.click(waitFor(type, "去读卡"));
        return next(type, ReadCardActivity.class);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so each
        // name must be declared there.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Answers the reader's read command on its RFCOMM socket with the card's frame. */
    private static void feedCard(ReadCardActivity read) throws Exception {
        // Follows cardReader, reader and channel, in that order, down to the object holding the
        // socket.
        Object channel = field(field(field(read, "cardReader"), "reader"), "channel");
        // Polls at most 200 times, 50 ms apart, about ten seconds, until the socket is set and the
        // public state field reads 1; if that never happens, the extract below fails on a null
        // socket.
        for (int i = 0; i < 200 && (field(channel, "socket") == null || channel.getClass().getField("state").getInt(channel) != 1); i++) {
            Thread.sleep(50);
        }
        ShadowBluetoothSocket socket = Shadow.extract((BluetoothSocket) field(channel, "socket"));
        // Blocks until the app writes its request, reading up to nine of its bytes, so the answer
        // is sent only after the request.
        socket.getOutputStreamSink().read(new byte[9]);
        OutputStream in = socket.getInputStreamFeeder();
        // What goes into the input feeder is what the app reads from the socket as the reader's
        // reply.
        in.write(frame());
        in.flush();
    }

    /** A read-card answer (as in WltCardReaderTest): UCS-2 text fields, photo, XOR checksum. */
    private static byte[] frame() {
        // len comes to 1290, so the frame is 7 + 1290 = 1297 bytes.
        int len = 3 + 6 + 256 + 1024 + 1;
        byte[] f = new byte[7 + len];
        System.arraycopy(FrameUtil.PREAMBLE, 0, f, 0, 5);
        // The length goes in big-endian order: 1290 is 0x050A, so byte 5 holds 0x05 and byte 6
        // holds 0x0A.
        f[5] = (byte) (len >> 8);
        f[6] = (byte) len;
        f[9] = (byte) 0x90;
        f[10] = 1;
        f[12] = 4;
        String[][] fields = {{"0", "15", "孙浩"}, {"15", "1", "1"}, {"16", "2", "01"}, {"18", "8", "19870909"},
                {"26", "35", "江苏省南京市玄武区梅园新村街道6号"}, {"61", "18", "320102198709093013"},
                {"79", "15", "南京市公安局玄武分局"}, {"94", "8", "20160501"}, {"102", "8", "20360501"}};
        // Each entry gives a start in characters, a length in characters and the text; the text is
        // padded with spaces to that length and written as two bytes per character at byte 16 +
        // start × 2, so {"16", "2", "01"} fills bytes 48 to 51.
        for (String[] field : fields) {
            StringBuilder b = new StringBuilder(field[2]);
            while (b.length() < Integer.parseInt(field[1])) b.append(' ');
            byte[] x = b.toString().getBytes(StandardCharsets.UTF_16LE);
            System.arraycopy(x, 0, f, 16 + Integer.parseInt(field[0]) * 2, x.length);
        }
        int x = 0;
        // The checksum XORs every byte from index 5 up to the one before the last and is stored in
        // the last byte.
        for (int i = 5; i < f.length - 1; i++) x ^= f[i];
        f[f.length - 1] = (byte) x;
        return f;
    }

    @Test
    public void typeOneReaderReadsTheCardWhichGoesOnToThePhoto() throws Exception {
        ReadCardActivity read = readCard(pickReader("INVS-3088", "00:11:22:33:44:55", null));
        waitFor(read, "已连接");
        click(read, R.id.btn_submit);
        feedCard(read);
        waitFor(read, "孙浩");
        assertEquals("320102198709093013", shown(read, R.id.txt_idacard));
        // The validity line joins the two date fields, each shown with dots.
        assertEquals("2016.05.01-2036.05.01", shown(read, R.id.tv_inData));

        TestBackend.click(waitFor(read, "下一步，拍照"));
        // The photo screen receives the card data as a serializable extra marked as read by a
        // reader.
        IdCardEventData card = (IdCardEventData) started(read, TakePhotoActivity.class).getSerializableExtra("PARAM_ID_CARD_DATA");
        assertEquals(IdCardEventData.TYPE_READER, card.getReadType());
        assertEquals("南京市公安局玄武分局", card.getPolice());
        assertTrue(read.isFinishing());

        // next time the pairing screen finds the remembered reader by its name
        BluetoothTypeActivity again = open(BluetoothTypeActivity.class, BluetoothTypeActivity::start);
        waitFor(again, "设备连接成功");
        assertEquals("00:11:22:33:44:55", readCard(again).getIntent().getStringExtra(ReadCardActivity.PARAM_MAC));
    }

    @Test
    public void typeTwoReaderIsPairedButCannotReadAndSaysSo() {
        BluetoothTypeActivity type = pickReader("KT8003-0102", "00:11:22:33:44:66", null);
        waitFor(type, "设备未配对，请先配对");
        // the system asks for the PIN of the bond the screen started, then reports it bonded
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        Application app = RuntimeEnvironment.getApplication();
        // Sent as an ordered broadcast, as the system sends pairing requests; the test then waits
        // until the screen has set a PIN on the device.
        app.sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device), null);
        TestBackend.idleUntil(() -> shadowOf(device).getPin() != null);
        assertEquals("1234", new String(shadowOf(device).getPin(), StandardCharsets.UTF_8));
        // The bond state is set on the device before the broadcast, so a receiver that reads it
        // from the device sees it bonded.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        waitFor(type, "蓝牙配对成功");

        ReadCardActivity read = readCard(type);
        click(read, R.id.btn_submit);
        TestBackend.idleUntil(() -> "读卡失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("读卡失败", ShadowToast.getTextOfLatestToast());
        // After the failure the submit button is enabled again so the read can be retried.
        assertTrue(read.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void forReVerificationACardOfAnotherPersonIsRefused() throws Exception {
        TestBackend.login();
        // The worker comes from the API service, blocking for its first result, and makes the
        // reader screens check the card against that worker.
        WorkDetailEntity worker = ApiFactory.getMessageService().getWorkerInfo("inout-r1").blockingFirst().getResult();
        ReadCardActivity read = readCard(pickReader("INVS-3088", "00:11:22:33:44:55", worker));
        click(read, R.id.btn_submit);
        feedCard(read);
        TestBackend.click(waitFor(read, "点击实名认证"));
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该身份证信息和要实名的信息不一致，请返回用户详情界面修改后再重新实名", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the read screen open.
        assertFalse(read.isFinishing());
    }
}
