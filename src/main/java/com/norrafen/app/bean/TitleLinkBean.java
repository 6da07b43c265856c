package com.norrafen.app.bean;

/**
 * One agreement link sent as a title and a link (LeHua, XinHuaDai).
 */
public class TitleLinkBean {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
