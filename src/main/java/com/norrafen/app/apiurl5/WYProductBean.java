package com.norrafen.app.apiurl5;

import java.util.List;

/**
 * WY's matched plans, as the "product" extra lists them: plan id, product name and agreements,
 * whose link is in protocolValue.
 */
public class WYProductBean {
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
            private String protocolValue;

            public String getProtocolName() {
                return protocolName;
            }

            public String getProtocolValue() {
                return protocolValue;
            }
        }
    }
}
