package com.norrafen.app.apiurl14;

/**
 * YouYi's matched product, as the "product" extra carries it.
 */
public class YouYiProductBean {
    public static class DataDTO {
        private String productName;
        private String companyName;

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
