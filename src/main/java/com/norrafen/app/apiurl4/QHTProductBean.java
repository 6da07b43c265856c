package com.norrafen.app.apiurl4;

import java.util.List;

/**
 * QHT's matched plans, as the "product" extra lists them: plan id, product name and agreements.
 */
public class QHTProductBean {
    public static class DataDTO {
        private String planId;
        private String productName;
        private List<UserProtocolVosDTO> userProtocolVos;

        public String getPlanId() {
            return planId;
        }

        public String getProductName() {
            return productName;
        }

        public List<UserProtocolVosDTO> getUserProtocolVos() {
            return userProtocolVos;
        }

        public static class UserProtocolVosDTO {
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
