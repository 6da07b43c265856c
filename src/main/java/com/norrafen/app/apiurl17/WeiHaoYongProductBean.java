package com.norrafen.app.apiurl17;

import com.norrafen.app.bean.ProtocolValueBean;

import java.util.List;

/**
 * WeiHaoYong's matched plan, as the "product" extra carries it: plan id, name and protocols.
 */
public class WeiHaoYongProductBean {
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
