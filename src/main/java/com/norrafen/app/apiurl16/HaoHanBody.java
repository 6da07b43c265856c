package com.norrafen.app.apiurl16;

import java.util.List;

/**
 * HaoHan's apply request: the match id, the user's name and ID number, and the agreed protocol
 * URLs with the time of agreement.
 */
public class HaoHanBody {
    private String tid;
    private String name;
    private String idno;
    private String authorize_time;
    private List<String> authorize;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public void setAuthorize_time(String authorize_time) {
        this.authorize_time = authorize_time;
    }

    public void setAuthorize(List<String> authorize) {
        this.authorize = authorize;
    }
}
