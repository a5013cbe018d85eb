/*
 * Holds the server's answer to the token login with getters only: the status trio also found in
 * EquipmentResponse, the token and user code, and the novice fields.
 */
package com.zalvabex.feichang.net.response;

public class TokenLoginResponse {

    private int ret_code;
    private String ret_action;
    private String msg_desc;
    private String token;
    private String usercode;
    /**
     * An int, so an answer without it reads 0, while novice_amount is kept as a string.
     */
    private int is_novice;
    private String novice_resultid;
    private String novice_location_code;
    private String novice_amount;

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_action() {
        return ret_action;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public String getToken() {
        return token;
    }

    public String getUsercode() {
        return usercode;
    }

    public int getIs_novice() {
        return is_novice;
    }

    public String getNovice_resultid() {
        return novice_resultid;
    }

    public String getNovice_location_code() {
        return novice_location_code;
    }

    public String getNovice_amount() {
        return novice_amount;
    }
}
