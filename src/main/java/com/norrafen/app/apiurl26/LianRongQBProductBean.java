package com.norrafen.app.apiurl26;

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
        private List<ProtocolListDTO> protocolList;

        public String getItem_id() {
            return item_id;
        }

        public String getProductName() {
            return productName;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        public static class ProtocolListDTO {
            private String protocolName;
            private String protocolUrl;

            public String getProtocolName() {
                return protocolName;
            }

            public String getProtocolUrl() {
                return protocolUrl;
            }
        }
    }
}
