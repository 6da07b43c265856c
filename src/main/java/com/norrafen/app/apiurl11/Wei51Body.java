package com.norrafen.app.apiurl11;

/**
 * Wei51's apply request, taken over from the "body" extra and posted unchanged.
 */
public class Wei51Body {
    private String orderNo;
    private String productId;
    private String name;
    private String idCard;
    private String mobile;
    private String city;
}
