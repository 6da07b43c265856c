package com.norrafen.app.apiurl10;

import com.norrafen.app.bean.TitleLinkBean;

/**
 * LeHua's matched product, as the "product" extra carries it: its name and its one agreement.
 */
public class LeHuaProductBean {
    public static class DataDTO {
        private String productName;
        private TitleLinkBean agreement_list;

        public String getProductName() {
            return productName;
        }

        public TitleLinkBean getAgreement_list() {
            return agreement_list;
        }
    }
}
