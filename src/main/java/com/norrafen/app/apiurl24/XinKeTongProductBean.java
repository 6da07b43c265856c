package com.norrafen.app.apiurl24;

import com.norrafen.app.bean.ContractBean;

import java.util.List;

/**
 * XinKeTong's apply reply (status 1 means accepted). ContractDTO is the matched product with its
 * contracts, as the "product" extra carries it.
 */
public class XinKeTongProductBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class ContractDTO {
        private String productName;
        private List<ContractBean> contractItems;

        public String getProductName() {
            return productName;
        }

        public List<ContractBean> getContractItems() {
            return contractItems;
        }
    }
}
