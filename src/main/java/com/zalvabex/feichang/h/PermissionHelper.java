package com.zalvabex.feichang.h;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.zalvabex.feichang.b.SplashCallback;
import com.zalvabex.feichang.g.AppConfig;

/**
 * Asks for the permissions once per tag. Once it has asked, it does not ask again and lets the
 * flow go on through the callback.
 */
public class PermissionHelper {

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, String tag,
                                          SplashCallback callback) {
        String key = "permission_asked_" + tag;
        if (AppConfig.getInstance().getSp().getBoolean(key, false)) {
            callback.onContinue();
            return;
        }
        AppConfig.getInstance().getSp().edit().putBoolean(key, true).apply();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
