/*
 * Collects the fields of a purchase request: vin, attach text, a goods id, a single skuId and
 * quantity, and a list of Sku entries, each pairing its own skuId with a quantity, plus page and
 * size values. The object is filled through setters after the default constructor.
 */
package com.galrato.basemodule.data.network.model;

import java.util.List;

public class ReqPay {
    private String attach;
    private List<Sku> goodsDetail;
    private long goodsId;
    /**
     * page starts at 1 and size at 100; the other numeric fields start at 0, and goodsDetail stays
     * null until setGoodsDetail is called.
     */
    private int page = 1;
    private int quantity;
    private int size = 100;
    private int skuId;
    private String vin;

    public String getAttach() {
        return attach;
    }

    public List<Sku> getGoodsDetail() {
        return goodsDetail;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getPage() {
        return page;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSize() {
        return size;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getVin() {
        return vin;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list are visible
     * through getGoodsDetail.
     */
    public void setGoodsDetail(List<Sku> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Static nested, so an Sku can be created without a ReqPay instance; its two ints start at 0.
     */
    public static class Sku {
        private int quantity;
        private int skuId;

        public int getQuantity() {
            return quantity;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
