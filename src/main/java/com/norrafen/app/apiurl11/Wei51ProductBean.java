package com.norrafen.app.apiurl11;

import java.util.List;

/**
 * Wei51's matched product, as the "product" extra carries it: names and agreements.
 */
public class Wei51ProductBean {
    public static class DataDTO {
        private String productName;
        private String companyName;
        private List<ProtocolListDTO> protocolList;

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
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
