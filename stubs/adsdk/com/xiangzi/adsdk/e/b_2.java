/* Stand-in for the ad SDK's text helper (see XzAdSdkManager). */
package com.xiangzi.adsdk.e;

public class b_2 {

    /** True for null or empty text. */
    public static boolean i(String text) {
        return text == null || text.isEmpty();
    }
}
