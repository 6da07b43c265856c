package com.norrafen.app.apiurl7;

import java.util.List;

/**
 * SR's matched products: each with id, name and agreements.
 */
public class SRProductBean {
    private List<ProductsDTO> products;

    public List<ProductsDTO> getProducts() {
        return products;
    }

    public static class ProductsDTO {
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
