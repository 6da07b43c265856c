package com.norrafen.app.apiurl21;

/**
 * XinHuaDai's match reply; its DataDTO is the matched product with one agreement link.
 */
public class XinHuaDaiProductBean {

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
