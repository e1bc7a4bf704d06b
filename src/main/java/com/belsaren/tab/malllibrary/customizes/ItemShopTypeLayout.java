/*
 * Renders one points-mall product card with a background image, an optional top tag, the name and
 * a price block whose layout depends on the promotion type. setItemData stores the bean and picks
 * one of three cases: discount (type 1), flash sale (type 2), or plain price for any other or null
 * type. The discount case also uses the plain price when the rate is null or 100. The card click
 * reads the stored bean back and opens the product page by commodity id. setmDiscountOldPriceType
 * controls whether the struck-through old price is shown, and it only takes effect on the next
 * setItemData.
 */
package com.belsaren.tab.malllibrary.customizes;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.mall.MallGoodBean;
import com.belsaren.tab.malllibrary.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 名称：积分商城-商店的商品类型布局
 * 文件名：ItemShopTypeLayout.java
 **/
public class ItemShopTypeLayout extends FrameLayout {

    private Context context;
    /**
     * 主布局
     */
    private LinearLayout mainView;
    /**
     * 商品背景
     */
    private ImageView shopBg;
    /**
     * 右上标签背景
     */
    private RelativeLayout topTagLayout;
    /**
     * 标签类型类型名
     */
    private TextView tagTypeName;
    /**
     * 商品类型名
     */
    private TextView shopName;
    /**
     * 老的折扣价
     */
    private TextView originalCostOld;
    /**
     * 现在的原价（节约前、折扣后）
     */
    private TextView originalCostNow;
    /**
     * 优惠布局
     */
    private LinearLayout discountView;
    /**
     * 优惠类型
     */
    private TextView discountType;
    /**
     * 优惠价格
     */
    private TextView discountPrice;


    /**
     * 货源信息
     */
    private MallGoodBean mGoodBean;

    /**
     * Static accessor used by the click handler. It returns null until setItemData has received a
     * non-null bean.
     */
    public static MallGoodBean getGoodBean(ItemShopTypeLayout view) {
        return view.mGoodBean;
    }

    /**
     * When false, the old price is still filled in and struck through but stays hidden; by default
     * it is shown.
     */
    private boolean mDiscountOldPriceType = true;

