package com.belsaren.bean.car;

/**
 * The type Nearby store bean.
 */
public class NearbyStoreBean {

    /**
     * All fields are boxed or strings and start as null, so an unset value stays distinct from
     * zero.
     */
    private Integer cityId;
    private String companyCode;
    private String companyName;
    private String consultantHeadImg;
    private String consultantPhone;
    private String consultantRealName;
    private String contactAddress;
    /**
     * dealerCode, sapDealerCode and dealerId are separate keys, and nothing here keeps them
     * consistent.
     */
    private String dealerCode;
    private String dealerFullName;
    /**
     * Compare ids with equals, because == on boxed Integers outside -128 to 127 compares
     * references.
     */
    private Integer dealerId;
    private String dealerImg;
    private String dealerShortName;
    private Integer dealerType;
    /**
     * distance is held as given; nothing here computes it from latitude and longitude.
     */
    private Double distance;
    /**
     * Coordinates may be null, so check both before building a location from them.
     */
    private Double latitude;
    private Double longitude;
    /**
     * phones is a single string, and any split into separate numbers is left to callers.
     */
    private String phones;
    private Integer provinceId;
    private Integer saleType;
    private String sapDealerCode;
    /**
     * status, dealerType and saleType are plain Integer codes with no range check here.
     */
    private Integer status;

    /**
     * Gets city id.
     *
     * @return the city id
     */
    public Integer getCityId() {
        return this.cityId;
    }

    /**
     * Gets company code.
     *
     * @return the company code
     */
    public String getCompanyCode() {
        return this.companyCode;
    }

    /**
     * Gets company name.
     *
     * @return the company name
     */
    public String getCompanyName() {
        return this.companyName;
    }

    /**
     * Gets consultant head img.
     *
     * @return the consultant head img
     */
    public String getConsultantHeadImg() {
        return this.consultantHeadImg;
    }

    /**
     * Gets consultant phone.
     *
     * @return the consultant phone
     */
    public String getConsultantPhone() {
        return this.consultantPhone;
    }

    /**
     * Gets consultant real name.
     *
     * @return the consultant real name
     */
    public String getConsultantRealName() {
        return this.consultantRealName;
    }

    /**
     * Gets contact address.
     *
     * @return the contact address
     */
    public String getContactAddress() {
        return this.contactAddress;
    }

    /**
     * Gets dealer code.
     *
     * @return the dealer code
     */
    public String getDealerCode() {
        return this.dealerCode;
    }

    /**
     * Gets dealer full name.
     *
     * @return the dealer full name
     */
    public String getDealerFullName() {
        return this.dealerFullName;
    }

    /**
     * Gets dealer id.
     *
     * @return the dealer id
     */
    public Integer getDealerId() {
        return this.dealerId;
    }

    /**
     * Gets dealer img.
     *
     * @return the dealer img
     */
    public String getDealerImg() {
        return this.dealerImg;
    }

    /**
     * Gets dealer short name.
     *
     * @return the dealer short name
     */
    public String getDealerShortName() {
        return this.dealerShortName;
    }

    /**
     * Gets dealer type.
     *
     * @return the dealer type
     */
    public Integer getDealerType() {
        return this.dealerType;
    }

    /**
     * Gets distance.
     *
     * @return the distance
     */
    public Double getDistance() {
        // This may return null, and unboxing that into a double throws NullPointerException.
        return this.distance;
    }

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public Double getLatitude() {
        return this.latitude;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */
    public Double getLongitude() {
        return this.longitude;
    }

    /**
     * Gets phones.
     *
     * @return the phones
     */
    public String getPhones() {
        return this.phones;
    }

    /**
     * Gets province id.
     *
     * @return the province id
     */
    public Integer getProvinceId() {
        return this.provinceId;
    }

    /**
     * Gets sale type.
     *
     * @return the sale type
     */
    public Integer getSaleType() {
        return this.saleType;
    }

    /**
     * Gets sap dealer code.
     *
     * @return the sap dealer code
     */
    public String getSapDealerCode() {
        return this.sapDealerCode;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public Integer getStatus() {
        return this.status;
    }

    /**
     * Sets city id.
     * @param cityId the city id
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * Sets company code.
     * @param companyCode the company code
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Sets company name.
     * @param companyName the company name
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Sets consultant head img.
     * @param consultantHeadImg the consultant head img
     */
    public void setConsultantHeadImg(String consultantHeadImg) {
        this.consultantHeadImg = consultantHeadImg;
    }

    /**
     * Sets consultant phone.
     * @param consultantPhone the consultant phone
     */
    public void setConsultantPhone(String consultantPhone) {
        this.consultantPhone = consultantPhone;
    }

    /**
     * Sets consultant real name.
     * @param consultantRealName the consultant real name
     */
    public void setConsultantRealName(String consultantRealName) {
        this.consultantRealName = consultantRealName;
    }

    /**
     * Sets contact address.
     * @param contactAddress the contact address
     */
    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    /**
     * Sets dealer code.
     * @param dealerCode the dealer code
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * Sets dealer full name.
     * @param dealerFullName the dealer full name
     */
    public void setDealerFullName(String dealerFullName) {
        this.dealerFullName = dealerFullName;
    }

    /**
     * Sets dealer id.
     * @param dealerId the dealer id
     */
    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    /**
     * Sets dealer img.
     * @param dealerImg the dealer img
     */
    public void setDealerImg(String dealerImg) {
        this.dealerImg = dealerImg;
    }

    /**
     * Sets dealer short name.
     * @param dealerShortName the dealer short name
     */
    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    /**
     * Sets dealer type.
     * @param dealerType the dealer type
     */
    public void setDealerType(Integer dealerType) {
        this.dealerType = dealerType;
    }

    /**
     * Sets distance.
     * @param distance the distance
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Sets latitude.
     * @param latitude the latitude
     */
    public void setLatitude(Double latitude) {
        // Any Double is accepted, including NaN, and no range check is done.
        this.latitude = latitude;
    }

    /**
     * Sets longitude.
     * @param longitude the longitude
     */
    public void setLongitude(Double longitude) {
        // Like latitude, this is stored as given with no range check.
        this.longitude = longitude;
    }

    /**
     * Sets phones.
     * @param phones the phones
     */
    public void setPhones(String phones) {
        this.phones = phones;
    }

    /**
     * Sets province id.
     * @param provinceId the province id
     */
    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Sets sale type.
     * @param saleType the sale type
     */
    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    /**
     * Sets sap dealer code.
     * @param sapDealerCode the sap dealer code
     */
    public void setSapDealerCode(String sapDealerCode) {
        this.sapDealerCode = sapDealerCode;
    }

    /**
     * Sets status.
     * @param status the status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
