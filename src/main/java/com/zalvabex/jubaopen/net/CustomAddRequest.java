package com.zalvabex.jubaopen.net;

/**
 * A feedback question: its text and where it was asked.
 */
public class CustomAddRequest {

    private String title;
    private String postion;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }
}
