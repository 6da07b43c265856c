package com.norrafen.app.apiurl2;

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

            public static class XieYiBean1 {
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
}
