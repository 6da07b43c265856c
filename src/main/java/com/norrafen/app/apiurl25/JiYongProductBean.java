package com.norrafen.app.apiurl25;

import com.norrafen.app.bean.NameUrlBean;

import java.util.List;

/**
 * JiYong's match reply; its DataDTO is the matched product with its agreements.
 */
public class JiYongProductBean {

    public static class DataDTO {
        private String productName;
        private List<NameUrlBean> agreements;

        public String getProductName() {
            return productName;
        }

        public List<NameUrlBean> getAgreements() {
            return agreements;
        }
    }
}
