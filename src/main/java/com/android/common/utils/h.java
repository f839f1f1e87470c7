/*
 * Shares one Gson instance through d(): e turns an object into JSON and b parses JSON into the
 * given class.
 */
package com.android.common.utils;

import com.google.gson.Gson;

public class h {
    private static final h instance = new h();
    private final Gson gson = new Gson();

    public static h d() {
        return instance;
    }

    public String e(Object object) {
        return gson.toJson(object);
    }

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
