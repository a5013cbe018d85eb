/* Stand-in for the ad SDK's error (see XzAdSdkManager). */
package com.xiangzi.adsdk.core;

public class XzAdError {

    private final int code;
    private final String message;

    public XzAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
