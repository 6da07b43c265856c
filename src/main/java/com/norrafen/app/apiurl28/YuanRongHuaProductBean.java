/*
 * Holds one nested response payload as plain mutable objects: a top-level envelope with status
 * fields and a data section. The data section groups an organs match, a platforms match, a
 * normal-goods match and extra quota info, each with its own list-valued children. Each nested
 * class is a public static type with private fields and a matching get/set pair, and no method
 * does more than read or assign one field, so the tree is filled through setters and read through
 * getters. No constructor is declared, so each object starts with int fields at 0 and reference
 * fields, lists included, at null. Lists are kept as the very references handed to the setters.
 */
package com.norrafen.app.apiurl28;

import java.util.List;

/**
 * Top-level envelope whose status fields sit beside a single data object, with nothing linking
 * them, so reading data says nothing about what errcode, result or msg hold.
 */
public class YuanRongHuaProductBean {

    /**
     * Primitive int, so a value never set reads as 0, the same as an explicit 0; this class gives
     * no way to tell the two apart.
     */
    private int errcode;
    private int result;
    private String msg;
    private String traceId;
    /**
     * Null until setData is called, and none of the nested reference fields is initialised either,
     * so a chain such as getData().getOtherInfo().getTermList() needs a null check at each step.
     */
    private DataDTO data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Groups the match outcome: an int result code, a token string, and four sub-objects set
     * independently through their own setters, so any of them may be left null while the others
     * are filled.
     */
    public static class DataDTO {

        /**
         * Same rule as errcode: unset reads as 0.
         */
        private int planMatchResult;
        /**
         * Null until setPlanMatchToken is called; an empty string and a missing token are
         * different states here.
         */
        private String planMatchToken;
        private PlanMatchOrgansDTO planMatchOrgans;
        private PlanMatchPlatformsDTO planMatchPlatforms;
        private PlanMatchNormalGoodsDTO planMatchNormalGoods;
        private OtherInfoDTO otherInfo;

        public int getPlanMatchResult() {
            return planMatchResult;
        }

        public void setPlanMatchResult(int planMatchResult) {
            this.planMatchResult = planMatchResult;
        }

        public String getPlanMatchToken() {
            return planMatchToken;
        }

        public void setPlanMatchToken(String planMatchToken) {
            this.planMatchToken = planMatchToken;
        }

        public PlanMatchOrgansDTO getPlanMatchOrgans() {
            return planMatchOrgans;
        }

        public void setPlanMatchOrgans(PlanMatchOrgansDTO planMatchOrgans) {
            this.planMatchOrgans = planMatchOrgans;
        }

        public PlanMatchPlatformsDTO getPlanMatchPlatforms() {
            return planMatchPlatforms;
        }

        public void setPlanMatchPlatforms(PlanMatchPlatformsDTO planMatchPlatforms) {
            this.planMatchPlatforms = planMatchPlatforms;
        }

        public PlanMatchNormalGoodsDTO getPlanMatchNormalGoods() {
            return planMatchNormalGoods;
        }

        public void setPlanMatchNormalGoods(PlanMatchNormalGoodsDTO planMatchNormalGoods) {
            this.planMatchNormalGoods = planMatchNormalGoods;
        }

        public OtherInfoDTO getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(OtherInfoDTO otherInfo) {
            this.otherInfo = otherInfo;
        }

        /**
         * A single organs match, unlike the platforms and normal-goods sections, which each carry
         * lists of results.
         */
        public static class PlanMatchOrgansDTO {

            /**
             * The organs id is an int while planMatchGoodsId beside it is a String, and goodsId in
             * PlanMatchNormalGoodsDTO.ResultListDTO is an int again, so comparing goods ids across
             * sections needs a conversion.
             */
            private int planMatchOrgansId;
            private String planMatchGoodsId;
            private String planMatchOrgansName;
            private String planMatchGoodsLogo;
            private int planMatchGoodsType;
            private int planMatchBusinessType;
            private String planMatchGoodsName;
            /**
             * setPlanMatchProtocol stores the caller's list reference and getPlanMatchProtocol
             * returns that same reference, so adding to or clearing the returned list changes this
             * object too.
             */
            private List<PlanMatchProtocolDTO> planMatchProtocol;

            public int getPlanMatchOrgansId() {
                return planMatchOrgansId;
            }

            public void setPlanMatchOrgansId(int planMatchOrgansId) {
                this.planMatchOrgansId = planMatchOrgansId;
            }

