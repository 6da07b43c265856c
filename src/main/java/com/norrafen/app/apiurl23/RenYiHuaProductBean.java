package com.norrafen.app.apiurl23;

import java.util.List;

/**
 * RenYiHua's match reply; each ProductListDTO is a matched product with its tag and agreements.
 */
public class RenYiHuaProductBean {

    public static class ProductListDTO {
        private String tag;
        private String productName;
        private List<ProtocolListDTO> protocolList;

        public String getTag() {
            return tag;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        public static class ProtocolListDTO {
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
}
