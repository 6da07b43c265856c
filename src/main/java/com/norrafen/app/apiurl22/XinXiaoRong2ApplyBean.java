package com.norrafen.app.apiurl22;

/**
 * Data of XinXiaoRong2's push reply: the institution's follow-up address.
 */
public class XinXiaoRong2ApplyBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
