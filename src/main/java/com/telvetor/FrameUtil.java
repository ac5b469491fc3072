package com.telvetor;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Frames of the reader's serial protocol, both ways:
 * <pre>
 *   AA AA AA 96 69 | LEN (2 bytes, big-endian) | body (LEN - 1 bytes) | CHK
 * </pre>
 * LEN counts every byte after itself, CHK included. CHK is the XOR of the two LEN bytes and the
 * body, so the XOR of everything from LEN to CHK is 0. A command body is one command byte and its
 * data (the stop request 70 03 41 54 in BluetoothChannel.disconnect is one). A response body
 * starts with the status SW1 SW2 SW3, SW3 = 0x90 meaning success; a card read continues with the
 * big-endian lengths of the text, the WLT photo and the fingerprint (2 bytes each), then those
 * three blocks in that order.
 */
public class FrameUtil {

    public static final byte[] PREAMBLE = { (byte) 0xAA, (byte) 0xAA, (byte) 0xAA, (byte) 0x96, 0x69 };

    // 文字信息（UCS-2 LE，定长字段）：字段的字符位置和字符数
    private static final int[] NAME = { 0, 15 }, SEX = { 15, 1 }, NATION = { 16, 2 }, BIRTH = { 18, 8 },
            ADDRESS = { 26, 35 }, ID_NO = { 61, 18 }, POLICE = { 79, 15 }, START = { 94, 8 }, END = { 102, 8 };
    // 外国人永久居留身份证（第124个字符为'I'）
    private static final int[] WGR_EN_NAME = { 0, 60 }, WGR_SEX = { 60, 1 }, WGR_ID_NO = { 61, 15 },
            WGR_COUNTRY = { 76, 3 }, WGR_NAME = { 79, 15 }, WGR_START = { 94, 8 }, WGR_END = { 102, 8 },
            WGR_BIRTH = { 110, 8 }, WGR_POLICE = { 120, 4 }, CARD_TYPE = { 124, 1 };
    private static final int TEXT_LENGTH = 256;

    // 是否以帧头开始
    public static boolean isValid(byte[] buffer) {
        if (buffer == null || buffer.length < PREAMBLE.length)
            return false;
        for (int i = 0; i < PREAMBLE.length; i++)
            if (buffer[i] != PREAMBLE[i])
                return false;
        return true;
    }

    // 从start起length个字节的异或值，含校验和时为0表示正确；越界返回-1
    public static int verifyChecksum(byte[] buffer, int start, int length) {
        if (start < 0 || length < 0 || start + length > buffer.length)
            return -1;
        int xor = 0;
        for (int i = start; i < start + length; i++)
            xor ^= buffer[i];
        return xor & 0xFF;
    }

    // 组帧：命令字节 + 附加数据
    public static byte[] buildCommand(int command, byte[] data) {
        int dataLength = data == null ? 0 : data.length;
        int length = 1 + dataLength + 1;
        byte[] frame = Arrays.copyOf(PREAMBLE, 7 + length);
        frame[5] = (byte) (length >> 8);
        frame[6] = (byte) length;
        frame[7] = (byte) command;
        if (dataLength > 0)
            System.arraycopy(data, 0, frame, 8, dataLength);
        frame[frame.length - 1] = (byte) verifyChecksum(frame, 5, frame.length - 6);
        return frame;
    }

    /**
     * Parses a card read whose text block starts at offset. The block lengths stand just before
     * it: text, photo and, when withFinger, fingerprint. A frame too short for them, or a text
     * block under 256 bytes, gives a card with no text and an empty photo.
     */
    public static IdCardInfo parseIdCard(byte[] buffer, int offset, boolean withFinger) {
        IdCardInfo card = new IdCardInfo();
        card.wlt = new byte[0];
        int lengths = offset - (withFinger ? 6 : 4);
        if (lengths < 0 || offset > buffer.length)
            return card;
        int textLength = readLength(buffer, lengths);
        int photoLength = readLength(buffer, lengths + 2);
        int fingerLength = withFinger ? readLength(buffer, lengths + 4) : 0;
        int photoStart = offset + textLength, fingerStart = photoStart + photoLength;
        if (textLength < TEXT_LENGTH || fingerStart + fingerLength > buffer.length)
            return card;
        card.wlt = Arrays.copyOfRange(buffer, photoStart, fingerStart);
        if (fingerLength > 0)
            card.finger = Arrays.copyOfRange(buffer, fingerStart, fingerStart + fingerLength);

        card.wgr = "I".equals(text(buffer, offset, CARD_TYPE));
        if (card.wgr) {
            String name = text(buffer, offset, WGR_NAME);
            card.name = name.isEmpty() ? text(buffer, offset, WGR_EN_NAME) : name;
            card.sex = sexName(text(buffer, offset, WGR_SEX));
            card.nation = text(buffer, offset, WGR_COUNTRY);
            card.idNo = text(buffer, offset, WGR_ID_NO);
            card.birth = text(buffer, offset, WGR_BIRTH);
            card.police = text(buffer, offset, WGR_POLICE);
            card.start = text(buffer, offset, WGR_START);
            card.end = text(buffer, offset, WGR_END);
            card.address = "";
        } else {
            card.name = text(buffer, offset, NAME);
            card.sex = sexName(text(buffer, offset, SEX));
            card.nation = nationName(text(buffer, offset, NATION));
            card.birth = text(buffer, offset, BIRTH);
            card.address = text(buffer, offset, ADDRESS);
            card.idNo = text(buffer, offset, ID_NO);
            card.police = text(buffer, offset, POLICE);
            card.start = text(buffer, offset, START);
            card.end = text(buffer, offset, END);
        }
        return card;
    }

    private static int readLength(byte[] buffer, int index) {
        return ((buffer[index] & 0xFF) << 8) + (buffer[index + 1] & 0xFF);
    }

    // 定长字段，去掉填充的空格和0
    private static String text(byte[] buffer, int offset, int[] field) {
        return new String(buffer, offset + field[0] * 2, field[1] * 2, StandardCharsets.UTF_16LE)
                .replace('\0', ' ').trim();
    }

    private static String sexName(String code) {
        switch (code) {
            case "1": return "男";
            case "2": return "女";
            case "": return "";
            default: return "未知";
        }
    }

    // 民族代码：1-56 见 NATION_NAMES，97 其他，98 外国血统
    private static String nationName(String code) {
        if (code.isEmpty())
            return "";
        try {
            int index = Integer.parseInt(code);
            if (index >= 0 && index < NationTable.NATION_NAMES.length)
                return NationTable.NATION_NAMES[index];
            if (index == 97 || index == 98)
                return NationTable.PEOPLE_CATEGORIES[index - 92];
        } catch (NumberFormatException e) {
        }
        return NationTable.NATION_NAMES[0];
    }
}
