package com.norrafen.app.apiurl16;

import java.util.List;

/**
 * HaoHan's match, carried whole by the "product" extra: the match id (tid) and the products with
 * their protocols (label = name, value = URL with an empty "name=&idno=" pair).
 */
public class HaoHanProductBean {
    private String tid;
    private List<ListDTO> list;

    public String getTid() {
        return tid;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String product_name;
        private String company_name;
        private List<ProtocolsDTO> protocols;

        public String getProduct_name() {
            return product_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public List<ProtocolsDTO> getProtocols() {
            return protocols;
        }

        public static class ProtocolsDTO {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