            public String getPlanMatchGoodsId() {
                return planMatchGoodsId;
            }

            public void setPlanMatchGoodsId(String planMatchGoodsId) {
                this.planMatchGoodsId = planMatchGoodsId;
            }

            public String getPlanMatchOrgansName() {
                return planMatchOrgansName;
            }

            public void setPlanMatchOrgansName(String planMatchOrgansName) {
                this.planMatchOrgansName = planMatchOrgansName;
            }

            public String getPlanMatchGoodsLogo() {
                return planMatchGoodsLogo;
            }

            public void setPlanMatchGoodsLogo(String planMatchGoodsLogo) {
                this.planMatchGoodsLogo = planMatchGoodsLogo;
            }

            public int getPlanMatchGoodsType() {
                return planMatchGoodsType;
            }

            public void setPlanMatchGoodsType(int planMatchGoodsType) {
                this.planMatchGoodsType = planMatchGoodsType;
            }

            public int getPlanMatchBusinessType() {
                return planMatchBusinessType;
            }

            public void setPlanMatchBusinessType(int planMatchBusinessType) {
                this.planMatchBusinessType = planMatchBusinessType;
            }

            public String getPlanMatchGoodsName() {
                return planMatchGoodsName;
            }

            public void setPlanMatchGoodsName(String planMatchGoodsName) {
                this.planMatchGoodsName = planMatchGoodsName;
            }

            public List<PlanMatchProtocolDTO> getPlanMatchProtocol() {
                return planMatchProtocol;
            }

            public void setPlanMatchProtocol(List<PlanMatchProtocolDTO> planMatchProtocol) {
                this.planMatchProtocol = planMatchProtocol;
            }

            /**
             * Has the same three fields as PlanMatchNormalGoodsDTO.ProtocolListDTO but is a
             * distinct class, so a list of one cannot be assigned to a field typed with the other
             * without copying field by field.
             */
            public static class PlanMatchProtocolDTO {

                private String protocolName;
                private String protocolUrl;
                private int readType;

                public String getProtocolName() {
                    return protocolName;
                }

                public void setProtocolName(String protocolName) {
                    this.protocolName = protocolName;
                }

                public String getProtocolUrl() {
                    return protocolUrl;
                }

                public void setProtocolUrl(String protocolUrl) {
                    this.protocolUrl = protocolUrl;
                }

                public int getReadType() {
                    return readType;
                }

                public void setReadType(int readType) {
                    this.readType = readType;
                }
            }
        }

        /**
         * Carries an int platform type plus two lists; its nested ResultListDTO and
         * ProtocolListDTO share simple names with classes inside PlanMatchNormalGoodsDTO, so code
         * using both must qualify them by their outer class.
         */
        public static class PlanMatchPlatformsDTO {

            private int platformType;
            /**
             * Element type is this class's own ProtocolListDTO, the variant that adds isList.
             */
            private List<ProtocolListDTO> protocolList;
            private List<ResultListDTO> resultList;

            public int getPlatformType() {
                return platformType;
            }

            public void setPlatformType(int platformType) {
                this.platformType = platformType;
            }

            public List<ProtocolListDTO> getProtocolList() {
                return protocolList;
            }

            public void setProtocolList(List<ProtocolListDTO> protocolList) {
                this.protocolList = protocolList;
            }

            /**
             * Returns the stored reference, which is null until setResultList is called; the list
             * keeps whatever order it was set with.
             */
            public List<ResultListDTO> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListDTO> resultList) {
                this.resultList = resultList;
            }

            /**
             * One platform result; weight is held as given and this class imposes no ordering on
             * resultList by it.
             */
            public static class ResultListDTO {

                /**
                 * Unset reads as 0, so a result with no weight and one with weight 0 look the
                 * same.
                 */
                private int weight;
                private String organsName;
                private String platformName;
                private String platformLogo;
                private int platformAuthType;
                private String platformAccountNo;
                /**
                 * Per-result protocol list, held by reference like every list in this file.
                 */
                private List<PlatformProtocolListDTO> platformProtocolList;

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                public String getOrgansName() {
                    return organsName;
                }

                public void setOrgansName(String organsName) {
                    this.organsName = organsName;
                }

                public String getPlatformName() {
                    return platformName;
                }

                public void setPlatformName(String platformName) {
                    this.platformName = platformName;
                }

