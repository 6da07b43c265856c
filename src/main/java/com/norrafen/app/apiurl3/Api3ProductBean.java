/*
 * Models one matched product with platform data at two levels. The top-level platform carries the
 * privacy key, and platform_product gives the product title and institution name. result.platform
 * carries the partner's own product and company names plus agreement links. Blocks missing from
 * the JSON stay null when Gson fills the object, so each level needs a check before use.
 */
package com.norrafen.app.apiurl3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One of Api3's matched products, as the "product" extra lists them: the product, its platform's
 * privacy key and, when matched, the platform's own names and agreements.
 */
public class Api3ProductBean {
    private String updated_at;
    private PlatformDTO platform;
    private PlatformProductDTO platform_product;
    private ResultDTO result;

    public String getUpdated_at() {
        return updated_at;
    }

    public PlatformDTO getPlatform() {
        return platform;
    }

    public PlatformProductDTO getPlatform_product() {
        return platform_product;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class PlatformDTO {
        private String privacy;

        public String getPrivacy() {
            return privacy;
        }
    }

    public static class PlatformProductDTO {
        private String title;
        private String mech_name;

        public String getTitle() {
            return title;
        }

        public String getMech_name() {
            return mech_name;
        }
    }

    /**
     * Its nested PlatformDTO is a different type from the outer PlatformDTO and shares only the
     * name. Code using both must qualify which one it means.
     */
    public static class ResultDTO {
        private PlatformDTO platform;

        public PlatformDTO getPlatform() {
            return platform;
        }

        public static class PlatformDTO {
            private String product_name;
            private String company_name;
            private List<AgreementsDTO> agreements;

            public String getProduct_name() {
                return product_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public List<AgreementsDTO> getAgreements() {
                return agreements;
            }

            public static class AgreementsDTO {
                private String name;
                /**
                 * The JSON key is url, but the field is named urlX, so callers read it through
                 * getUrlX.
                 */
                @SerializedName("url")
                private String urlX;

                public String getName() {
                    return name;
                }

                public String getUrlX() {
                    return urlX;
                }
            }
        }
    }
}
