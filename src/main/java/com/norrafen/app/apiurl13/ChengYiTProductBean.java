/*
 * Holds ChengYiT's matched products as Gson fills them; fields map by their exact JSON names, and
 * only getters are exposed.
 */
package com.norrafen.app.apiurl13;

/**
 * ChengYiT's matched products; the "product" extra carries a list of DataDTO.
 */
public class ChengYiTProductBean {
    public static class DataDTO {
        private String uid;
        /**
         * orgId and planId have the same names as the two fields of ChengYiTBody.ProductBean in
         * the apply request.
         */
        private String orgId;
        private String planId;
        private String productName;
        private String companyName;

        public String getUid() {
            return uid;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getPlanId() {
            return planId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
