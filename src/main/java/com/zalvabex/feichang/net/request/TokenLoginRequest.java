/*
 * Carries a token login request: the caller sets GPS, SIM and operator, but not the equipment id.
 */
package com.zalvabex.feichang.net.request;

import com.zalvabex.feichang.g.AppConfig;

/**
 * The token login for the device that the report registered.
 */
public class TokenLoginRequest {

    /**
     * Read once at construction, so a later change to AppConfig's equipment id does not reach a
     * request that already exists.
     */
    private final String equipmentid = AppConfig.getInstance().getEquipmentId();
    private String gps_info;
    private String sim;
    private String operator;

    public void setGps_info(String gps_info) {
        this.gps_info = gps_info;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
