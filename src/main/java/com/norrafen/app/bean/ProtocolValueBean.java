package com.norrafen.app.bean;

/**
 * An agreement link whose URL is in protocolValue (WY, WeiHaoYong).
 */
public class ProtocolValueBean {
    private String protocolName;
    private String protocolValue;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolValue() {
        return protocolValue;
    }
}
