/*
 * Value object for one position and its list of advertise entries, with a getter and setter for
 * each field. Unlike most classes in this package, the numeric fields are primitive ints, so they
 * read as 0 rather than null before anything sets them.
 */
package com.belsaren.bean.find;

import java.util.List;

public class PositionVoBean {

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so a change made through either side is seen by both.
     */
    private List<AdvertiseListBean> advertiseList;
    /**
     * Primitive int: a value that was never set cannot be told apart from an explicit 0.
     */
    private int advertisePositionCode;
    private int advertisePositionId;
    private int linkType;
    private String linkUrl;
    private String showTypeDesc;
    private String statusDesc;

    public List<AdvertiseListBean> getAdvertiseList() {
        return advertiseList;
    }

    public void setAdvertiseList(List<AdvertiseListBean> advertiseList) {
        this.advertiseList = advertiseList;
    }

    public int getAdvertisePositionCode() {
        return advertisePositionCode;
    }

    public void setAdvertisePositionCode(int advertisePositionCode) {
        this.advertisePositionCode = advertisePositionCode;
    }

    public int getAdvertisePositionId() {
        return advertisePositionId;
    }

    public void setAdvertisePositionId(int advertisePositionId) {
        this.advertisePositionId = advertisePositionId;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShowTypeDesc() {
        return showTypeDesc;
    }

    public void setShowTypeDesc(String showTypeDesc) {
        this.showTypeDesc = showTypeDesc;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

}
