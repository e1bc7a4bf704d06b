/*
 * Holds one public mutable static int, which starts at -1 until something reassigns it.
 */
package com.belsaren.bean.constant;

public class DataSourceConstant {
    //商品分类店铺的id
    public static int mCommodityClassShopId = -1;
}
