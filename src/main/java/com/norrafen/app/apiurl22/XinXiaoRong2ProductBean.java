package com.norrafen.app.apiurl22;

import com.norrafen.app.bean.NameUrlBean;

import java.util.List;

/**
 * XinXiaoRong2's match reply; each DataDTO is a matched product with its id and agreements.
 */
public class XinXiaoRong2ProductBean {

    public static class DataDTO {
        private int id;
        private String name;
        private List<NameUrlBean> protocolList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<NameUrlBean> getProtocolList() {
            return protocolList;
        }
    }
}
