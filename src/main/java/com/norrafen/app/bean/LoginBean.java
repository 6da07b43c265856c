package com.norrafen.app.bean;

/**
 * Small payload shared by several replies: an agreement's content, or the user's channel code.
 */
public class LoginBean {
    private String content;
    private String channel_code;

    public String getContent() {
        return content;
    }

    public String getChannel_code() {
        return channel_code;
    }
}
