/*
 * Pairs a branch id with its display name, both strings, read-only.
 */
package com.bradanix.yxcm.bean;

/**
 * One branch bank.
 */
public class BranchBankListBean {

    private String id;
    private String branchBankName;

    public String getId() {
        return id;
    }

    public String getBranchBankName() {
        return branchBankName;
    }
}
