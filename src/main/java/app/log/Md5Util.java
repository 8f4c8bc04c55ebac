/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or null for null input or any exception.
 */
package app.log;

import java.security.MessageDigest;

public class Md5Util {

    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * hash the string by MD5
     */
    public static String md5(String s) {
        if (s == null) return null;
        try {
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes("utf-8"));
            byte[] md5Bytes = digest.digest();
            char[] str = new char[md5Bytes.length * 2];
            int k = 0;
            for (byte byte0 : md5Bytes) {
                // Precedence makes this (byte0 >>> 4) & 0xf, and the mask drops the sign-extended
                // bits, so byte 0xA3 gives 'a' and then '3'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
