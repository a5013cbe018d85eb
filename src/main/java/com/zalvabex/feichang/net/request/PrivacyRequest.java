package com.zalvabex.feichang.net.request;

/**
 * The privacy check: firstopen is 1 until the user has agreed.
 */
public class PrivacyRequest {

    private String channel;
    private String acs_channel;
    private int firstopen;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAcs_channel(String acs_channel) {
        this.acs_channel = acs_channel;
    }

    public void setFirstopen(int firstopen) {
        this.firstopen = firstopen;
    }
}
