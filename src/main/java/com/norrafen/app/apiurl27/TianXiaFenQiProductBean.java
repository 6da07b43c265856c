/*
 * Holds the partner's reply: a status code, a message and a data block with the matched product's
 * applyId, productId, alias and its agreements. Agreements come in two groups: a default list, and
 * a third-party block that wraps its own list. Both groups use the same entry type, which reads as
 * a contract name and link.
 */
package com.norrafen.app.apiurl27;

import com.norrafen.app.bean.ContractBean;

import java.util.List;

/**
 * TianXiaFenQi's reply (code 200 means success): the matched product's ids, alias and agreements.
 */
public class TianXiaFenQiProductBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String applyId;
        private String productId;
        private String apiAlias;
        private AgreementsDTO agreements;

        public String getApplyId() {
            return applyId;
        }

        public String getProductId() {
            return productId;
        }

        public String getApiAlias() {
            return apiAlias;
        }

        public AgreementsDTO getAgreements() {
            return agreements;
        }

        /**
         * To see every agreement, a caller has to read both defaultAgreements and
         * thirdAgreement.getAgreements(). Either may be null when the reply leaves that key out.
         */
        public static class AgreementsDTO {
            private List<DefaultAgreementsDTO> defaultAgreements;
            private ThirdAgreementDTO thirdAgreement;

            public List<DefaultAgreementsDTO> getDefaultAgreements() {
                return defaultAgreements;
            }

            public ThirdAgreementDTO getThirdAgreement() {
                return thirdAgreement;
            }

            /**
             * Adds no fields: each entry is read through ContractBean's name and URL getters.
             */
            public static class DefaultAgreementsDTO extends ContractBean {
            }

            public static class ThirdAgreementDTO {
                private List<DefaultAgreementsDTO> agreements;

                public List<DefaultAgreementsDTO> getAgreements() {
                    return agreements;
                }
            }
        }
    }
}
