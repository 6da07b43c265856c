package com.norrafen.app.apiurl;

/**
 * AnXin's apply request, taken over from the "product" extra and posted unchanged.
 */
public class ApiBody {
    private String productId;
    private String orderNo;
    private String name;
    private String idCard;
    private String mobile;
    private String amount;
}
