/*
 * Lazily creates one shared settings object whose values live in the app_settings preferences
 * file. Every getPreferences call goes through MainApplication, so settings work only after the
 * application has started.
 */
package com.velrarix.caibuting.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrarix.caibuting.application.MainApplication;

import java.util.UUID;

/**
 * 应用设置，保存在 SharedPreferences 中
 */
public class AppSettings {
    public static final String KEY_HOST = "host";
    private static final String KEY_SEED = "key_seed";
    private static AppSettings instance;

    /**
     * synchronized keeps two threads from each creating an instance on the first call.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return MainApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * 加密种子，首次使用时生成并保存
     */
    public String getKeySeed() {
        String seed = getPreferences().getString(KEY_SEED, null);
        // The first call generates a random UUID and stores it; later calls reuse it, so keys
        // derived from the seed stay the same across calls and restarts.
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so a second call in this process
            // reads the same seed even before the disk write ends.
            getPreferences().edit().putString(KEY_SEED, seed).apply();
        }
        return seed;
    }
}
