package com.norrafen.app.apiurl4;

import com.norrafen.app.bean.ProtocolBean;

import java.util.List;

/**
 * QHT's matched plans, as the "product" extra lists them: plan id, product name and agreements.
 */
public class QHTProductBean {
    public static class DataDTO {
        private String planId;
        private String productName;
        private List<ProtocolBean> userProtocolVos;

        public String getPlanId() {
            return planId;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolBean> getUserProtocolVos() {
            return userProtocolVos;
        }
    }
}
