/*
 * Shows the colour step of the car-order flow. The view model publishes the current colour through
 * LiveData, and the fragment binds its name, selling feature, image, price and linked article to
 * the layout. The next button hands that colour to the host's listener as Gson JSON, tagged with
 * this page's tab code. The crafts row opens the linked article. refreshIfSelected reloads through
 * the view model only when the persisted change code names this page.
 */
package com.belsaren.tab.carlibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.beans.OrderTabTitleBean;
import com.belsaren.tab.carlibrary.databinding.FragmentOrderCarColorItemLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.CarSelectColorViewModel;

import listeners.OnCarSelectListener;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

/**
 * 选择颜色
 */
public class CarSelectColorFragment extends BaseFragment<FragmentOrderCarColorItemLayoutBinding, CarSelectColorViewModel> {
    /**
     * Also serves as the argument key for the position passed to newInstance.
     */
    private static final String TAG = CarSelectColorFragment.class.getSimpleName();
    private static final String TAB_CODE_KEY = "tab_code";
    /**
     * Name code of this page's tab, set in initViews. It stays null when no tab bean was passed,
     * and then refreshIfSelected never reloads.
     */
    private String tabCode;
    /**
     * Article of the colour last bound. Null hides the crafts row and makes its click do nothing.
     */
    private Integer articleId;

    /**
     * Last non-null colour received from the LiveData. Until one arrives it is null, and Gson then
     * serialises it as the text null.
     */
    private CarModelColorBean colorBean;

    private OnCarSelectListener listener;

    /**
     * Putting the position and tab bean into the arguments lets them survive fragment recreation,
     * unlike fields set directly.
     */
    public static CarSelectColorFragment newInstance(int current, OrderTabTitleBean tabCode) {
        Bundle args = new Bundle();
        args.putInt(TAG, current);
        args.putParcelable(TAB_CODE_KEY, tabCode);

        CarSelectColorFragment fragment = new CarSelectColorFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void bindColor(CarModelColorBean colorBean) {
        String colorName = colorBean.getColorName();
        // A blank name or a null price leaves the previous text on screen, whereas a blank selling
        // feature hides its view.
        if (StringUtils.isNotBlank(colorName)) {
            getBinding().tvColorName.setText(colorName);
        }
        String sellPoint = colorBean.getColorSellingFeature();
        if (StringUtils.isNotBlank(sellPoint)) {
            getBinding().tvColorDescribe.setVisibility(View.VISIBLE);
            getBinding().tvColorDescribe.setText(sellPoint);
        } else {
            getBinding().tvColorDescribe.setVisibility(View.GONE);
        }
        String image = colorBean.getColorImage();
        GlideImageLoader.loadThumbnailImage(getBaseActivity(), image, getBinding().ivCarColorImg);
        Double price = colorBean.getSellPrice();
        if (price != null) {
            // The number is formatted by DateUtils.formatNumber, then placed into the string
            // resource's pattern through String.format, so the pattern's first placeholder
            // receives it.
            String priceStr = DateUtils.formatNumber(true, price);
            priceStr = String.format(viewModel.getString2(R.string.html_car_select_model_price), priceStr);
            getBinding().tvCarColorPrice.setText(priceStr);
        }

        // Reassigned for each colour, so the crafts click always opens the article of the colour
        // now shown.
        articleId = colorBean.getArticleId();
        if (articleId == null) {
            getBinding().llUnderstandCrafts.setVisibility(View.GONE);
        } else {
            getBinding().llUnderstandCrafts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterViewCreated() {
        // Throttled, so rapid repeated taps do not send the selection several times. The listener
        // is read at click time, so setting it late still takes effect.
        setOnThrottledClick(getBinding().flColorNext, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener != null) {
                    listener.onOptionSelected(tabCode, new Gson().toJson(colorBean));
                }
            }
        });
        setOnThrottledClick(getBinding().llUnderstandCrafts, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (articleId != null) {
                    AppRouteNavigator.openPostDetail(String.valueOf(articleId));
                }
            }
        });
        viewModel.getColorLiveData().observe(this, new Observer<CarModelColorBean>() {
            @Override
            public void onChanged(CarModelColorBean colorBean) {
                if (colorBean != null) {
                    // The qualified field is needed because the parameter has the same name as the
                    // field. Without it the assignment would only change the parameter.
                    CarSelectColorFragment.this.colorBean = colorBean;
                    bindColor(colorBean);
                }
            }
        });
    }

    @Override
    public void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // If no tab bean was stored, tabCode stays null.
        OrderTabTitleBean tabItem = args.getParcelable(TAB_CODE_KEY);
        if (tabItem != null) {
            tabCode = tabItem.getNameCode();
        }
        viewModel.setupColorList(getBinding().recyclerColorView, getBaseActivity());
    }

    @Override
    public void initArguments() {
        DaggerCarComponent.builder()
                .baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build()
                .injectCarSelectColorFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_car_color_item_layout;
    }

    @Override
    public int getBindingVariableId() {
        return com.belsaren.tab.carlibrary.BR.viewModel;
    }

    public void refreshIfSelected() {
        // For example, when the stored code equals tabCode, requestModels runs. A blank stored
        // code, or a page with no tab code, never reloads.
        String code = AppSpState.getInstance().getCarOrderSelectChangeCode();

        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(tabCode)
                && StringUtils.equals(tabCode, code)) {
            viewModel.requestModels();
        }
    }


    public void setListener(OnCarSelectListener listener) {
        this.listener = listener;
    }
}