                public String getPlatformLogo() {
                    return platformLogo;
                }

                public void setPlatformLogo(String platformLogo) {
                    this.platformLogo = platformLogo;
                }

                public int getPlatformAuthType() {
                    return platformAuthType;
                }

                public void setPlatformAuthType(int platformAuthType) {
                    this.platformAuthType = platformAuthType;
                }

                public String getPlatformAccountNo() {
                    return platformAccountNo;
                }

                public void setPlatformAccountNo(String platformAccountNo) {
                    this.platformAccountNo = platformAccountNo;
                }

                public List<PlatformProtocolListDTO> getPlatformProtocolList() {
                    return platformProtocolList;
                }

                public void setPlatformProtocolList(List<PlatformProtocolListDTO> platformProtocolList) {
                    this.platformProtocolList = platformProtocolList;
                }

                /**
                 * Differs from the other protocol classes by adding protocolContent and naming its
                 * int field protocolOpenType rather than readType.
                 */
                public static class PlatformProtocolListDTO {

                    private String protocolName;
                    private String protocolContent;
                    private String protocolUrl;
                    /**
                     * Int code; as with the other int fields, unset reads as 0.
                     */
                    private int protocolOpenType;

                    public String getProtocolUrl() {
                        return protocolUrl;
                    }

                    public void setProtocolUrl(String protocolUrl) {
                        this.protocolUrl = protocolUrl;
                    }

                    public String getProtocolContent() {
                        return protocolContent;
                    }

                    public void setProtocolContent(String protocolContent) {
                        this.protocolContent = protocolContent;
                    }

                    public String getProtocolName() {
                        return protocolName;
                    }

                    public void setProtocolName(String protocolName) {
                        this.protocolName = protocolName;
                    }

                    public int getProtocolOpenType() {
                        return protocolOpenType;
                    }

                    public void setProtocolOpenType(int protocolOpenType) {
                        this.protocolOpenType = protocolOpenType;
                    }
                }
            }

            /**
             * Same simple name as PlanMatchNormalGoodsDTO.ProtocolListDTO but with an extra int
             * isList field.
             */
            public static class ProtocolListDTO {

                private String protocolName;
                /**
                 * Declared int rather than boolean, so any int is stored as given; this class
                 * attaches no meaning to particular values.
                 */
                private int isList;
                private String protocolUrl;
                private int readType;

                public String getProtocolName() {
                    return protocolName;
                }

                public void setProtocolName(String protocolName) {
                    this.protocolName = protocolName;
                }

                public int getIsList() {
                    return isList;
                }

                public void setIsList(int isList) {
                    this.isList = isList;
                }

                public String getProtocolUrl() {
                    return protocolUrl;
                }

                public void setProtocolUrl(String protocolUrl) {
                    this.protocolUrl = protocolUrl;
                }

                public int getReadType() {
                    return readType;
                }

                public void setReadType(int readType) {
                    this.readType = readType;
                }
            }
        }

        /**
         * Has no type code of its own, unlike PlanMatchPlatformsDTO; otherwise it has the same
         * two-list shape with different element classes.
         */
        public static class PlanMatchNormalGoodsDTO {

            private List<ProtocolListDTO> protocolList;
            private List<ResultListDTO> resultList;

            public List<ProtocolListDTO> getProtocolList() {
                return protocolList;
            }

            public void setProtocolList(List<ProtocolListDTO> protocolList) {
                this.protocolList = protocolList;
            }

            /**
             * Returns the stored list reference directly, null until setResultList is called.
             */
            public List<ResultListDTO> getResultList() {
                return resultList;
            }

            public void setResultList(List<ResultListDTO> resultList) {
                this.resultList = resultList;
            }

            /**
             * One goods entry: an int id, display strings for rate and quota, and a label list.
             */
            public static class ResultListDTO {

                /**
                 * An int here, whereas planMatchGoodsId in PlanMatchOrgansDTO is a String.
                 */
                private int goodsId;
                private String name;
                private String logo;
                /**
                 * Rate and quota are kept here only as descriptive Strings; the numeric bounds
                 * minQuota and maxQuota live in OtherInfoDTO, so nothing in this class can be used
                 * in arithmetic without parsing.
                 */
                private String rateSymbolDesc;
                private String rateDesc;
                private String quotaDesc;
                private String quotaSymbolDesc;
                /**
                 * Null until setLabel is called, which is a different state from an empty label
                 * list.
                 */
                private List<LabelDTO> label;

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public List<LabelDTO> getLabel() {
                    return label;
                }

