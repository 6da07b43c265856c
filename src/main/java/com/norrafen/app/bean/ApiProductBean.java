/*
 * Models a matched-product reply: a status and a data block. The data block holds the form id and
 * the match, which carries product and step ids, the product's name and the agreement list. Each
 * agreement is a name and a code rather than a link.
 */
package com.norrafen.app.bean;

import java.util.List;

/**
 * Api1's (and PuDai's) matched product: the form id and the match with its product and agreements.
 */
public class ApiProductBean {
    /**
     * This class gives no meaning to status values; callers decide which value counts as success.
     */
    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String form_id;
        private MatchInfoDTO match_info;

        public String getForm_id() {
            return form_id;
        }

        public MatchInfoDTO getMatch_info() {
            return match_info;
        }

        /**
         * A reply without match_info leaves this null, so callers reading the product or
         * agreements must check getMatch_info first.
         */
        public static class MatchInfoDTO {
            private String product_id;
            private String step_id;
            private ProductInfoDTO product_info;
            private List<AgreementListDTO> agreement_list;

            public String getProduct_id() {
                return product_id;
            }

            public String getStep_id() {
                return step_id;
            }

            public ProductInfoDTO getProduct_info() {
                return product_info;
            }

            public List<AgreementListDTO> getAgreement_list() {
                return agreement_list;
            }

            public static class ProductInfoDTO {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class AgreementListDTO {
                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }
            }
        }
    }
}
