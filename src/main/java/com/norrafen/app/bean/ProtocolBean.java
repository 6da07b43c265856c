package com.norrafen.app.bean;

/**
 * An agreement link as several partners send it: its name and URL.
 */
public class ProtocolBean {
    private String protocolName;
    private String protocolUrl;

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }
}
