/*
 * Holds the list of products the partner matched, each with an integer id, a name and protocol
 * links. The int ids can be collected into the List<Integer> that Api7HttpPost posts for agreement
 * and apply.
 */
package com.norrafen.app.apiurl7;

import com.norrafen.app.bean.ProtocolBean;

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
        private List<ProtocolBean> protocolList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ProtocolBean> getProtocolList() {
            return protocolList;
        }
    }
}
