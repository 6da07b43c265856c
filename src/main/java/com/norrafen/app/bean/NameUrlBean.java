package com.norrafen.app.bean;

/**
 * An agreement link sent as a name and a URL.
 */
public class NameUrlBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
