package com.velrarix.caibuting.utils;

import java.security.MessageDigest;

/**
 * Md5加密工具类。
 */
public class Md5Util {
    private static final String SALT = "YOUR_MD5_SALT";
    private static final String CHECK_SALT = "YOUR_CHECK_SALT";

    /**
     * 加盐后对字符串进行 MD5 加密。
     *
     * @param str 需要加密的字符串
     * @return 加密并转为十六进制后的 MD5 值
     */
    public static String hashWithSalt(String str) {
        return md5(str + SALT);
    }

    /**
     * 对字符串进行 MD5 加密（不使用盐）。
     *
     * @param str 需要加密的字符串
     * @return 加密并转为十六进制后的 MD5 值
     */
    public static String hashPlain(String str) {
        return md5(str);
    }

    public static void printSamples(String[] args) {
        System.out.println(hashWithSalt("tester"));
        System.out.println(hashWithSalt("admin"));
    }

    /**
     * 生成 32 位 MD5 值。
     *
     * @param str 原始字符串
     * @return 16 进制小写字符串形式的 MD5 摘要
     */
    public static String md5(String str) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        char[] c = str.toCharArray();
        byte[] b = new byte[c.length];
        for (int i = 0; i < c.length; i++) {
            b[i] = (byte) c[i];
        }
        byte[] mdb = md.digest(b);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mdb.length; i++) {
            int temp = mdb[i] & 0xff;
            if (temp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(temp));
        }
        return sb.toString();
    }

    /**
     * 加校验盐后对字符串进行 MD5 加密。
     *
     * @param str 需要加密的字符串
     * @return 加密并转为十六进制后的 MD5 值
     */
    public static String hashWithCheckSalt(String str) {
        return md5(str + CHECK_SALT);
    }

    /**
     * 校验明文与加校验盐加密后的值是否一致。
     *
     * @param plain   明文字符串
     * @param md5Hex  加校验盐加密后的 32 位十六进制字符串
     * @return 是否一致
     */
    public static boolean verifyCheckSalt(String plain, String md5Hex) {
        return hashWithCheckSalt(plain).equals(md5Hex);
    }
}
