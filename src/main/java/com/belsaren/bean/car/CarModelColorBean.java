package com.belsaren.bean.car;

/**
 * The type Car model color bean.
 */
public class CarModelColorBean {

    /**
     * Ids and prices are boxed and start as null. Deposit and customizeSelectType are primitives
     * that start as 0 and false, so an unset value cannot be told from a real zero or false.
     */
    private Integer articleId;
    private String colorIcon;
    private Integer colorId;
    private String colorImage;
    private String colorName;
    private String colorSellingFeature;
    private String colorValue;
    private boolean customizeSelectType;
    private float deposit;
    /**
     * The ladder discount prices are kept as text as given; nothing here parses or checks them as
     * numbers.
     */
    private String maxLadderDiscountsPriceStr;
    private String minLadderDiscountsPriceStr;
    private String nextLadderDiscountsPriceStr;
    /**
     * sellPrice is a Double while deposit is a float, so arithmetic that mixes them widens deposit
     * to double.
     */
    private Double sellPrice;
    private Integer shopCarStyleInfoId;

    /**
     * Gets article id.
     *
     * @return the article id
     */
    public Integer getArticleId() {
        return this.articleId;
    }

    /**
     * Gets color icon.
     *
     * @return the color icon
     */
    public String getColorIcon() {
        return this.colorIcon;
    }

    /**
     * Gets color id.
     *
     * @return the color id
     */
    public Integer getColorId() {
        // This is a boxed id, so compare it with equals. == on Integer compares references, and
        // two boxed 200s may not be ==.
        return this.colorId;
    }

    /**
     * Gets color image.
     *
     * @return the color image
     */
    public String getColorImage() {
        return this.colorImage;
    }

    /**
     * Gets color name.
     *
     * @return the color name
     */
    public String getColorName() {
        return this.colorName;
    }

    /**
     * Gets color selling feature.
     *
     * @return the color selling feature
     */
    public String getColorSellingFeature() {
        return this.colorSellingFeature;
    }

    /**
     * Gets color value.
     *
     * @return the color value
     */
    public String getColorValue() {
        return this.colorValue;
    }

    /**
     * Gets deposit.
     *
     * @return the deposit
     */
    public float getDeposit() {
        // This never returns null; it returns 0.0 when no deposit was set.
        return this.deposit;
    }

    /**
     * Gets max ladder discounts price str.
     *
     * @return the max ladder discounts price str
     */
    public String getMaxLadderDiscountsPriceStr() {
        return this.maxLadderDiscountsPriceStr;
    }

    /**
     * Gets min ladder discounts price str.
     *
     * @return the min ladder discounts price str
     */
    public String getMinLadderDiscountsPriceStr() {
        return this.minLadderDiscountsPriceStr;
    }

    /**
     * Gets next ladder discounts price str.
     *
     * @return the next ladder discounts price str
     */
    public String getNextLadderDiscountsPriceStr() {
        return this.nextLadderDiscountsPriceStr;
    }

    /**
     * Gets sell price.
     *
     * @return the sell price
     */
    public Double getSellPrice() {
        // This may return null, and unboxing that straight into a double throws
        // NullPointerException.
        return this.sellPrice;
    }

    /**
     * Gets shop car style info id.
     *
     * @return the shop car style info id
     */
    public Integer getShopCarStyleInfoId() {
        return this.shopCarStyleInfoId;
    }

    /**
     * Is customize select type boolean.
     *
     * @return the boolean
     */
    public boolean isCustomizeSelectType() {
        // The is prefix on a primitive boolean lets JavaBeans tools see a property named
        // customizeSelectType.
        return this.customizeSelectType;
    }

    /**
     * Sets article id.
     * @param articleId the article id
     */
    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    /**
     * Sets color icon.
     * @param colorIcon the color icon
     */
    public void setColorIcon(String colorIcon) {
        this.colorIcon = colorIcon;
    }

    /**
     * Sets color id.
     * @param colorId the color id
     */
    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    /**
     * Sets color image.
     * @param colorImage the color image
     */
    public void setColorImage(String colorImage) {
        this.colorImage = colorImage;
    }

    /**
     * Sets color name.
     * @param colorName the color name
     */
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Sets color selling feature.
     * @param colorSellingFeature the color selling feature
     */
    public void setColorSellingFeature(String colorSellingFeature) {
        this.colorSellingFeature = colorSellingFeature;
    }

    /**
     * Sets color value.
     * @param colorValue the color value
     */
    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    /**
     * Sets customize select type.
     * @param customizeSelectType the customize select type
     */
    public void setCustomizeSelectType(boolean customizeSelectType) {
        this.customizeSelectType = customizeSelectType;
    }

    /**
     * Sets deposit.
     * @param deposit the deposit
     */
    public void setDeposit(float deposit) {
        // A float keeps about seven significant digits, so a double of 12345678.5 cast to float is
        // stored as 12345678.
        this.deposit = deposit;
    }

    /**
     * Sets max ladder discounts price str.
     * @param maxLadderDiscountsPriceStr the max ladder discounts price str
     */
    public void setMaxLadderDiscountsPriceStr(String maxLadderDiscountsPriceStr) {
        this.maxLadderDiscountsPriceStr = maxLadderDiscountsPriceStr;
    }

    /**
     * Sets min ladder discounts price str.
     * @param minLadderDiscountsPriceStr the min ladder discounts price str
     */
    public void setMinLadderDiscountsPriceStr(String minLadderDiscountsPriceStr) {
        this.minLadderDiscountsPriceStr = minLadderDiscountsPriceStr;
    }

    /**
     * Sets next ladder discounts price str.
     * @param nextLadderDiscountsPriceStr the next ladder discounts price str
     */
    public void setNextLadderDiscountsPriceStr(String nextLadderDiscountsPriceStr) {
        this.nextLadderDiscountsPriceStr = nextLadderDiscountsPriceStr;
    }

    /**
     * Sets sell price.
     * @param sellPrice the sell price
     */
    public void setSellPrice(Double sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * Sets shop car style info id.
     * @param shopCarStyleInfoId the shop car style info id
     */
    public void setShopCarStyleInfoId(Integer shopCarStyleInfoId) {
        this.shopCarStyleInfoId = shopCarStyleInfoId;
    }
}
