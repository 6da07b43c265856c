package com.norrafen.app.apiurl19;

import java.util.List;

/**
 * YouQianLai's apply request: the match's serial number, the agreed protocol ids and the chosen
 * product ids (main product first).
 */
public class YouQianLaiBody {
    private int orderNum;
    private String serialNo;
    private List<String> protocolIds;
    private List<String> productIds;

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setProtocolIds(List<String> protocolIds) {
        this.protocolIds = protocolIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
