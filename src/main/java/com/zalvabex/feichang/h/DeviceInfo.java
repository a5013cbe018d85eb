/*
 * Reads the network operator's name and the manifest's CHANNEL meta-data, turning every missing
 * piece into "" so that request fields never hold null.
 */
package com.zalvabex.feichang.h;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * What the requests say about the device.
 */
public class DeviceInfo {

    /** The network operator's name, empty without one. */
    public static String getOperator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service and a null operator name both end up as "".
        String operator = telephony == null ? null : telephony.getNetworkOperatorName();
        return operator == null ? "" : operator;
    }

    /** The CHANNEL meta-data of the manifest. */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is required, because without it metaData is not filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null when CHANNEL is missing or is not stored as a string,
            // for example when a numeric value was stored as an integer.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
