package com.norrafen.app.apiurl22;

import java.util.List;

/**
 * XinXiaoRong2's match reply; each DataDTO is a matched product with its id and agreements.
 */
public class XinXiaoRong2ProductBean {

    public static class DataDTO {
        private int id;
        private String name;
        private List<ProtocolListDTO> protocolList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProtocolListDTO> getProtocolList() {
            return protocolList;
        }

        public static class ProtocolListDTO {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
