/*
 * Stand-in for the ad SDK (com.xiangzi.adsdk), which can't be had here: ad services are not
 * rebuilt. It initialises at once, serves no ad (every load ends in the listener's error call)
 * and logs each event reported to it under the tag XzAdSdk.
 */
package com.xiangzi.adsdk.core;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.xiangzi.adsdk.core.baseinfo.XzBaseInfo;
import com.xiangzi.adsdk.core.builder.XzAdSlot;

public class XzAdSdkManager {

    public static final String TAG = "XzAdSdk";

    private static final XzAdSdkManager INSTANCE = new XzAdSdkManager();

    private String hostUrl;

    public static XzAdSdkManager get() {
        return INSTANCE;
    }

    public static XzAdSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, XzBaseInfo info, com.xiangzi.adsdk.d.b_2 callback) {
        Log.i(TAG, "init " + info + " host=" + hostUrl);
        callback.a();
    }

    public void loadSplashAd(Activity activity, XzAdSlot slot, ViewGroup container, com.xiangzi.adsdk.d.g listener) {
        Log.i(TAG, "loadSplashAd " + slot.getAdLocation() + ": no ad");
        listener.d(new XzAdError(-1, "no ad"));
    }

    public void loadRewardAd(Activity activity, XzAdSlot slot, com.xiangzi.adsdk.d.b_2 listener) {
        Log.i(TAG, "loadRewardAd " + slot.getAdLocation() + ": no ad");
        listener.b(new XzAdError(-1, "no ad"));
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void openLog(boolean log) {
        Log.i(TAG, "openLog " + log);
    }

    public void report(String category, String event) {
        Log.i(TAG, "report " + category + " " + event);
    }
}
