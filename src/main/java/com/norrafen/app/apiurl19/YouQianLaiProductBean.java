/*
 * Mirrors YouQianLai's match reply for Gson: a data object holding the main product, its
 * protocols, an optional partner block and a list of extra products. Every field is read through a
 * getter; the only setter is MayAuthProduct.setType, so each extra product's chosen flag is the
 * one value that can change after parsing.
 */
package com.norrafen.app.apiurl19;

import com.norrafen.app.bean.NameUrlBean;

import java.util.List;

/**
 * YouQianLai's match, carried whole by the "product" extra: the main product with its protocols,
 * the partner shown when thirdpartyType is "7", and further products the user may also authorise
 * (type 1 = chosen, 0 = not).
 */
public class YouQianLaiProductBean {
    /**
     * The whole payload; Gson leaves it null if the JSON has no data key, so it must be checked
     * before reading any field through it.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        /**
         * Has the same name as the serialNo field of YouQianLaiBody, the apply request.
         */
        private String serialNo;
        private String productName;
        private String productCompany;
        /**
         * Held as text, so any test must compare it with the string "7", not the number.
         */
        private String thirdpartyType;
        /**
         * The partner block for the main product; Gson leaves it null when the reply omits it.
         */
        private YqlWholeProcessBumpVO yqlWholeProcessBumpVO;
        private List<ProtocolsDTO> protocols;
        private List<MayAuthProduct> mayAuthProductList;

        public String getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCompany() {
            return productCompany;
        }

        public String getThirdpartyType() {
            return thirdpartyType;
        }

        public YqlWholeProcessBumpVO getYqlWholeProcessBumpVO() {
            return yqlWholeProcessBumpVO;
        }

        public List<ProtocolsDTO> getProtocols() {
            return protocols;
        }

        public List<MayAuthProduct> getMayAuthProductList() {
            return mayAuthProductList;
        }

        /**
         * Main-product protocols carry only an id and a name; their text is not part of this
         * reply.
         */
        public static class ProtocolsDTO {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Partner protocols come as name and URL pairs (NameUrlBean), unlike the main product's id
         * and name pairs.
         */
        public static class YqlWholeProcessBumpVO {
            private String partnerProductName;
            private String partnerCompanyName;
            private List<NameUrlBean> partnerProtocolList;

            public String getPartnerProductName() {
                return partnerProductName;
            }

            public String getPartnerCompanyName() {
                return partnerCompanyName;
            }

            public List<NameUrlBean> getPartnerProtocolList() {
                return partnerProtocolList;
            }
        }

        public static class MayAuthProduct {
            private String id;
            /**
             * An int, so a missing type parses as 0 (not chosen); setType lets it be flipped
             * between 1 and 0 after parsing.
             */
            private int type;
            private String productName;
            private String productCompany;
            /**
             * Each extra product carries its own thirdpartyType and partner fields flat, not
             * inside a YqlWholeProcessBumpVO as the main product does.
             */
            private String thirdpartyType;
            private String partnerProductName;
            private String partnerCompanyName;
            private List<NameUrlBean> partnerProtocolList;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductCompany() {
                return productCompany;
            }

            public String getThirdpartyType() {
                return thirdpartyType;
            }

            public String getPartnerProductName() {
                return partnerProductName;
            }

            public String getPartnerCompanyName() {
                return partnerCompanyName;
            }

            public List<NameUrlBean> getPartnerProtocolList() {
                return partnerProtocolList;
            }
        }
    }
}
