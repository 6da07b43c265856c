package com.norrafen.app.apiurl2;

import com.norrafen.app.bean.NameUrlBean;

/**
 * Api2's matched product, as the "product" extra carries it: id, name and the partner's
 * agreements, which arrive untyped.
 */
public class Api2ProductBean {
    public static class DataDTO {
        public static class ProductDTO {
            private int id;
            private String productName;
            private Object thirdPartyAgreement;

            public int getId() {
                return id;
            }

            public String getProductName() {
                return productName;
            }

            public Object getThirdPartyAgreement() {
                return thirdPartyAgreement;
            }

            public static class XieYiBean1 extends NameUrlBean {
            }
        }
    }
}
