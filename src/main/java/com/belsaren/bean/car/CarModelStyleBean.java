package com.belsaren.bean.car;

import java.util.List;

/**
 * The type Car model style bean.
 */
public class CarModelStyleBean {

    /**
     * Boxed fields start as null. Deposit is a primitive float and starts at 0.
     */
    private Integer carStyleId;
    private String carStyleName;
    private Integer carStyleYear;
    /**
     * This is null until set, so callers that loop over the colours must check first.
     */
    private List<CarModelColorBean> colorInfos;
    private String customizeCarTypeIcon;
    private String customizeCarTypeName;
    private float deposit;
    /**
     * This is held as a raw Long; no unit or time zone is applied here.
     */
    private Long onShelfDate;
    private Double sellPrice;
    private List<String> sellingFeatures;
    private Integer shopId;

    /**
     * Gets car style id.
     *
     * @return the car style id
     */
    public Integer getCarStyleId() {
        return this.carStyleId;
    }

    /**
     * Gets car style name.
     *
     * @return the car style name
     */
    public String getCarStyleName() {
        return this.carStyleName;
    }

    /**
     * Gets car style year.
     *
     * @return the car style year
     */
    public Integer getCarStyleYear() {
        // This is a boxed year, and unboxing a null into int throws NullPointerException.
        return this.carStyleYear;
    }

    /**
     * Gets color infos.
     *
     * @return the color infos
     */
    public List<CarModelColorBean> getColorInfos() {
        return this.colorInfos;
    }

    /**
     * Gets customize car type icon.
     *
     * @return the customize car type icon
     */
    public String getCustomizeCarTypeIcon() {
        return this.customizeCarTypeIcon;
    }

    /**
     * Gets customize car type name.
     *
     * @return the customize car type name
     */
    public String getCustomizeCarTypeName() {
        return this.customizeCarTypeName;
    }

    /**
     * Gets deposit.
     *
     * @return the deposit
     */
    public float getDeposit() {
        // This is never null and is 0.0 when unset, so a zero deposit and a missing one read the
        // same.
        return this.deposit;
    }

    /**
     * Gets on shelf date.
     *
     * @return the on shelf date
     */
    public Long getOnShelfDate() {
        return this.onShelfDate;
    }

    /**
     * Gets sell price.
     *
     * @return the sell price
     */
    public Double getSellPrice() {
        // The price is a nullable Double while the deposit is a float that is never null.
        return this.sellPrice;
    }

    /**
     * Gets selling features.
     *
     * @return the selling features
     */
    public List<String> getSellingFeatures() {
        return this.sellingFeatures;
    }

    /**
     * Gets shop id.
     *
     * @return the shop id
     */
    public Integer getShopId() {
        return this.shopId;
    }

    /**
     * Sets car style id.
     * @param carStyleId the car style id
     */
    public void setCarStyleId(Integer carStyleId) {
        this.carStyleId = carStyleId;
    }

    /**
     * Sets car style name.
     * @param carStyleName the car style name
     */
    public void setCarStyleName(String carStyleName) {
        this.carStyleName = carStyleName;
    }

    /**
     * Sets car style year.
     * @param carStyleYear the car style year
     */
    public void setCarStyleYear(Integer carStyleYear) {
        this.carStyleYear = carStyleYear;
    }

    /**
     * Sets color infos.
     * @param colorInfos the color infos
     */
    public void setColorInfos(List<CarModelColorBean> colorInfos) {
        // Keeps the caller's list, not a copy, so later changes to it show through getColorInfos.
        this.colorInfos = colorInfos;
    }

    /**
     * Sets customize car type icon.
     * @param customizeCarTypeIcon the customize car type icon
     */
    public void setCustomizeCarTypeIcon(String customizeCarTypeIcon) {
        this.customizeCarTypeIcon = customizeCarTypeIcon;
    }

    /**
     * Sets customize car type name.
     * @param customizeCarTypeName the customize car type name
     */
    public void setCustomizeCarTypeName(String customizeCarTypeName) {
        this.customizeCarTypeName = customizeCarTypeName;
    }

    /**
     * Sets deposit.
     * @param deposit the deposit
     */
    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    /**
     * Sets on shelf date.
     * @param onShelfDate the on shelf date
     */
    public void setOnShelfDate(Long onShelfDate) {
        this.onShelfDate = onShelfDate;
    }

    /**
     * Sets sell price.
     * @param sellPrice the sell price
     */
    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * Sets selling features.
     * @param sellingFeatures the selling features
     */
    public void setSellingFeatures(List<String> sellingFeatures) {
        // The list is stored by reference and stays null until set.
        this.sellingFeatures = sellingFeatures;
    }

    /**
     * Sets shop id.
     *
     * @param shopId the shop id
     */
    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
