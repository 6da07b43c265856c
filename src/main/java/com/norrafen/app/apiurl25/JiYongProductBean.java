package com.norrafen.app.apiurl25;

import java.util.List;

/**
 * JiYong's match reply; its DataDTO is the matched product with its agreements.
 */
public class JiYongProductBean {

    public static class DataDTO {
        private String productName;
        private List<AgreementsDTO> agreements;

        public String getProductName() {
            return productName;
        }

        public List<AgreementsDTO> getAgreements() {
            return agreements;
        }

        public static class AgreementsDTO {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
