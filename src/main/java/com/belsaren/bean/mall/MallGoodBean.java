/*
 * Describes one mall commodity: identity, names, images, classification, prices, stock and sold
 * counts, flags, timestamps, medal requirements and a list of exchange prices. Every field is
 * boxed or a String, so any value left unset stays null. Getters return fields as stored, and
 * setters overwrite them with no validation or derived values. The nested ExchangePricesDTO holds
 * one exchange price entry, and the goods object keeps a list of them.
 */
package com.belsaren.bean.mall;

import java.util.List;

public class MallGoodBean {

    /**
     * 数据构造
     * commodityId             商品ID
     * commoditySimpleImage    商品图片
     * commodityName           商品名称
     * commodityProperty       商品属性
     * commodityAscription     商品所属
     * integralCount           积分数
     * onhandQuantity          库存
     * soldQuantity            已出售数量
     * commoditySalePrice      销售价
     * needMedalFlag           需要勋章
     * needMedalRelation       勋章和商品之间做了关系
     */

    private String changeValue;
    /**
     * Like the other Integer codes here, commodityAscription has no allowed range checked in this
     * class; code that switches on it must handle null.
     */
    private Integer commodityAscription;
    /**
     * commodityClassifyId and commodityClassifyName are set separately, and nothing keeps the name
     * matching the id.
     */
    private Integer commodityClassifyId;
    private String commodityClassifyName;
    private String commodityDetail;
    private String commodityDetailImage;
    /**
     * Boxed Integer id; compare two ids with equals, because == on Integer objects compares
     * references and only small cached values match reliably.
     */
    private Integer commodityId;
    private String commodityName;
    private Integer commodityProperty;
    /**
     * The sale price is a Double while salesPromotionPrice and originalExchangeAmount are
     * Integers; arithmetic mixing them unboxes both, gives a double, and throws
     * NullPointerException if either is null.
     */
    private Double commoditySalePrice;
    private String commoditySimpleImage;
    /**
     * createDate, lastModifyDate and publishStartTime are Longs; this class attaches no unit or
     * time zone to them, and they stay null when unset.
     */
    private Long createDate;
    private Integer createUserId;
    /**
     * Integer rate with no scale defined here; this class does no discount calculation from it or
     * from the price fields.
     */
    private Integer discountRate;
    private Integer exchangeChannelId;
    /**
     * An Integer limit; nothing in this class compares it against any quantity.
     */
    private Integer exchangeLimit;
    /**
     * List of price entries that is null if never set; getExchangePrices returns the same list
     * object the setter received, so changes made through either reference are shared.
     */
    private List<ExchangePricesDTO> exchangePrices;
    /**
     * integralCount is an Integer while changeValue and lingCount are Strings; no conversion
     * between them happens in this class.
     */
    private Integer integralCount;
    /**
     * The is-prefixed fields are Integers, not booleans, so a flag is read by comparing its value,
     * and null must be handled apart from any numeric value.
     */
    private Integer isDeleted;
    private Integer isPromotion;
    private Integer isPublished;
    private Integer isRecommend;
    private Integer isShow;
    private Long lastModifyDate;
    private String lingCount;
    /**
     * Both medal fields are Integers whose values are not checked here; needMedalRelation is
     * stored independently of needMedalFlag.
     */
    private Integer needMedalFlag;
    private Integer needMedalRelation;
    /**
     * onhandQuantity and soldQuantity are separate stored counts; nothing here updates one when
     * the other changes or checks that either is non-negative.
     */
    private Integer onhandQuantity;
    private Integer originalExchangeAmount;
    private Long publishStartTime;
    /**
     * salesPromotionPrice and salesPromotionType are stored independently of isPromotion; no check
     * here ties a promotion price to an active flag.
     */
    private Integer salesPromotionPrice;
    private Integer salesPromotionType;
    private Integer soldQuantity;

    public String getChangeValue() {
        return changeValue;
    }

    public Integer getCommodityAscription() {
        return commodityAscription;
    }

    public Integer getCommodityClassifyId() {
        return commodityClassifyId;
    }

    public String getCommodityClassifyName() {
        return commodityClassifyName;
    }

    public String getCommodityDetail() {
        return commodityDetail;
    }

