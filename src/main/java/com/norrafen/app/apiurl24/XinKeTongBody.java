package com.norrafen.app.apiurl24;

/**
 * XinKeTong's apply request, taken over from the "body" extra; sent through the encrypt address.
 */
public class XinKeTongBody {
    private String channelCode;
    private String name;
    private String idCard;
    private String city;
    private String mobile;
    private String md5Mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMd5Mobile(String md5Mobile) {
        this.md5Mobile = md5Mobile;
    }
}
