/*
 * Models a goods record together with its list of Sku variants, and also carries page and size
 * fields next to the goods fields. The outer prices are strings while each Sku holds its prices as
 * ints, so a price from one level must be converted before it is compared with the other. Sku
 * implements Serializable but ProductBean does not, and only Sku overrides toString.
 */
package com.galrato.basemodule.data.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品相关接口实体
 */
public class ProductBean {

    private String createTime;
    private String updateTime;
    /**
     * Primitive ints default to 0, so an unset id, user or state cannot be told apart from a real
     * 0.
     */
    private int createUser;
    private int updateUser;
    private int delState;
    private int goodsClass;
    private String goodsClassList;
    private String goodsName;
    private String goodsPic;
    private String goodsDetailText;
    private int goodsType;
    /**
     * Prices are strings here and ints in Sku; no conversion is done in this class.
     */
    private String goodsPrice;
    private String goodsSellingPrice;
    private int goodsState;
    private String skuName;
    /**
     * Null until set. The list is stored as passed, so later changes to that list show through
     * getSkuList.
     */
    private List<Sku> skuList;
    /**
     * page and size default to 0; nothing here checks that they are positive.
     */
    private int page;
    private int size;
    private int goodsId;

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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSellingPrice() {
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

    /**
     * Returns the stored list itself, or null. Callers should check for null, and any edits they
     * make change this bean's list.
     */
    public List<Sku> getSkuList() {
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

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSellingPrice(String goodsSellingPrice) {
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

    /**
     * Keeps the caller's list reference rather than a copy; passing null clears the variants.
     */
    public void setSkuList(List<Sku> sku) {
        this.skuList = sku;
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

    /**
     * One variant of a goods item. Being Serializable lets it go through Java serialization on its
     * own, and its fields are all primitives or strings, so they serialize with it.
     */
    public static class Sku implements Serializable {

        private String createTime;
        private String updateTime;
        private int createUser;
        private int updateUser;
        private int defaultState;
        private int delState;
        /**
         * goodsId links the variant to a goods record; nothing here checks that it matches the
         * owning ProductBean's goodsId.
         */
        private int goodsId;
        /**
         * Prices are ints here, unlike the String prices of the outer class, and no unit is fixed
         * by this class.
         */
        private int goodsPrice;
        private int goodsSellingPrice;
        private String skuName;
        private String skuPic;
        private int skuState;
        private int skuId;
        private int recommendState;
        /**
         * Because the field is named isSelect, its getter is isSelect() and its setter is
         * setSelect(). It defaults to false and is left out of toString.
         */
        private boolean isSelect;

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUser() {
            return createUser;
        }

        public int getDefaultState() {
            return defaultState;
        }

        public int getDelState() {
            return delState;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsSellingPrice() {
            return goodsSellingPrice;
        }

        public int getRecommendState() {
            return recommendState;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public int getSkuState() {
            return skuState;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUser() {
            return updateUser;
        }

        /**
         * Returns the selection flag, which is false unless setSelect(true) was called.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setDefaultState(int defaultState) {
            this.defaultState = defaultState;
        }

        public void setDelState(int delState) {
            this.delState = delState;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSellingPrice(int goodsSellingPrice) {
            this.goodsSellingPrice = goodsSellingPrice;
        }

        public void setRecommendState(int recommendState) {
            this.recommendState = recommendState;
        }

        /**
         * Only flips this flag. Nothing here clears the flag on other Sku in the same list, so
         * keeping a single selection is up to the caller.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPic(String skuPic) {
            this.skuPic = skuPic;
        }

        public void setSkuState(int skuState) {
            this.skuState = skuState;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
        }

        @Override
        public String toString() {
            // Prints every field except isSelect. skuName and skuPic are quoted but createTime and
            // updateTime are not, so a name of "red" prints as skuName='red' while a null time
            // prints as createTime=null.
            return "Sku{" +
                    "skuId=" + skuId +
                    ", goodsId=" + goodsId +
                    ", skuName='" + skuName + '\'' +
                    ", skuPic='" + skuPic + '\'' +
                    ", goodsPrice=" + goodsPrice +
                    ", goodsSellingPrice=" + goodsSellingPrice +
                    ", defaultState=" + defaultState +
                    ", skuState=" + skuState +
                    ", delState=" + delState +
                    ", recommendState=" + recommendState +
                    ", createUser=" + createUser +
                    ", updateUser=" + updateUser +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }
}
