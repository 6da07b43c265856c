package com.norrafen.app.apiurl23;

import com.norrafen.app.bean.ProtocolBean;

import java.util.List;

/**
 * RenYiHua's match reply; each ProductListDTO is a matched product with its tag and agreements.
 */
public class RenYiHuaProductBean {

    public static class ProductListDTO {
        private String tag;
        private String productName;
        private List<ProtocolBean> protocolList;

        public String getTag() {
            return tag;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolBean> getProtocolList() {
            return protocolList;
        }
    }
}
