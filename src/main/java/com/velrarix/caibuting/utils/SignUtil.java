/*
 * Builds a request signature from six client fields: sysname, token, vn, vc, channel and optime,
 * in that order. The fields come from a BaseRequest or from a map and are wrapped in SIGN_SALT at
 * both ends. Md5Util.hashWithSalt then appends another salt before hashing. encrypt combines the
 * stored key seed with a fixed string through helper calls and returns their result.
 */
package com.velrarix.caibuting.utils;

import com.android.common.utils.a_2;
import com.android.common.utils.n;
import com.velrarix.caibuting.net.request.BaseRequest;
import com.velrarix.caibuting.settings.AppSettings;

import java.util.Map;

/**
 * 签名工具类。
 */
public class SignUtil {
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /**
     * 获取签名。
     *
     * @param baseRequest 基础请求对象。
     * @param map         待签名的键值对集合，不为空时优先使用。
     * @return 签名
     */
    public static String sign(BaseRequest baseRequest, Map<String, String> map) {
        String str = "";
        if (baseRequest != null) {
            str = SIGN_SALT + baseRequest.getSysname() + baseRequest.getToken() +
                    baseRequest.getVn() + baseRequest.getVc() + baseRequest.getChannel() +
                    baseRequest.getOptime() + SIGN_SALT;
        }
        // When both arguments are given, the map wins because it overwrites str. A missing key is
        // concatenated as "null". With neither argument, the empty string is salted and hashed.
        if (map != null) {
            str = SIGN_SALT + map.get("sysname") + map.get("token") +
                    map.get("vn") + map.get("vc") + map.get("channel") +
                    map.get("optime") + SIGN_SALT;
        }

        return Md5Util.hashWithSalt(str);
    }

    public static String encrypt(String content) {
        String sign = AppSettings.getInstance().getKeySeed();
        String key = a_2.c(sign, "YOUR_AES_KEY_SALT");
        return n.d(key, content);
    }
}
