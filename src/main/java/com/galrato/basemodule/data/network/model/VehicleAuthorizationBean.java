/*
 * Holds one authorization record as five String fields, acount, authorizeContent,
 * authorizeStartDate, authorizeEndDate and remarks, each with a getter and setter.
 */
package com.galrato.basemodule.data.network.model;

public class VehicleAuthorizationBean {
    private String acount;
    private String authorizeContent;
    /**
     * The dates are kept as text, so nothing parses them or checks that authorizeStartDate comes
     * before authorizeEndDate. Any format rule is left to whoever sets them.
     */
    private String authorizeEndDate;
    private String authorizeStartDate;
    private String remarks;

    public String getAcount() {
        return acount;
    }

    public String getAuthorizeContent() {
        return authorizeContent;
    }

    public String getAuthorizeEndDate() {
        return authorizeEndDate;
    }

    public String getAuthorizeStartDate() {
        return authorizeStartDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public void setAuthorizeContent(String authorizeContent) {
        this.authorizeContent = authorizeContent;
    }

    public void setAuthorizeEndDate(String authorizeEndDate) {
        this.authorizeEndDate = authorizeEndDate;
    }

    public void setAuthorizeStartDate(String authorizeStartDate) {
        this.authorizeStartDate = authorizeStartDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
