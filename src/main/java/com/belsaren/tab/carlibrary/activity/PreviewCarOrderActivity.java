/*
 * Previews the chosen car series, style and colour before an order is placed. initObservers finds
 * three views inside the included layout. initEvents wires the order, close and submit buttons, a
 * bus listener and LiveData observers that fill in names, price and images. initData reads the
 * deploy type extra, sets up two lists and asks the model to refresh its data. carTypeId is
 * written by the series observer and read by the order button.
 */
package com.belsaren.tab.carlibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.DateUtils;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.RxBusEvents;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.car.CarModelColorBean;
import com.belsaren.bean.car.CarModelStyleBean;
import com.belsaren.bean.car.CarSeriesBean;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.databinding.ActivityPreviewCarOrderLayoutBinding;
import com.belsaren.tab.carlibrary.di.CarViewModelFactory;
import com.belsaren.tab.carlibrary.di.DaggerCarComponent;
import com.belsaren.tab.carlibrary.model.PreviewCarOrderViewModel;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import io.reactivex.disposables.Disposable;

@Route(path = "/carModule/car_order_preview")
public class PreviewCarOrderActivity extends BaseActivity<ActivityPreviewCarOrderLayoutBinding, PreviewCarOrderViewModel> {

    private RouterBean deployTypeBean;

    private ImageView colorImageView;
    private TextView deployValueView;
    private TextView describeView;
    /**
     * carTypeId stays 0 until the first series value arrives; at 0 the order button skips
     * navigation.
     */
    private int carTypeId;

    /**
     * Overwritten by each colour value.
     */
    private int shopCarStyleInfoId;