                public void setLabel(List<LabelDTO> label) {
                    this.label = label;
                }

                public String getRateSymbolDesc() {
                    return rateSymbolDesc;
                }

                public void setRateSymbolDesc(String rateSymbolDesc) {
                    this.rateSymbolDesc = rateSymbolDesc;
                }

                public String getRateDesc() {
                    return rateDesc;
                }

                public void setRateDesc(String rateDesc) {
                    this.rateDesc = rateDesc;
                }

                public String getQuotaDesc() {
                    return quotaDesc;
                }

                public void setQuotaDesc(String quotaDesc) {
                    this.quotaDesc = quotaDesc;
                }

                public String getQuotaSymbolDesc() {
                    return quotaSymbolDesc;
                }

                public void setQuotaSymbolDesc(String quotaSymbolDesc) {
                    this.quotaSymbolDesc = quotaSymbolDesc;
                }

                /**
                 * A label with an int id and a colour kept as unparsed text; turning the colour
                 * into something drawable is left to the reader of the value.
                 */
                public static class LabelDTO {

                    private int id;
                    private String color;
                    private String labelName;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public String getLabelName() {
                        return labelName;
                    }

                    public void setLabelName(String labelName) {
                        this.labelName = labelName;
                    }
                }
            }

            /**
             * Three fields only, the same layout as PlanMatchProtocolDTO, and without the isList
             * field of the platforms variant.
             */
            public static class ProtocolListDTO {

                private String protocolName;
                private String protocolUrl;
                private int readType;

                public String getProtocolName() {
                    return protocolName;
                }

                public void setProtocolName(String protocolName) {
                    this.protocolName = protocolName;
                }

                public String getProtocolUrl() {
                    return protocolUrl;
                }

                public void setProtocolUrl(String protocolUrl) {
                    this.protocolUrl = protocolUrl;
                }

                public int getReadType() {
                    return readType;
                }

                public void setReadType(int readType) {
                    this.readType = readType;
                }
            }
        }

        /**
         * Quota summary for the match: integer bounds, a rate and descriptions as Strings, and a
         * list of term options.
         */
        public static class OtherInfoDTO {

            /**
             * Both bounds are plain ints set independently, so this class does not keep minQuota
             * at or below maxQuota, and each reads 0 if never set.
             */
            private int minQuota;
            private int maxQuota;
            /**
             * A String, unlike the int bounds, so a rate must be parsed before it can be used in
             * any calculation.
             */
            private String quotaRate;
            private String quotaDesc;
            private String quotaRateDesc;
            /**
             * Held by reference and null until setTermList is called, which differs from an empty
             * list.
             */
            private List<TermListDTO> termList;

            public int getMinQuota() {
                return minQuota;
            }

            public void setMinQuota(int minQuota) {
                this.minQuota = minQuota;
            }

            public int getMaxQuota() {
                return maxQuota;
            }

            public void setMaxQuota(int maxQuota) {
                this.maxQuota = maxQuota;
            }

            public String getQuotaRate() {
                return quotaRate;
            }

            public void setQuotaRate(String quotaRate) {
                this.quotaRate = quotaRate;
            }

            public List<TermListDTO> getTermList() {
                return termList;
            }

            public void setTermList(List<TermListDTO> termList) {
                this.termList = termList;
            }

            public String getQuotaDesc() {
                return quotaDesc;
            }

            public void setQuotaDesc(String quotaDesc) {
                this.quotaDesc = quotaDesc;
            }

            public String getQuotaRateDesc() {
                return quotaRateDesc;
            }

            public void setQuotaRateDesc(String quotaRateDesc) {
                this.quotaRateDesc = quotaRateDesc;
            }

            /**
             * One term option pairing an int term with its display text; the two are set
             * separately, so updating only one leaves them out of step.
             */
            public static class TermListDTO {

                /**
                 * Reads 0 when unset, so a missing term and a term of 0 cannot be told apart here.
                 */
                private int term;
                private String termDesc;

                public int getTerm() {
                    return term;
                }

                public void setTerm(int term) {
                    this.term = term;
                }

                public String getTermDesc() {
                    return termDesc;
                }

                public void setTermDesc(String termDesc) {
                    this.termDesc = termDesc;
                }
            }
        }
    }
}
