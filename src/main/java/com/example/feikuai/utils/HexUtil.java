package com.example.feikuai.utils;

public class HexUtil {
    /**
     * Two upper-case hex digits a byte, e.g. {0x5A, 0x00} gives "5A00".
     */
    public static String formatHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * The reverse of formatHexString: "5A00" gives {0x5A, 0x00}, in either letter case.
     */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