    @Override
    public void initParams() {
        DaggerCarComponent.builder().baseComponent(BaseApplication.getInstance().getAppComponent())
                .module(new CarViewModelFactory(this))
                .build().injectPreviewCarOrderActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_car_order_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        //下定
        setThrottledClick500(getBinding().orderButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object aVoid) throws Exception {

                // Maps the type id to a route type: 1 gives type_yi_car_order, 2 gives
                // type_small_radar_order and 4 gives type_d_180_order. Any other id, including 3
                // and 5, leaves the value null.
                String routerType = null;
                if (carTypeId == 1) {
                    routerType = "type_yi_car_order";
                } else if (carTypeId == 2) {
                    routerType = "type_small_radar_order";
                } else if (carTypeId == 4) {
                    routerType = "type_d_180_order";
                } else if (carTypeId == 5) {

                }

                // Navigates only when a route type was chosen. Either way the close event is
                // posted and the page finishes; for example, id 3 closes the page without opening
                // an order.
                if (StringUtils.isNotBlank(routerType)) {
                    RouterBean routerBean = new RouterBean();
                    routerBean.setRouterId(carTypeId);
                    routerBean.setRouterType(routerType);
                    AppRouteNavigator.openOrderCar(routerBean);
                }

                RxBusEvents.getInstance().postCloseCarOrderView();

                finish();
            }
        });

        //关闭
        setThrottledClick500(getBinding().closeButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object aVoid) throws Exception {
                finish();
            }
        });

        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class)
                .subscribe(new ActionConsumer<RxBusBean>() {
                    @Override
                    public void accept(RxBusBean event) throws Exception {
                        if (event != null) {
                            String msgCode = event.getMsgCode();
                            if (StringUtils.isNotBlank(msgCode)) {
                                // Only the "event_web_go_root_page_code" message finishes this
                                // page; null events and blank codes are ignored.
                                if (StringUtils.equals(msgCode, "event_web_go_root_page_code"))
                                    finish();
                            }
                        }
                    }
                });
        // The disposable goes to the view model, which then holds it.
        viewModel.addDisposable(disposable);

        //未登录时先登录
        setThrottledClick500(getBinding().submitButton, new ActionConsumer<Object>() {
            @Override
            public void accept(Object aVoid) throws Exception {
                String accessToken = AppSpState.getInstance().getLoginAccessToken();
                // The double negation shows the login dialog when the token is null, empty or only
                // whitespace; otherwise the order web page opens.
                if (!StringUtils.isNotBlank(accessToken)) {
                    showLoginDialog();
                } else {
                    viewModel.openOrderWeb();
                }
            }
        });
        viewModel.getSeriesLiveData().observe(this, new androidx.lifecycle.Observer<CarSeriesBean>() {
            @Override
            public void onChanged(CarSeriesBean bean) {
                String typeName = bean.getCarTypeName();
                // carTypeId is stored before sendOrderCode, so the order button uses the latest
                // series. A blank type name leaves the previous text in place.
                carTypeId = bean.getCarTypeId();

                if (StringUtils.isNotBlank(typeName)) {
                    getBinding().carTypeName.setText(typeName);
                }
                viewModel.sendOrderCode(carTypeId);
            }
        });
        viewModel.getStyleLiveData().observe(this, new androidx.lifecycle.Observer<CarModelStyleBean>() {
            @Override
            public void onChanged(CarModelStyleBean bean) {
                String carStyleName = bean.getCarStyleName();
                // A blank style name leaves the shown name unchanged.
                if (StringUtils.isNotBlank(carStyleName)) {
                    getBinding().styleName.setText(carStyleName);
                }
            }
        });
        viewModel.getColorLiveData().observe(this, new androidx.lifecycle.Observer<CarModelColorBean>() {
            @Override
            public void onChanged(CarModelColorBean bean) {
                Double price = bean.getSellPrice();
                String colorName = bean.getColorName();
                String colorUrl = bean.getColorImage();
                String color_harf_image = bean.getColorIcon();
                shopCarStyleInfoId = bean.getShopCarStyleInfoId();
                // The price text is updated only when the formatted number is not blank; it is
                // inserted into the html_car_select_model_price string template.
                String format = DateUtils.formatNumber(true, price);
                if (StringUtils.isNotBlank(format)) {
                    String baseFormat = viewModel.getString2(R.string.html_car_select_model_price);
                    String value = String.format(baseFormat, format);
                    getBinding().priceText.setText(value);
                }
                // Both image loads use the base context. The swatch goes into colorImageView,
                // which initObservers found in the included layout.
                GlideImageLoader.loadThumbnailImage(PreviewCarOrderActivity.this.getBaseContext(), colorUrl, getBinding().colorImage);
                GlideImageLoader.loadAvatar(PreviewCarOrderActivity.this.getBaseContext(), color_harf_image, colorImageView);
                String deployStr = viewModel.getString2(R.string.html_car_select_order_deploy_type);
                // Fills the deploy template with the label "颜色" and the colour name.
                String deployValue = String.format(deployStr, "颜色", colorName);
                deployValueView.setText(deployValue);
                describeView.setText(viewModel.getString2(R.string.item_car_order_contain_price));
            }
        });
        viewModel.getLoadingLiveData().observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasAds) {
                // True shows the content view; false sets it to GONE, which hides it and frees its
                // space in the layout.
                if (hasAds) {
                    getBinding().contentView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().contentView.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // The three views live in the included layout, so they are looked up under that view
        // rather than through the binding.
        View includeView = getBinding().includeLayout;
        colorImageView = includeView.findViewById(R.id.iv_color_img);
        deployValueView = includeView.findViewById(R.id.tv_car_deploy_value);
        describeView = includeView.findViewById(R.id.tv_car_describe);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read from the extra "route_car_order_deploy_type"; the custom content is shown only when
        // the bean's router type equals that same string and the content is not blank.
        deployTypeBean = getIntent().getParcelableExtra("route_car_order_deploy_type");
        // Both lists are set up before the refresh calls, so the lists already exist when the
        // model loads its data.
        viewModel.initDeployList(getBinding().deployRecyclerView, this);
        viewModel.initOrderAdList(getBinding().orderAdRecyclerView, this);
        viewModel.refreshSeries();
        viewModel.refreshStyle();
        viewModel.refreshColor();
        viewModel.applyOptionalTypes();

        if (deployTypeBean != null) {
            String routerType = deployTypeBean.getRouterType();
            if (StringUtils.isNotBlank(routerType) &&
                    StringUtils.equals(routerType, "route_car_order_deploy_type")) {
                String customContent = deployTypeBean.getCustomContent();
                if (StringUtils.isNotBlank(customContent)) {
                    getBinding().customContentView.setText(customContent);
                }
            }
        }
    }
}
