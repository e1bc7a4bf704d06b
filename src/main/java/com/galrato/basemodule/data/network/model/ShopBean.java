/*
 * Carries one page of shop goods: paging counters, the list of Shop items on that page and a
 * separate adasFunction string. Both the outer class and the nested Shop implement Serializable,
 * so an instance and its items can go through Java object serialization, as long as the List
 * implementation stored in list is itself serializable. Every member is a plain field with a
 * getter and setter, and nothing computes, checks or relates values.
 */
package com.galrato.basemodule.data.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商城
 */
public class ShopBean implements Serializable {

    /**
     * Set independently of list: nothing keeps total, pageNum or pageSize consistent with
     * list.size(), so total can be 50 while list holds 10 items.
     */
    private int total;
    private int pageNum;
    private int pageSize;

    /**
     * Null until setList is called. getList returns this stored reference itself, so callers that
     * modify the returned list change this object's contents.
     */
    private List<Shop> list;

    /**
     * Unrelated to the paging fields and the Shop items; it is simply another String carried along
     * with the page.
     */
    private String adasFunction;

    public String getAdasFunction() {
        return adasFunction;
    }

    public List<Shop> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setAdasFunction(String adasFunction) {
        this.adasFunction = adasFunction;
    }

    public void setList(List<Shop> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Must stay Serializable for ShopBean to serialize, because each Shop is reached through list.
     * With no serialVersionUID declared, Java derives one from the class structure, so adding or
     * removing fields makes earlier serialized data fail to deserialize.
     */
    public static class Shop implements Serializable{

        private String createTime;
        private int createUser;
        private int delState;
        /**
         * goodsClass is a single int while goodsClassList is a String, and no conversion or
         * parsing between them happens here.
         */
        private int goodsClass;
        private String goodsClassList;
        private String goodsDetailText;
        private int goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * goodsPrice is an int and goodsSellingPrice a double, so a selling price such as 19.9
         * keeps its fraction while goodsPrice cannot. Nothing converts one into the other.
         */
        private int goodsPrice;
        private double goodsSellingPrice;
        private int goodsState;
        private int goodsType;
        /**
         * These per-item page and size values are separate from the outer pageNum and pageSize,
         * and ShopBean never reads them.
         */
        private int page;
        private int size;
        /**
         * Holds a single String, not a collection; any structure inside it is left to callers.
         */
        private String skuList;
        private String skuName;
        private String updateTime;
        private int updateUser;

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getDelState() {
            return delState;
        }

        public int getGoodsClass() {
            return goodsClass;
        }

        public String getGoodsClassList() {
            return goodsClassList;
        }

        public String getGoodsDetailText() {
            return goodsDetailText;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public double getGoodsSellingPrice() {
            return goodsSellingPrice;
        }

        public int getGoodsState() {
            return goodsState;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public String getSkuList() {
            return skuList;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setDelState(int delState) {
            this.delState = delState;
        }

        public void setGoodsClass(int goodsClass) {
            this.goodsClass = goodsClass;
        }

        public void setGoodsClassList(String goodsClassList) {
            this.goodsClassList = goodsClassList;
        }

        public void setGoodsDetailText(String goodsDetailText) {
            this.goodsDetailText = goodsDetailText;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSellingPrice(double goodsSellingPrice) {
            this.goodsSellingPrice = goodsSellingPrice;
        }

        public void setGoodsState(int goodsState) {
            this.goodsState = goodsState;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSkuList(String skuList) {
            this.skuList = skuList;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }
    }
}
