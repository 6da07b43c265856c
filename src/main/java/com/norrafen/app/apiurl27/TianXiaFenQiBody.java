package com.norrafen.app.apiurl27;

/**
 * TianXiaFenQi's request: the user's form from the "tianfenqi" extra for info, or the matched
 * applyId and productId for apply.
 */
public class TianXiaFenQiBody {
    private String name;
    private String idCard;
    private String mobile;
    private String city;
    private String applyId;
    private String productId;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
