package com.norrafen.app.apiurl20;

import java.util.List;

/**
 * PengYue2's matched product: its name and agreement links. Also the data type of the apply reply.
 */
public class PengYue2ProductBean {
    private String productName;
    private List<AgreementListDTO> agreementList;

    public String getProductName() {
        return productName;
    }

    public List<AgreementListDTO> getAgreementList() {
        return agreementList;
    }

    public static class AgreementListDTO {
        private String protocolName;
        private String protocolUrl;

        public String getProtocolName() {
            return protocolName;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }
    }
}
