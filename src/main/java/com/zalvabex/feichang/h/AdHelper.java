package com.zalvabex.feichang.h;

import android.app.Activity;
import android.content.Context;

import com.xiangzi.adsdk.core.XzAdError;
import com.xiangzi.adsdk.core.XzAdSdkManager;
import com.xiangzi.adsdk.core.builder.XzAdSlot;
import com.zalvabex.feichang.f.RewardCallback;

/**
 * Hands the reward ad and the app's events on to the ad SDK.
 */
public class AdHelper {

    public static void loadRewardAd(Activity activity, String locationCode, final RewardCallback callback) {
        XzAdSlot slot = new XzAdSlot.Builder()
                .setAdLocation(locationCode)
                .build();
        XzAdSdkManager.getInstance().loadRewardAd(activity, slot, new com.xiangzi.adsdk.d.b_2() {
            @Override
            public void a() {
                callback.onRewardDone();
            }

            @Override
            public void b(XzAdError adError) {
                callback.onRewardFailed();
            }
        });
    }

    /**
     * Reports event under category; a null category is the event's prefix, as in
     * "pullback" for "pullback_show".
     */
    public static void reportEvent(Context context, String event, String category) {
        if (category == null) {
            int end = event.indexOf('_');
            category = end < 0 ? event : event.substring(0, end);
        }
        XzAdSdkManager.getInstance().report(category, event);
    }
}
