/*
 * Produces lowercase 32-character hex MD5 digests of a string, either as given or with one of two
 * fixed salts appended. It verifies a string against a check-salted digest by hashing the string
 * again and comparing.
 */
package com.velrarix.caibuting.utils;

import java.security.MessageDigest;

public class Md5Hasher {
    private static final String SALT = "YOUR_MD5_SALT";
    private static final String CHECK_SALT = "YOUR_CHECK_SALT";

    public static String hashWithSalt(String str) {
        return md5(str + SALT);
    }

    public static String hashPlain(String str) {
        return md5(str);
    }

    // 32位MD5方法，返回32位MD5密文
    public static String md5(String str) {
        MessageDigest md;
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Each char is cast to a byte, which keeps its low 8 bits. For ASCII input this matches
        // the usual one-byte encoding.
        char[] c = str.toCharArray();
        byte[] b = new byte[c.length];
        // 字符列表还原成字节数组
        for (int i = 0; i < c.length; i++) {
            b[i] = (byte) c[i];
        }
        // 计算字节数组的摘要
        byte[] mdb = md.digest(b);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mdb.length; i++) {
            // Masking turns the signed byte into 0 to 255, and values below 16 get a leading zero
            // so each byte yields two digits. For example, byte -5 becomes 251, "fb", and byte 10
            // becomes "0a".
            int temp = mdb[i] & 0xff;
            if (temp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(temp));
        }
        return sb.toString();
    }

    public static String hashWithCheckSalt(String str) {
        return md5(str + CHECK_SALT);
    }

    public static boolean verifyCheckSalt(String plain, String md5Hex) {
        // The comparison is exact and case-sensitive, so md5Hex must be lowercase to match.
        return hashWithCheckSalt(plain).equals(md5Hex);
    }

}
