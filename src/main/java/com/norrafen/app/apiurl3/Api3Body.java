package com.norrafen.app.apiurl3;

/**
 * Api3's apply request: the filled-in agreement text, the plan and the user's info id.
 */
public class Api3Body {
    private String content;
    private String plan_id;
    private String info_id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }
}
