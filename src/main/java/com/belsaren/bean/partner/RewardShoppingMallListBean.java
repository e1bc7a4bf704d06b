/*
 * Holds one page of shop items: a total count and a list of DataDTO entries. Each entry carries
 * item details, stock numbers, status flags and a list of ExchangePricesDTO price options. All
 * three types are plain getter and setter holders with no logic, so values are stored and returned
 * unchanged and unset fields stay null or 0. The nesting uses non-static inner classes, so an
 * ExchangePricesDTO is tied to a DataDTO, which is tied to the outer bean.
 */
package com.belsaren.bean.partner;

import java.util.List;

public class RewardShoppingMallListBean {

    /**
     * Independent of data, and nothing keeps it equal to data.size(), so a total of 50 with 10
     * entries in data is a valid state.
     */
    private int total;
    private List<DataDTO> data;

    public int getTotal() {
        return total;
    }

    public List<DataDTO> getData() {
        // Returns the list reference itself, not a copy, and the list is null until setData is
        // called.
        return data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so new entries are built from an existing
     * RewardShoppingMallListBean, as outer.new DataDTO().
     */
    public class DataDTO {

        private int commodityId;
        private String commodityName;
        private String commodityDetail;
        private String commoditySimpleImage;
        private String commodityDetailImage;
        private int commodityAscription;
        private int commodityProperty;
        /**
         * changeValue and lingCount are kept as String rather than numbers; nothing here parses
         * them, so any text is stored.
         */
        private String changeValue;
        private String lingCount;
        /**
         * soldQuantity and onhandQuantity are separate ints; nothing keeps their sum or sign
         * consistent, and no field is derived from them.
         */
        private int soldQuantity;
        private int onhandQuantity;
        /**
         * isPublished, isShow and isDeleted are int flags, not booleans, and any int value is
         * accepted, so callers comparing them must agree on the values in use.
         */
        private int isPublished;
        /**
         * publishStartTime, createDate and lastModifyDate are longs, so values beyond the int
         * limit of 2147483647 fit without overflow.
         */
        private long publishStartTime;
        private int exchangeChannelId;
        private int isShow;
        private int createUserId;
        private long createDate;
        private long lastModifyDate;
        private int isDeleted;
        private int needMedalFlag;
        private int needMedalRelation;
        /**
         * A double, so prices are held in binary floating point: 0.1 + 0.2 gives
         * 0.30000000000000004, and sums of prices may need rounding before display.
         */
        private double commoditySalePrice;
        private int integralCount;
        /**
         * Each item has its own list, which may hold several ExchangePricesDTO entries, one, or
         * none; the list is null until it is set.
         */
        private List<ExchangePricesDTO> exchangePrices;

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityDetail() {
            return commodityDetail;
        }

        public String getCommoditySimpleImage() {
            return commoditySimpleImage;
        }

        public String getCommodityDetailImage() {
            return commodityDetailImage;
        }

        public int getCommodityAscription() {
            return commodityAscription;
        }

        public int getCommodityProperty() {
            return commodityProperty;
        }

        public String getChangeValue() {
            return changeValue;
        }

        public String getLingCount() {
            return lingCount;
        }

        public int getSoldQuantity() {
            return soldQuantity;
        }

        public int getOnhandQuantity() {
            return onhandQuantity;
        }

        public int getIsPublished() {
            return isPublished;
        }

        public long getPublishStartTime() {
            return publishStartTime;
        }

        public int getExchangeChannelId() {
            return exchangeChannelId;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getLastModifyDate() {
            return lastModifyDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public int getNeedMedalFlag() {
            return needMedalFlag;
        }

        public int getNeedMedalRelation() {
            return needMedalRelation;
        }

        public double getCommoditySalePrice() {
            return commoditySalePrice;
        }

        public int getIntegralCount() {
            return integralCount;
        }

        public List<ExchangePricesDTO> getExchangePrices() {
            // Returns the stored list as it is, so callers that iterate it must first check for
            // null.
            return exchangePrices;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCommodityDetail(String commodityDetail) {
            this.commodityDetail = commodityDetail;
        }

        public void setCommoditySimpleImage(String commoditySimpleImage) {
            this.commoditySimpleImage = commoditySimpleImage;
        }

        public void setCommodityDetailImage(String commodityDetailImage) {
            this.commodityDetailImage = commodityDetailImage;
        }

        public void setCommodityAscription(int commodityAscription) {
            this.commodityAscription = commodityAscription;
        }

        public void setCommodityProperty(int commodityProperty) {
            this.commodityProperty = commodityProperty;
        }

        public void setChangeValue(String changeValue) {
            this.changeValue = changeValue;
        }

        public void setLingCount(String lingCount) {
            this.lingCount = lingCount;
        }

        public void setSoldQuantity(int soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public void setOnhandQuantity(int onhandQuantity) {
            this.onhandQuantity = onhandQuantity;
        }

        public void setIsPublished(int isPublished) {
            this.isPublished = isPublished;
        }

        public void setPublishStartTime(long publishStartTime) {
            this.publishStartTime = publishStartTime;
        }

        public void setExchangeChannelId(int exchangeChannelId) {
            this.exchangeChannelId = exchangeChannelId;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setLastModifyDate(long lastModifyDate) {
            this.lastModifyDate = lastModifyDate;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setNeedMedalFlag(int needMedalFlag) {
            this.needMedalFlag = needMedalFlag;
        }

        public void setNeedMedalRelation(int needMedalRelation) {
            this.needMedalRelation = needMedalRelation;
        }

        public void setCommoditySalePrice(double commoditySalePrice) {
            this.commoditySalePrice = commoditySalePrice;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public void setExchangePrices(List<ExchangePricesDTO> exchangePrices) {
            this.exchangePrices = exchangePrices;
        }

        /**
         * An inner class of DataDTO, so creating one needs a DataDTO instance, as item.new
         * ExchangePricesDTO().
         */
        public class ExchangePricesDTO {

            private int exchangeType;
            /**
             * exchangeAmount is an int, so it cannot hold fractional amounts, unlike
             * commoditySalePrice, which is a double.
             */
            private int exchangeAmount;
            /**
             * commodityId and exchangeChannelId repeat the enclosing DataDTO's fields of the same
             * names as separate copies; nothing syncs or checks them, so they can differ from the
             * item's own values.
             */
            private int commodityId;
            private int exchangeChannelId;

            public int getExchangeType() {
                return exchangeType;
            }

            public int getExchangeAmount() {
                return exchangeAmount;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public int getExchangeChannelId() {
                return exchangeChannelId;
            }

            public void setExchangeType(int exchangeType) {
                this.exchangeType = exchangeType;
            }

            public void setExchangeAmount(int exchangeAmount) {
                this.exchangeAmount = exchangeAmount;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public void setExchangeChannelId(int exchangeChannelId) {
                this.exchangeChannelId = exchangeChannelId;
            }
        }
    }
}
