package com.norrafen.app.apiurl13;

import java.util.List;

/**
 * ChengYiT's apply request: the org and plan of every matched product.
 */
public class ChengYiTBody {
    private List<ProductBean> list;

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    public static class ProductBean {
        private String orgId;
        private String planId;

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }
    }
}
