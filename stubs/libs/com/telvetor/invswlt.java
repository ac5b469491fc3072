// Stand-in for the INVS WLT photo decoder (a native library, not served by the registry): only the members the app calls.
package com.telvetor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The real decoder turns the card's 1024-byte WLT photo into a 102x126 24-bit BMP. Its
 * decompression is native vendor code that cannot be had, so the stand-in returns a blank grey
 * BMP of that size (null when there is no WLT data).
 */
public class invswlt {
    private static final int WIDTH = 102, HEIGHT = 126, ROW = (WIDTH * 3 + 3) & ~3, HEADER = 54;

    public static byte[] Wlt2Bmp(byte[] wlt) {
        if (wlt == null || wlt.length == 0)
            return null;
        int size = HEADER + ROW * HEIGHT;
        ByteBuffer bmp = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(HEADER);
        bmp.putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(ROW * HEIGHT).putInt(2835).putInt(2835).putInt(0).putInt(0);
        byte[] pixels = new byte[ROW * HEIGHT];
        Arrays.fill(pixels, (byte) 0xC0);
        bmp.put(pixels);
        return bmp.array();
    }
}