    public String getCommodityDetailImage() {
        return commodityDetailImage;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityProperty() {
        return commodityProperty;
    }

    public Double getCommoditySalePrice() {
        return commoditySalePrice;
    }

    public String getCommoditySimpleImage() {
        return commoditySimpleImage;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Integer getDiscountRate() {
        return discountRate;
    }

    public Integer getExchangeChannelId() {
        return exchangeChannelId;
    }

    public Integer getExchangeLimit() {
        return exchangeLimit;
    }

    /**
     * Returns the stored reference, not a copy, and may return null.
     */
    public List<ExchangePricesDTO> getExchangePrices() {
        return exchangePrices;
    }

    public Integer getIntegralCount() {
        return integralCount;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Integer getIsPromotion() {
        return isPromotion;
    }

    public Integer getIsPublished() {
        return isPublished;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public Long getLastModifyDate() {
        return lastModifyDate;
    }

    public String getLingCount() {
        return lingCount;
    }

    public Integer getNeedMedalFlag() {
        return needMedalFlag;
    }

    public Integer getNeedMedalRelation() {
        return needMedalRelation;
    }

    public Integer getOnhandQuantity() {
        return onhandQuantity;
    }

    public Integer getOriginalExchangeAmount() {
        return originalExchangeAmount;
    }

    public Long getPublishStartTime() {
        return publishStartTime;
    }

    public Integer getSalesPromotionPrice() {
        return salesPromotionPrice;
    }

    public Integer getSalesPromotionType() {
        return salesPromotionType;
    }

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;
    }

    public void setCommodityAscription(Integer commodityAscription) {
        this.commodityAscription = commodityAscription;
    }

    public void setCommodityClassifyId(Integer commodityClassifyId) {
        this.commodityClassifyId = commodityClassifyId;
    }

    public void setCommodityClassifyName(String commodityClassifyName) {
        this.commodityClassifyName = commodityClassifyName;
    }

    public void setCommodityDetail(String commodityDetail) {
        this.commodityDetail = commodityDetail;
    }

    public void setCommodityDetailImage(String commodityDetailImage) {
        this.commodityDetailImage = commodityDetailImage;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityProperty(Integer commodityProperty) {
        this.commodityProperty = commodityProperty;
    }

    public void setCommoditySalePrice(Double commoditySalePrice) {
        this.commoditySalePrice = commoditySalePrice;
    }

    public void setCommoditySimpleImage(String commoditySimpleImage) {
        this.commoditySimpleImage = commoditySimpleImage;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setDiscountRate(Integer discountRate) {
        this.discountRate = discountRate;
    }

    public void setExchangeChannelId(Integer exchangeChannelId) {
        this.exchangeChannelId = exchangeChannelId;
    }

    public void setExchangeLimit(Integer exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    /**
     * Stores the given list as is, so later edits to that list are visible through
     * getExchangePrices.
     */
    public void setExchangePrices(List<ExchangePricesDTO> exchangePrices) {
        this.exchangePrices = exchangePrices;
    }

    public void setIntegralCount(Integer integralCount) {
        this.integralCount = integralCount;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsPromotion(Integer isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setIsPublished(Integer isPublished) {
        this.isPublished = isPublished;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setLastModifyDate(Long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLingCount(String lingCount) {
        this.lingCount = lingCount;
    }

    public void setNeedMedalFlag(Integer needMedalFlag) {
        this.needMedalFlag = needMedalFlag;
    }

    public void setNeedMedalRelation(Integer needMedalRelation) {
        this.needMedalRelation = needMedalRelation;
    }

    public void setOnhandQuantity(Integer onhandQuantity) {
        this.onhandQuantity = onhandQuantity;
    }

    public void setOriginalExchangeAmount(Integer originalExchangeAmount) {
        this.originalExchangeAmount = originalExchangeAmount;
    }

    public void setPublishStartTime(Long publishStartTime) {
        this.publishStartTime = publishStartTime;
    }

    public void setSalesPromotionPrice(Integer salesPromotionPrice) {
        this.salesPromotionPrice = salesPromotionPrice;
    }

    public void setSalesPromotionType(Integer salesPromotionType) {
        this.salesPromotionType = salesPromotionType;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    /**
     * Static nested class, so an instance can be made without a MallGoodBean. Each entry repeats
     * commodityId and exchangeChannelId, and this code does not check them against the outer
     * object's fields.
     */
    public static class ExchangePricesDTO {
        private Integer commodityId;
        private Integer exchangeAmount;
        private Integer exchangeChannelId;
        /**
         * exchangeType and exchangeAmount are Integers with no meaning fixed in this class, and
         * either may be null.
         */
        private Integer exchangeType;

        public Integer getCommodityId() {
            return commodityId;
        }

        public Integer getExchangeAmount() {
            return exchangeAmount;
        }

        public Integer getExchangeChannelId() {
            return exchangeChannelId;
        }

        public Integer getExchangeType() {
            return exchangeType;
        }

        public void setCommodityId(Integer commodityId) {
            this.commodityId = commodityId;
        }

        public void setExchangeAmount(Integer exchangeAmount) {
            this.exchangeAmount = exchangeAmount;
        }

        public void setExchangeChannelId(Integer exchangeChannelId) {
            this.exchangeChannelId = exchangeChannelId;
        }

        public void setExchangeType(Integer exchangeType) {
            this.exchangeType = exchangeType;
        }
    }
}
