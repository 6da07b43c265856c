package com.norrafen.app.apiurl10;

/**
 * LeHua's matched product, as the "product" extra carries it: its name and its one agreement.
 */
public class LeHuaProductBean {
    public static class DataDTO {
        private String productName;
        private AgreementListDTO agreement_list;

        public String getProductName() {
            return productName;
        }

        public AgreementListDTO getAgreement_list() {
            return agreement_list;
        }

        public static class AgreementListDTO {
            private String title;
            private String link;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
