package com.norrafen.app.apiurl8;

/**
 * JiXiang's matched insurance products, as the "product" extra lists them; the list is posted
 * back unchanged to apply.
 */
public class JiXiangProductBean {
    public static class DataDTO {
        private String insuranceProductsId;
        private String insuranceProductsName;
        private String insuranceCompany;
        private String orderNo;

        public String getInsuranceProductsName() {
            return insuranceProductsName;
        }
    }
}
