package com.norrafen.app.apiurl23;

/**
 * Data of RenYiHua's apply reply: result 1 means accepted, else failCause says why.
 */
public class RenYiHuaLoginBean {
    private int result;
    private String jumpUrl;
    private String failCause;

    public int getResult() {
        return result;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getFailCause() {
        return failCause;
    }
}
