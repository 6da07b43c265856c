package com.norrafen.app.bean;

/**
 * A contract link: its name and URL (XinKeTong, TianXiaFenQi).
 */
public class ContractBean {
    private String contractName;
    private String contractUrl;

    public String getContractName() {
        return contractName;
    }

    public String getContractUrl() {
        return contractUrl;
    }
}
