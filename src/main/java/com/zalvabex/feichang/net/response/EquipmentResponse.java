/*
 * Holds one server answer as private fields with getters only, with the update details in the
 * nested AppUp. Nothing in the class sets a field. Any value missing from the answer therefore
 * reads as the Java default: 0 for the int fields and registerTime, and null for the strings and
 * for appUp.
 */
package com.zalvabex.feichang.net.response;

/**
 * The answer to the privacy check and to the device report: the server's switches and the app
 * update.
 */
public class EquipmentResponse {

    /**
     * ret_code, ret_action and msg_desc have the same names and types as in TokenLoginResponse, so
     * both answers carry their status the same way.
     */
    private int ret_code;
    private String ret_action;
    private String msg_desc;
    private int showProtocol;
    private String protocolUrl;
    private String equipmentid;
    private String appBusUrl;
    private String userOffProtocol;
    private int isAudit;
    private String userPic;
    private int cyAuth;
    private long registerTime;
    private String acsHost;
    private int showPermissions;
    private int alisaf;
    private int ansky;
    /**
     * Null whenever the answer has no update block, unlike the int fields, which fall back to 0.
     */
    private AppUp appUp;

    /**
     * Getters only, like the outer class: isupdate is an int and vn, content and url are strings,
     * all left at their defaults when missing.
     */
    public static class AppUp {
        private int isupdate;
        private String vn;
        private String content;
        private String url;

        public int getIsupdate() {
            return isupdate;
        }

        public String getVn() {
            return vn;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_action() {
        return ret_action;
    }

    public String getMsg_desc() {
        return msg_desc;
    }

    public int getShowProtocol() {
        return showProtocol;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getEquipmentid() {
        return equipmentid;
    }

    public String getAppBusUrl() {
        return appBusUrl;
    }

    public String getUserOffProtocol() {
        return userOffProtocol;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getCyAuth() {
        return cyAuth;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getAcsHost() {
        return acsHost;
    }

    public int getShowPermissions() {
        return showPermissions;
    }

    public int getAlisaf() {
        return alisaf;
    }

    public int getAnsky() {
        return ansky;
    }

    public AppUp getAppUp() {
        return appUp;
    }
}
