package com.norrafen.app.apiurl;

/**
 * AnXin's reply to an apply: a code (200 is success) and a message.
 */
public class AnXinProductBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
