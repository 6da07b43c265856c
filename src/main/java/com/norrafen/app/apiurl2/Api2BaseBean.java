package com.norrafen.app.apiurl2;

/**
 * Api2's common reply: a code (200 is success) and a message.
 */
public class Api2BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
