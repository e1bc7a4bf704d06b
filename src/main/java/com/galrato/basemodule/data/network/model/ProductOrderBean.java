/*
 * Holds an order together with the payment data returned for it: one OrderBaseInfo, one
 * PaymentResponse, and inside the order a list of GoodsDetail lines. All four types are plain
 * field holders with a getter and setter per field and no checks, so every field reads null or 0
 * until it is set. The three nested types are non-static inner classes, so code that creates one
 * needs an existing ProductOrderBean instance, as in outer.new GoodsDetail().
 */
package com.galrato.basemodule.data.network.model;

import java.util.List;

public class ProductOrderBean {

    /**
     * Starts null and the getter returns it as is, so callers must check for null before reading
     * the order.
     */
    private OrderBaseInfo orderBaseInfo;
    /**
     * Independent of the order part: either of the two may be set while the other stays null.
     */
    private PaymentResponse paymentResponse;

    public OrderBaseInfo getOrderBaseInfo() {
        return orderBaseInfo;
    }

    public PaymentResponse getPaymentResponse() {
        return paymentResponse;
    }

    public void setOrderBaseInfo(OrderBaseInfo orderBaseInfo) {
        this.orderBaseInfo = orderBaseInfo;
    }

    public void setPaymentResponse(PaymentResponse paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    /**
     * One line of the order, reached through OrderBaseInfo.goodsDetail in this file.
     */
    public class GoodsDetail {
        private String goodsName;
        /**
         * Counts, ids and the unit price are plain ints, so a value that was never set reads as 0
         * and cannot be told apart from a real 0.
         */
        private int quantity;
        private int skuId;
        /**
         * Whole number with no unit or scale given here; nothing in this class multiplies it by
         * quantity, so a line total such as 3 x 250 = 750 is left for the caller to work out.
         */
        private int unitPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }

    /**
     * Order header with the identifiers and state of one order. Every value except amount and
     * orderId is kept as a String, so times, prices and paging values are neither parsed nor
     * checked here.
     */
    public class OrderBaseInfo {
        /**
         * An int, while costPrice below is a String; this class never converts between the two or
         * compares them.
         */
        private int amount;
        private String attach;
        private String costPrice;
        private String createTime;
        private String currency;
        private String description;
        private String deviceId;
        /**
         * Null until set. The getter returns the stored reference, not a copy, so changes a caller
         * makes to that list show up in this object too.
         */
        private List<GoodsDetail> goodsDetail;
        private String goodsTag;
        private String invoiceId;
        /**
         * Numeric id stored next to the string orderNo; the two are set separately and nothing
         * here keeps them in step.
         */
        private int orderId;
        private String orderNo;
        /**
         * Paging values held as Strings, for example "1" and "20", so any arithmetic on them needs
         * a parse first.
         */
        private String pageIndex;
        private String pageSize;
        private String payerClientIp;
        /**
         * A prepayId also exists in PaymentResponse; the two copies are set separately and this
         * code does not sync them.
         */
        private String prepayId;
        private String profitSharing;
        private String storeId;
        private String supportFapiao;
        private String timeExpire;
        private String tradeState;
        private String transaction;
        private String updateTime;

        public int getAmount() {
            return amount;
        }

        public String getAttach() {
            return attach;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public List<GoodsDetail> getGoodsDetail() {
            return goodsDetail;
        }

        public String getGoodsTag() {
            return goodsTag;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPageIndex() {
            return pageIndex;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getPayerClientIp() {
            return payerClientIp;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getProfitSharing() {
            return profitSharing;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getSupportFapiao() {
            return supportFapiao;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public String getTradeState() {
            return tradeState;
        }

        public String getTransaction() {
            return transaction;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setCostPrice(String costPrice) {
            this.costPrice = costPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public void setGoodsTag(String goodsTag) {
            this.goodsTag = goodsTag;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPageIndex(String pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPayerClientIp(String payerClientIp) {
            this.payerClientIp = payerClientIp;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setProfitSharing(String profitSharing) {
            this.profitSharing = profitSharing;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setSupportFapiao(String supportFapiao) {
            this.supportFapiao = supportFapiao;
        }

        public void setTimeExpire(String timeExpire) {
            this.timeExpire = timeExpire;
        }

        public void setTradeState(String tradeState) {
            this.tradeState = tradeState;
        }

        public void setTransaction(String transaction) {
            this.transaction = transaction;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Payment parameters held as seven Strings, each with a getter and setter and no checks.
     */
    public class PaymentResponse {
        private String appid;
        private String nonceStr;
        private String packageVal;
        private String partnerId;
        private String prepayId;
        private String sign;
        /**
         * Kept as a String, so the value is stored exactly as given with no numeric conversion.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageVal() {
            return packageVal;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageVal(String packageVal) {
            this.packageVal = packageVal;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
