package com.norrafen.app.apiurl17;

import java.util.List;

/**
 * WeiHaoYong's matched plan, as the "product" extra carries it: plan id, name and protocols.
 */
public class WeiHaoYongProductBean {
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
