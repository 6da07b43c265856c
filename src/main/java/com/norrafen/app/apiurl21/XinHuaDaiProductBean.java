package com.norrafen.app.apiurl21;

import com.norrafen.app.bean.TitleLinkBean;

/**
 * XinHuaDai's match reply; its DataDTO is the matched product with one agreement link.
 */
public class XinHuaDaiProductBean {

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
