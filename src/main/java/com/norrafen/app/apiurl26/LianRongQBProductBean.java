package com.norrafen.app.apiurl26;

import com.norrafen.app.bean.ProtocolBean;

import java.util.List;

/**
 * LianRongQB's reply (status 0 means success). Each DataDTO is a matched product with its item id
 * and agreements.
 */
public class LianRongQBProductBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String item_id;
        private String productName;
        private List<ProtocolBean> protocolList;

        public String getItem_id() {
            return item_id;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolBean> getProtocolList() {
            return protocolList;
        }
    }
}
