package com.norrafen.app.apiurl20;

import com.norrafen.app.bean.ProtocolBean;

import java.util.List;

/**
 * PengYue2's matched product: its name and agreement links. Also the data type of the apply reply.
 */
public class PengYue2ProductBean {
    private String productName;
    private List<ProtocolBean> agreementList;

    public String getProductName() {
        return productName;
    }

    public List<ProtocolBean> getAgreementList() {
        return agreementList;
    }
}
