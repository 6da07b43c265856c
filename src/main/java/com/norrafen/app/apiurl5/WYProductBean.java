package com.norrafen.app.apiurl5;

import com.norrafen.app.bean.ProtocolValueBean;

import java.util.List;

/**
 * WY's matched plans, as the "product" extra lists them: plan id, product name and agreements,
 * whose link is in protocolValue.
 */
public class WYProductBean {
    public static class DataDTO {
        private String planId;
        private String productName;
        private List<ProtocolValueBean> userProtocolVos;

        public String getPlanId() {
            return planId;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolValueBean> getUserProtocolVos() {
            return userProtocolVos;
        }
    }
}
