/*
 * Copies the device's identity from AppConfig when the object is constructed. Gson writes these
 * field names as the JSON keys of the report, so renaming a field changes the request.
 */
package com.zalvabex.feichang.net.request;

import com.zalvabex.feichang.g.AppConfig;

/**
 * The device report, filled with the device's identity from AppConfig.
 */
public class EquipmentRequest {

    private final String androidid;
    private final String oaid;
    private final String equipmentid;
    private final String channel;
    private final String appcode;
    private final int vc;
    private final String vn;

    public EquipmentRequest() {
        AppConfig config = AppConfig.getInstance();
        // AppConfig returns "" for ids not yet stored, so a request built before they are saved
        // sends empty strings.
        androidid = config.getAndroidId();
        oaid = config.getOaid();
        equipmentid = config.getEquipmentId();
        channel = config.getChannel();
        appcode = config.getAppCode();
        vc = config.getVersionCode();
        vn = config.getVersionName();
    }
}
