package com.zalvabex.feichang.h;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvabex.feichang.g.AppConfig;

/**
 * Single values on the app's SharedPreferences (the one that AppConfig uses).
 */
public class SpUtil {

    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(AppConfig.SP_NAME, Context.MODE_PRIVATE).edit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        edit(context).putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String key, String value) {
        edit(context).putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        edit(context).putLong(key, value).apply();
    }

    /** Whether the new user has been through the reward ad. */
    public static void setNewUserFlag(boolean flag) {
        AppConfig.getInstance().getSp().edit().putBoolean("SP_NEW_USER_FLAG", flag).apply();
    }
}