    public ItemShopTypeLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemShopTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemShopTypeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindClicks() {
        // The bean is read at click time, so a card rebound to another product opens the current
        // one. Taps within 800 ms of an accepted tap are dropped, and a null commodity id does
        // nothing.
        RxView.clicks(mainView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getGoodBean(ItemShopTypeLayout.this) != null) {
                    Integer commodityId = getGoodBean(ItemShopTypeLayout.this).getCommodityId();
                    if (commodityId != null) {
                        AppRouteNavigator.openShopWebPage(String.valueOf(commodityId));
                    }
                }
            }
        });
    }

    private void initViews() {
        View shopTypeView = LayoutInflater.from(context).inflate(R.layout.item_mall_shop_type_view, this);
        mainView = shopTypeView.findViewById(R.id.ll_mall_shop_main);
        shopBg = shopTypeView.findViewById(R.id.iv_shop_bg);
        topTagLayout = shopTypeView.findViewById(R.id.rl_top_tag_type_bg);
        tagTypeName = shopTypeView.findViewById(R.id.tv_tag_type_name);
        shopName = shopTypeView.findViewById(R.id.tv_shop_name);
        originalCostOld = shopTypeView.findViewById(R.id.tv_original_cost_old);
        originalCostNow = shopTypeView.findViewById(R.id.tv_original_cost_now);
        discountView = shopTypeView.findViewById(R.id.ll_discount_view);
        discountType = shopTypeView.findViewById(R.id.tv_discount_type);
        discountPrice = shopTypeView.findViewById(R.id.tv_discount_price);
        // Tag, discount block and old price start hidden, and setItemData reveals only the ones
        // its case needs.
        topTagLayout.setVisibility(GONE);
        discountView.setVisibility(GONE);
        originalCostOld.setVisibility(GONE);
    }

    private void initView(Context context) {
        this.context = context;
        initViews();
        initData();
        bindClicks();
    }

    private void initData() {
    }

    public void setmDiscountOldPriceType(boolean type) {
        this.mDiscountOldPriceType = type;
    }

    /**
     * Old and current price never show together: showing the old price hides the current one, and
     * the reverse. Blank text changes nothing, leaving the earlier text and visibility. The
     * strike-through flag is OR-ed onto the existing paint flags, so it stays set once added.
     */
    private void setPriceText(String priceText, boolean isOldPrice) {
        if (isOldPrice) {
            if (StringUtils.isNotBlank(priceText)) {
                originalCostOld.setText(priceText);
                originalCostOld.setPaintFlags(originalCostOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (mDiscountOldPriceType) {
                    originalCostOld.setVisibility(VISIBLE);
                } else {
                    originalCostOld.setVisibility(GONE);
                }
                originalCostNow.setVisibility(GONE);
            }
        } else {
            if (StringUtils.isNotBlank(priceText)) {
                originalCostNow.setText(priceText);
                originalCostOld.setVisibility(GONE);
                originalCostNow.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Plain-price path: hides the discount block and shows the formatted cost as the current
     * price. A null cost leaves every view untouched.
     */
    private void setOriginalCost(Integer cost) {
        if (cost != null) {
            //原价
            String costStr = String.format(context.getString(R.string.html_mall_shop_integral_price_text), String.valueOf(cost));
            discountView.setVisibility(GONE);
            setPriceText(costStr, false);
        }
    }

    /**
     * Views are reused between calls, so any part whose value is null or blank keeps what the
     * previous item set. The tag is the exception, because it is always either shown or hidden. A
     * null bean changes nothing and keeps the old bean for clicks.
     */
    public void setItemData(MallGoodBean infoBean) {
        if (infoBean != null) {
            this.mGoodBean = infoBean;
            //商品背景【webp】
            String image = infoBean.getCommoditySimpleImage();
            GlideImageLoader.loadWebpImage(context, image, shopBg);
            //商品类型【隐藏或显示】：合伙人专属-显示，其他-隐藏
            Integer commodityAscription = infoBean.getCommodityAscription();
            // Only the value 7 shows the tag; null or any other value hides it.
            if (commodityAscription != null && commodityAscription == 7) {//合伙人专属
                topTagLayout.setVisibility(VISIBLE);
                String text = "\u5408\u4f19\u4eba\u4e13\u5c5e";
                tagTypeName.setText(text);
            } else {
                topTagLayout.setVisibility(GONE);
            }
            //商品名称
            String commodityName = infoBean.getCommodityName();
            if (StringUtils.isNotBlank(commodityName)) {
                shopName.setText(commodityName);
            }
            /*
             * 计算价格：
             * 1.现价。
             * 2.折扣价格。
             * 3.原价。
             * 5.折扣类型。
             */
            /*
             * 显示部分：
             * 标签：{此标签布局显示与否：无标签-隐藏}、标签类型名、标签类型背景。
             * 显示折扣：{显示与否：无折扣信息-隐藏}、折扣类型、折扣价格、按照折扣后的原价。
             * 显示其他：因折扣与折扣方式不同，显示的UI布局的可见性、显示文字不同。
             */
            //折扣
            Integer promotionType = infoBean.getSalesPromotionType();
            //商品价格【现价-折扣后的价格】
            Integer priceInteger = infoBean.getSalesPromotionPrice();
            //商品价格【原价】
            Integer originalPriceInteger = infoBean.getOriginalExchangeAmount();
            if (promotionType != null) {
                if (promotionType == 1) {
                    //折扣
                    discountView.setVisibility(VISIBLE);
                    Integer discount = infoBean.getDiscountRate();
                    // A null rate or a rate of 100 counts as no discount. setOriginalCost then
                    // hides the discount block made visible just above, provided the price is
                    // non-null.
                    if (discount == null || discount == 100) {
                        //无折扣(哪怕返回是折扣类型)。
                        //现价
                        setOriginalCost(priceInteger);
                    } else {
                        //有折扣。
                        Double temp = new BigDecimal(discount)
                                .divide(new BigDecimal(10), 1, RoundingMode.DOWN)
                                .doubleValue();
                        //去掉“.0”
                        NumberFormat rNumberFormat = NumberFormat.getNumberInstance();
                        // At most one fraction digit and no grouping turn 8.0 into 8 while 5.3
                        // stays 5.3. The default locale picks the decimal separator.
                        rNumberFormat.setMaximumFractionDigits(1);
                        rNumberFormat.setGroupingUsed(false);
                        String dis = rNumberFormat.format(temp);
                        //折扣类型--5.3折
                        String discountTypeStr = String.format(context.getString(R.string.html_mall_shop_discount_type_str_text), dis);
                        if (StringUtils.isNotBlank(discountTypeStr)) {
                            discountType.setText(discountTypeStr);
                        }
                        //折扣价格--￥68
                        if (priceInteger != null) {
                            // The promotion price fills the discount block, using the same
                            // template as every other price on the card.
                            String priceIntegerStr = String.format(context.getString(R.string.html_mall_shop_integral_price_text), String.valueOf(priceInteger));
                            if (StringUtils.isNotBlank(priceIntegerStr)) {
                                discountPrice.setText(priceIntegerStr);
                            }
                        }
                        //折扣-原价
                        if (originalPriceInteger != null) {
                            String originalPriceIntegerStr = String.format(context.getString(R.string.html_mall_shop_integral_price_text), String.valueOf(originalPriceInteger));
                            // Passing true shows the original amount struck through (when
                            // mDiscountOldPriceType allows) and hides the current-price text,
                            // since the discount block now carries the price.
                            setPriceText(originalPriceIntegerStr, true);
                        }
                    }
                } else if (promotionType == 2) {
                    //秒杀
                    discountView.setVisibility(VISIBLE);
                    // A flash sale shows the discount block with a fixed label instead of a rate,
                    // and its prices are handled the same way as in the discount case.
                    String discountTypeStr = "\u9650\u65f6\u79d2\u6740";
                    discountType.setText(discountTypeStr);
                    //折扣价格--￥68
                    if (priceInteger != null) {
                        String priceIntegerStr = String.format(context.getString(R.string.html_mall_shop_integral_price_text), String.valueOf(priceInteger));
                        if (StringUtils.isNotBlank(priceIntegerStr)) {
                            discountPrice.setText(priceIntegerStr);
                        }
                    }
                    //折扣-原价
                    if (originalPriceInteger != null) {
                        String originalPriceIntegerStr = String.format(context.getString(R.string.html_mall_shop_integral_price_text), String.valueOf(originalPriceInteger));
                        setPriceText(originalPriceIntegerStr, true);
                    }
                } else {
                    // Any other promotion type falls back to the plain price, the same as a
                    // missing type below.
                    setOriginalCost(priceInteger);
                }
            } else {
                setOriginalCost(priceInteger);
            }
        }
    }
}
