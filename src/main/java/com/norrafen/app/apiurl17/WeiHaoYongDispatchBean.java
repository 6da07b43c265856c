package com.norrafen.app.apiurl17;

/**
 * WeiHaoYong's reply to confirm (code 0 means dispatched).
 */
public class WeiHaoYongDispatchBean {
    private int code;

    public int getCode() {
        return code;
    }
}
