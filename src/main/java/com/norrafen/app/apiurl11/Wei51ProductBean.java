package com.norrafen.app.apiurl11;

import com.norrafen.app.bean.ProtocolBean;

import java.util.List;

/**
 * Wei51's matched product, as the "product" extra carries it: names and agreements.
 */
public class Wei51ProductBean {
    public static class DataDTO {
        private String productName;
        private String companyName;
        private List<ProtocolBean> protocolList;

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<ProtocolBean> getProtocolList() {
            return protocolList;
        }
    }
}
