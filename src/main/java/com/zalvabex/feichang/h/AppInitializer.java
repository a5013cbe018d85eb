package com.zalvabex.feichang.h;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.valvavo.android.answer.AppApplication;
import com.zalvabex.feichang.g.AppConfig;

/**
 * Runs once consent is settled: reads the device's identity into AppConfig, so that nothing reads
 * device ids before the user has agreed.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        Context context = AppApplication.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppConfig.getInstance().setAndroidId(androidId == null ? "" : androidId);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean simReady = telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
        AppConfig.getInstance().setSim(simReady ? "1" : "0");
    }
}
