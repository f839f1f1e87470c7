/*
 * Derives a key as the MD5 of seed followed directly by salt.
 */
package com.android.common.utils;

import com.velrarix.caibuting.utils.Md5Util;

public class a_2 {

    public static String c(String seed, String salt) {
        return Md5Util.md5(seed + salt);
    }
}
