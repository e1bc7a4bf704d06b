/*
 * Turns app data into screen navigation. Most methods build an ARouter request for a fixed path,
 * attach extras under string keys and call navigation(). Some then send an analytics event.
 * Server-driven items (app and function icons, special articles, start-page ads) are first copied
 * into a LinkBean and handed to openLink, whose switch on the numeric link type picks a native
 * page, a WebView page, a WeChat mini program or nothing. Most web routes end in openBaseWebView,
 * with URLs built by WebUrlProvider. The class keeps no state of its own; openOrderCar reads the
 * cached car tab list from AppSpState only to find a car name for tracking.
 */
package com.galrato.basemodule.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.galrato.basemodule.ui.web.NormalWebViewX5LoadActivity;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.basemodule.utils.WxMiniProgramLauncher;
import com.belsaren.bean.CreatePostBean;
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.StartPageAdBean;
import com.belsaren.bean.base.NoVehicleTabBean;
import com.belsaren.bean.find.AppFunctionIconsBean;
import com.belsaren.bean.find.FunctionIconBean;
import com.belsaren.bean.find.SavePostImgBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.web.WebJsBean;
import com.belsaren.bean.web.WebViewBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.bean.workthread.WorkThreadDetailBean;
import com.belsaren.bean.workthread.WorkUserOneRecordBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import analytics2.MineAnalytics;
import analytics2.BuyCarAnalytics;
import analytics2.PartnerAnalytics;
import analytics2.BrowseAnalytics;
import analytics2.ActivityAnalytics;
import analytics2.AdAnalytics;

/**
 * APP路由导航工具类
 */
public class AppRouteNavigator {

    /**
     * openLink's type 36 calls this with a new RouterBean on which nothing is set, so the link
     * value never reaches this page.
     */
    public static void openTopicList(RouterBean bean) {
        ARouter.getInstance().build("/findModule/topic_list_view")
                .withParcelable("router_topic_popular_type", bean)
                .navigation();
    }

    /**
     * 商城类型列表页面
     */
    public static void openTypeShopView(RouterBean bean) {
        // navigation() is given no Context here, so the start may not come from an Activity, and
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        ARouter.getInstance().build("/mainMallShop/type_shop_view")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("router_mall_shop_type_view", bean)
                .navigation();
    }

    /**
     * 打开话题详情
     */
    public static void openTopicDetail(RouterBean bean) {
        // openLink's type 19 calls this with a bean carrying the parsed topic id and the router
        // type normal_topic_detail_type.
        ARouter.getInstance().build("/findModule/topic_item_detail")
                .withParcelable("router_topic_detail_type", bean)
                .navigation();
    }

    /**
     * The caller fills the RouterBean; nothing here checks it for null before it is attached.
     */
    public static void openUserDetail(RouterBean bean) {
        ARouter.getInstance().build("/findModule/user_detail_view")
                .withParcelable("router_user_info_detail_type", bean)
                .navigation();
    }

    /**
     * openLink's type 1 passes the link value unchanged, so the post id is neither parsed nor
     * validated on this path.
     */
    public static void openPostDetail(String postId) {
        ARouter.getInstance().build("/postModule/post_detail")
                .withString("postId", postId)
                .navigation();
        // The click is tracked after navigation() returns, on every call, since the routing result
        // is not checked.
        ActivityAnalytics.getInstance().trackPostClick();
    }


    /**
     * postType 0 selects the plain publish mode; openCreatePost reuses the same path with postType
     * 8 and a CreatePostBean.
     */
    public static void openPostPublish() {
        ARouter.getInstance().build("/postModule/post_publish")
                .withInt("postType", 0)
                .navigation();
        // Same tracking event as openCreatePost, so both publish entry points count together.
        ActivityAnalytics.getInstance().trackPostMessageClick();
    }

    /**
     * The SavePostImgBean is attached as given, with no null check.
     */
    public static void openSavePostImg(SavePostImgBean data) {
        ARouter.getInstance().build("/postModule/post_save_img")
                .withParcelable("router_save_post_img_view_type", data)
                .navigation();
    }

    /**
     * 专栏(更多)
     */
    public static void openColumnMore(RouterBean data) {
        // openLink's type 39 sends a bean whose routerId is the parsed link value.
        ARouter.getInstance().build("/findModule/column_h_more")
                .withParcelable("router_column_h_more_type", data)
                .navigation();
    }

    /**
     * 专题文章
     */
    public static void openSpecialTopicMore(RouterBean data) {
        // openLink's type 49 fills the bean the same way as type 39, with the parsed link value as
        // routerId.
        ARouter.getInstance().build("/findModule/special_topic_more")
                .withParcelable("router_special_topic_more_type", data)
                .navigation();
    }

    /**
     * Copies the icon's trigger type and value into a new LinkBean and hands it to openLink, so an
     * icon behaves exactly like any other link of that type. A null bean does nothing.
     */
    public static void handleAppFunctionIcon(AppFunctionIconsBean bean) {
        if (bean != null) {
            int triggerType = bean.getTriggerType();
            String triggerValue = bean.getTriggerValue();
            LinkBean linkBean = new LinkBean();
            linkBean.setLinkType(triggerType);
            // Blank or whitespace-only values stay unset, so openLink's value-based cases skip
            // them, while type-only cases such as 36 and 56 still navigate.
            if (StringUtils.isNotBlank(triggerValue)) {
                linkBean.setLinkValue(triggerValue);
            }
            AppRouteNavigator.openLink(linkBean);
        }
    }

    /**
     * Mirrors handleAppFunctionIcon step for step, reading the same two fields from
     * FunctionIconBean instead.
     */
    public static void handleFunctionIcon(FunctionIconBean bean) {
        if (bean != null) {
            int triggerType = bean.getTriggerType();
            String triggerValue = bean.getTriggerValue();
            LinkBean linkBean = new LinkBean();
            linkBean.setLinkType(triggerType);
            if (StringUtils.isNotBlank(triggerValue)) {
                linkBean.setLinkValue(triggerValue);
            }
            AppRouteNavigator.openLink(linkBean);
        }
    }

    /**
     * Uses the article's link type, with its special-article target as the link value, and defers
     * everything else to openLink.
     */
    public static void handleSpecialArticle(SpecialArticleListBean bean) {
        if (bean != null) {
            int linkType = bean.getLinkType();
            String linkUrl = bean.getSpecialArticleTarget();
            LinkBean linkBean = new LinkBean();
            linkBean.setLinkType(linkType);
            if (StringUtils.isNotBlank(linkUrl)) {
                linkBean.setLinkValue(linkUrl);
            }
            AppRouteNavigator.openLink(linkBean);
        }
    }

    /**
     * Routes the ad exactly like a link, then records the ad click by name.
     */
    public static void handleStartPageAd(StartPageAdBean bean) {
        if (bean != null) {
            int linkType = bean.getLinkType();
            String linkUrl = bean.getLinkUrl();
            LinkBean linkBean = new LinkBean();
            linkBean.setLinkType(linkType);
            if (StringUtils.isNotBlank(linkUrl)) {
                linkBean.setLinkValue(linkUrl);
            }
            AppRouteNavigator.openLink(linkBean);
            // Tracking runs after openLink and only needs a non-blank name, so an ad with link
            // type 0 is still counted as clicked even though openLink opens nothing.
            String name = bean.getAdvertiseName();
            if (StringUtils.isNotBlank(name)) {
                AdAnalytics.getInstance().trackAdClick(name);
            }
        }
    }

    /**
     * The int link type selects the target and the string link value supplies its id, URL or
     * parameters; a null LinkBean is ignored. Example: type 1 with value "123" opens post 123,
     * type 3 with a URL opens it in the web page with the title flag on, and an unlisted type such
     * as 2 falls to default and treats the value as a URL.
     */
    public static void openLink(LinkBean linkBean) {
        if (linkBean != null) {
            int linkType = linkBean.getLinkType();
            String linkValue = linkBean.getLinkValue();
            // One WebViewBean is made before the switch and filled only by the web cases; every
            // other case leaves it unused.
            WebViewBean webViewBean = new WebViewBean();
            switch (linkType) {
                case 0:
                    //不跳转
                    break;
                case 19:

                    //跳转到普通话题详情
                    if (StringUtils.isNotBlank(linkValue)) {
                        RouterBean bean = new RouterBean();
                        // Integer.parseInt throws NumberFormatException for a non-numeric value
                        // such as "abc", and nothing here catches it, so types 19, 39, 49 and 57
                        // need a decimal id.
                        bean.setRouterId(Integer.parseInt(linkValue));
                        bean.setRouterType("normal_topic_detail_type");
                        openTopicDetail(bean);
                    }
                    break;
                // Type 36 ignores the link value entirely.
                case 36:
                    //热门话题
                    openTopicList(new RouterBean());
                    break;
                // Post ids stay strings, so any non-blank value is accepted without parsing.
                case 1://跳转到帖子详情
                    if (StringUtils.isNotBlank(linkValue)) {
                        openPostDetail(linkValue);
                    }
                    break;
                case 3:
                    //URL页面(显示标题)
                    if (StringUtils.isNotBlank(linkValue)) {
                        // Cases 3 and 5 differ only in setToTitle, true here and false in case 5;
                        // the default case never sets it and keeps WebViewBean's initial value.
                        webViewBean.setToTitle(true);
                        webViewBean.setUrl(linkValue);
                        openBaseWebView(webViewBean);
                    }
                    break;
                case 39:
                    //专栏(更多)
                    if (StringUtils.isNotBlank(linkValue)) {
                        RouterBean bean = new RouterBean();
                        bean.setRouterId(Integer.parseInt(linkValue));
                        openColumnMore(bean);
                    }
                    break;
                case 5:
                    //URL页面(不显示标题)
                    if (StringUtils.isNotBlank(linkValue)) {
                        webViewBean.setToTitle(false);
                        webViewBean.setUrl(linkValue);
                        openBaseWebView(webViewBean);
                    }
                    break;
                case 10:
                    //商铺页面
                    if (StringUtils.isNotBlank(linkValue)) {
                        // Only the shop id is passed on; openShopWebPage builds the full URL and
                        // repeats the blank check.
                        openShopWebPage(linkValue);
                    }
                    break;
                case 30:
                    // 微信小程序-跳转，值为 "appId,userName,path"
                    if (StringUtils.isNotBlank(linkValue)) {
                        // commons-lang3 split drops empty tokens, so "wx1,,pages/a" gives two
                        // parts and puts pages/a into wxUserName, not wxPath. With
                        // "wx1,user1,pages/a" the three fields are set in order; parts after the
                        // third are ignored and absent ones stay unset.
                        String[] split = StringUtils.split(linkValue, ",");
                        WebJsBean webJsBean = new WebJsBean();
                        for (int i = 0; i < split.length; i++) {
                            String part = split[i];
                            if (i == 0) {
                                webJsBean.setWxAppId(part);
                            } else if (i == 1) {
                                webJsBean.setWxUserName(part);
                            } else if (i == 2) {
                                webJsBean.setWxPath(part);
                            }
                        }
                        // The launcher gets the current top Activity from ActivityUtils, not one
                        // supplied by the caller.
                        WxMiniProgramLauncher.getInstance().launchMiniProgram(ActivityUtils.getTopActivity(), webJsBean);
                    }
                    break;
                case 49:
                    //专题文章
                    if (StringUtils.isNotBlank(linkValue)) {
                        RouterBean data = new RouterBean();
                        data.setRouterId(Integer.parseInt(linkValue));
                        AppRouteNavigator.openSpecialTopicMore(data);
                    }
                    break;
                case 15:
                    if (StringUtils.isNotBlank(linkValue)) {
                        // Types 15, 51 and 48 send only the link value to WebUrlProvider, which
                        // turns it into the page URL; of the three, only 48 turns the title flag
                        // on.
                        webViewBean.setUrl(WebUrlProvider.getLinkPageUrl(linkValue));
                        openBaseWebView(webViewBean);
                    }
                    break;
                case 51:
                    if (StringUtils.isNotBlank(linkValue)) {
                        webViewBean.setUrl(WebUrlProvider.getLinkDetailUrl(linkValue));
                        openBaseWebView(webViewBean);
                    }
                    break;
                case 48:
                    if (StringUtils.isNotBlank(linkValue)) {
                        webViewBean.setUrl(WebUrlProvider.getTitledLinkUrl(linkValue));
                        webViewBean.setToTitle(true);
                        openBaseWebView(webViewBean);
                    }
                    break;
                // Type 56 ignores the link value and passes a new RouterBean, yet openOrderCar
                // still runs its car-name lookup with that bean's routerId.
                case 56:
                    //下单车辆页面
                    openOrderCar(new RouterBean());
                    break;
                case 57:
                    //下单指定车型
                    if (StringUtils.isNotBlank(linkValue)) {
                        // The parsed car type id in routerId is both sent to the order page and
                        // used by openOrderCar to find the car name for tracking.
                        RouterBean bean = new RouterBean();
                        bean.setRouterId(Integer.parseInt(linkValue));
                        openOrderCar(bean);
                    }
                    break;
                // Any int not listed above, including negative values, is treated as a plain URL
                // opened with default web settings.
                default:
                    //URL页面
                    if (StringUtils.isNotBlank(linkValue)) {
                        webViewBean.setUrl(linkValue);
                        openBaseWebView(webViewBean);
                    }
                    break;
            }
        }
    }


    /***
     * 打开 登录页面
     */
    public static void navigateToLoginIfNeeded() {
        // Opens login only while BaseApplication.initialized is false; once it is true the method
        // does nothing. SINGLE_TOP keeps a second login screen from stacking when one is already
        // on top, and NEW_TASK allows the start without an Activity context.
        if (!BaseApplication.initialized) {
            ARouter.getInstance().build("/login/login_main_activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .navigation();
            // The login click is tracked only when login is actually requested.
            MineAnalytics.getInstance().trackLoginClick();
        }
    }

    /**
     * Shared end point for most web routes here. The bean is not null-checked, so a null bean is
     * sent as a null extra.
     */
    public static void openBaseWebView(WebViewBean webViewBean) {
        ARouter.getInstance()
                .build("/common/path_base_web_js_load_view")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("key_web_js_load_data_detail_view_type", webViewBean)
                .navigation();
    }


    /**
     * Opens the page first, then tracks an activity click under the bean's title name when that
     * name is not blank.
     */
    public static void openWebViewWithTitle(WebViewBean webViewBean) {
        if (webViewBean != null) {
            openBaseWebView(webViewBean);
            String titleName = webViewBean.getTitleName();
            if (StringUtils.isNotBlank(titleName)) {
                ActivityAnalytics.getInstance().trackActivityClick(titleName);
            }
        }
    }

    /**
     * Fixed page URL from WebUrlProvider, with the title flag on.
     */
    public static void openDefaultWebPage() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(WebUrlProvider.getDefaultPageUrl());
        webViewBean.setToTitle(true);
        openBaseWebView(webViewBean);
    }

    public static void openShopWebPage(String shopId) {
        // A blank shop id opens nothing.
        if (StringUtils.isNotBlank(shopId)) {
            WebViewBean webViewBean = new WebViewBean();
            webViewBean.setUrl(WebUrlProvider.getShopUrl(shopId));
            webViewBean.setToTitle(true);
            openBaseWebView(webViewBean);
        }
    }

    /**
     * postType 8 selects the create-post mode of the same publish path used by openPostPublish.
     */
    public static void openCreatePost(CreatePostBean bean) {
        ARouter.getInstance().build("/postModule/post_publish")
                .withInt("postType", 8)
                .withParcelable("router_create_post_view_type", bean)
                .navigation();
        ActivityAnalytics.getInstance().trackPostMessageClick();
    }

    public static void openOnlineCustomerService(Activity activity, String source) {
        // The source string goes as an extra without any null or blank check.
        ARouter.getInstance().build("/common/web_online_customer_view_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("web_value_source_code", source)
                .navigation();
    }

    //用户协议
    public static void openUserAgreement() {
        ARouter.getInstance().build("/mainModule/user_agree_view")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    /**
     * 常规h5页面
     */
    public static void openNormalWebView(Context context, WebViewBean webViewBean) {
        // Unlike openNormalWebViewX5, this starts the activity directly through its static start
        // method with the given Context instead of through ARouter; a null bean does nothing.
        if (webViewBean != null) {
            NormalWebViewX5LoadActivity.start(context, webViewBean);
        }
    }

    public static void openNormalWebViewX5(WebViewBean webViewBean) {
        // ARouter variant of openNormalWebView; the bean goes under the key web_url and is not
        // null-checked.
        ARouter.getInstance().build("/common/normalWebviewx5Load_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withParcelable("web_url", webViewBean)
                .navigation();
    }

    /**
     * trackBrowse sits outside the null check, so it runs even when the bean is null and no page
     * opens; the buy-car click needs both a bean and a non-blank title name.
     */
    public static void openWebViewAndTrack(WebViewBean webViewBean) {
        if (webViewBean != null) {
            openBaseWebView(webViewBean);
            String titleName = webViewBean.getTitleName();
            if (StringUtils.isNotBlank(titleName)) {
                BuyCarAnalytics.getInstance().trackBuyCarClick(titleName);
            }
        }
        BrowseAnalytics.getInstance().trackBrowse();
    }

    /**
     * Tracks a banner "more" click with carType; openWebViewWithCarTrack differs only in tracking
     * a banner detail click.
     */
    public static void openWebViewAndTrackCar(WebViewBean webViewBean, String carType) {
        if (webViewBean != null) {
            openBaseWebView(webViewBean);
            if (StringUtils.isNotBlank(carType)) {
                BuyCarAnalytics.getInstance().trackBannerMoreClick(carType);
            }
        }
    }

    /**
     * Counterpart of openWebViewAndTrackCar; only the tracking call differs.
     */
    public static void openWebViewWithCarTrack(WebViewBean webViewBean, String carType) {
        if (webViewBean != null) {
            openBaseWebView(webViewBean);
            if (StringUtils.isNotBlank(carType)) {
                BuyCarAnalytics.getInstance().trackBannerDetailClick(carType);
            }
        }
    }

    /***
     * 优惠券
     */

    public static void openCouponCenter() {
        // Of the coupon routes, only openCouponApplicableStores takes an extra, and all four set
        // NEW_TASK.
        ARouter.getInstance().build("/mineModule/path_mine_coupon_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /***
     *
     *   更多优惠券
     */
    public static void openMoreCoupons() {
        ARouter.getInstance().build("/mineModule/path_mine_more_coupon_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /***
     * 历史优惠券
     */

    public static void openHistoryCoupons() {
        ARouter.getInstance().build("/mineModule/path_mine_history_coupon_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /***
     * 可用商铺
     */


    public static void openCouponApplicableStores(Integer data) {
        // withInt takes an int, so the Integer is unboxed and a null value throws
        // NullPointerException before navigation.
        ARouter.getInstance().build("/mineModule/path_coupon_applicable_store_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("coupon_issue_id", data)
                .navigation();
    }

    /***
     * 签名
     */
    public static void openSignature() {
        // The signature, info and password-changed pages take no extras and, unlike the coupon
        // routes, set no NEW_TASK flag.
        ARouter.getInstance().build("/mineModule/mine_signeture_activity")
                .navigation();
    }


    /***
     * 我的信息
     */

    public static void openMyInfo() {
        ARouter.getInstance().build("/mineModule/mine_myinfo_activity")
                .navigation();
    }

    /***
     *   修改密码成功
     */

    public static void openPasswordChanged() {
        ARouter.getInstance().build("/mineModule/mine_changepasssuccess_activity")
                .navigation();
    }

    /***
     *    签到奖励
     */

    public static void openSigninReward(boolean isSign) {
        // The caller's sign-in state is sent as a boolean extra.
        ARouter.getInstance().build("/mineModule/path_signin_reward_activity")
                .withBoolean("router_sign_in_state_type", isSign)
                .navigation();
    }

    /***
     * 签到记录
     */

    public static void openSigninList() {
        ARouter.getInstance().build("/mineModule/path_signin_list_activity")
                .navigation();
    }

    /***
     *  我的关注页面
     */

    public static void openMyAttention(RouterBean data) {
        ARouter.getInstance().build("/mineModule/mine_myattention_activity")
                .withParcelable("router_special_topic_more_type", data)
                .navigation();
    }


    /***
     *    车辆订单预览
     */

    public static void openCarOrderPreview(RouterBean routerBean) {
        // The caller's RouterBean is forwarded unchanged.
        ARouter.getInstance().build("/carModule/car_order_preview")
                .withParcelable("route_car_order_deploy_type", routerBean)
                .navigation();
    }

    public static void openCarBind() {
        ARouter.getInstance().build("/carModule/car_bind")
                .navigation();
    }

    /**
     * The question id is sent as given, with no range check, so 0 or a negative id also reaches
     * the page.
     */
    public static void openQaDetail(int qa_id) {
        ARouter.getInstance().build("/findModule/path_find_qa_detail_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_qa_detail_type_view", qa_id)
                .navigation();
    }

    public static void openQaClassify() {
        ARouter.getInstance().build("/findModule/path_find_Qa_classify_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Like openDefaultWebPage but with a different WebUrlProvider URL and an explicit title name
     * set on the bean.
     */
    public static void openBlankTitleWebPage() {
        WebViewBean webViewBean = new WebViewBean();
        webViewBean.setUrl(WebUrlProvider.getBlankTitlePageUrl());
        webViewBean.setTitleName("");
        webViewBean.setToTitle(true);
        openBaseWebView(webViewBean);
    }

    //选择地址
    public static void openShippingAddress(int addressId) {
        ARouter.getInstance().build("/mineModule/mine_shippingaddress_activity")
                .withInt("addressId", addressId)
                .navigation();
    }

    //用户兴趣
    public static void openUserInterest(String interest_code, String userInterestName) {
        // The interest code and its name go as two separate string extras; either may be null.
        ARouter.getInstance().build("/mineModule/path_mine_user_interest_view_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("router_user_interest_code", interest_code)
                .withString("select_interest_value_key", userInterestName)
                .navigation();
    }

    //用户行业
    public static void openUserIndustry(String industry_code, String industryName) {
        // Same pattern as openUserInterest; setting the flags after the extras makes no difference
        // to the built request.
        ARouter.getInstance().build("/mineModule/path_main_user_industry_view_activity")
                .withString("router_user_industry_code", industry_code)
                .withString("select_industry_value_key", industryName)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //添加线索
    public static void openAddThread() {
        ARouter.getInstance().build("/mineModule/path_mine_add_thread_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //线索跟进记录
    public static void openEditThreadRecord(int id) {
        // The key router_work_bench_id_type is reused by the lead record, test-drive, edit,
        // maneuver and order-form routes below for their int id.
        ARouter.getInstance().build("/mineModule/path_mine_edit_thread_record_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_id_type", id)
                .navigation();
    }

    public static void openWorkThreadTestDrive(int id) {
        ARouter.getInstance().build("/mineModule/path_work_thread_test_drive_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_id_type", id)
                .navigation();
    }

    //查看全部商机
    public static void openAllBusiness(int type) {
        ARouter.getInstance().build("/mineModule/path_all_business_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_all_work_bus_tab_type", type)
                .navigation();
    }

    public static void openAllWorkThreads(int tabType) {
        ARouter.getInstance().build("/mineModule/path_mine_all_work_thread_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_all_work_thread_tab_type", tabType)
                .navigation();

    }

    //线索记录
    public static void openWorkThreadRecord(String data) {
        // Lead ids go as strings here and in openWorkThreadDetail, but as ints in the routes that
        // use router_work_bench_id_type.
        ARouter.getInstance().build("/mineModule/path_mine_work_thread_record_activity")
                .withString("leadId", data)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //线索详情
    public static void openWorkThreadDetail(String leadId, String userId) {
        ARouter.getInstance().build("/mineModule/path_mine_work_thread_detail_activity")
                .withString("leadId", leadId)
                .withString("userId", userId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //线索搜索
    public static void openWorkSearch(String type) {
        ARouter.getInstance().build("/mineModule/path_mine_work_search_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("router_wor_thread_search_type", type)
                .navigation();
    }

    public static void openWorkThreadRelation(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_work_thread_relation_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_thread_ID_type", id)
                .navigation();
    }

    //试驾单
    public static void openTestDriveSheet(int businessType, int leadId) {
        // openTestDriveSheet and openAddTestDrive send the same two ints under the same keys and
        // differ only in path.
        ARouter.getInstance().build("/mineModule/path_test_drive_sheet_activity")
                .withInt("router_work_bench_source_type", businessType)
                .withInt("router_work_bench_id_type", leadId)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openAddTestDrive(int businessType, int leadId) {
        ARouter.getInstance().build("/mineModule/path_add_test_drive_sheet_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_source_type", businessType)
                .withInt("router_work_bench_id_type", leadId)
                .navigation();
    }

    //商机试驾单
    public static void openBusinessTestDrive(int leadId) {
        ARouter.getInstance().build("/mineModule/path_mine_work_bus_test_drive_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_id_type", leadId)
                .navigation();
    }

    public static void openBusinessOpp() {
        ARouter.getInstance().build("/mineModule/path_mine_business_opp_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openAddBusinessOpp() {
        ARouter.getInstance().build("/mineModule/path_mine_add_business_opp_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openEditBusinessInfo(int busId) {
        // Business-opportunity routes send their id under router_work_bus_opp_id_type.
        ARouter.getInstance().build("/mineModule/path_edit_business_info_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", busId)
                .navigation();
    }

    public static void openEditBusinessRecord(int busId) {
        // Uses router_work_one_record_id_type, the same key openEditThreadOneRecord sends
        // alongside its Parcelable.
        ARouter.getInstance().build("/mineModule/path_edit_business_one_record_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_one_record_id_type", busId)
                .navigation();
    }

    public static void openUserWorkbench() {
        ARouter.getInstance().build("/mineModule/path_user_workbench_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openEditWorkThread(WorkThreadDetailBean data, int id) {
        // Sends the full detail bean plus the id; the key router_work_detail_source_type is also
        // used by openEditThreadOneRecord with a different bean type.
        ARouter.getInstance().build("/mineModule/path_mine_edit_work_thread_activity")
                .withParcelable("router_work_detail_source_type", data)
                .withInt("router_work_bench_id_type", id)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    public static void openWorkBusOrderForm(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_work_bus_order_form_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    public static void openWorkManeuver(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_work_maneuver_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_id_type", id)
                .navigation();
    }

    public static void openBusinessManeuver(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_business_maneuver_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    //打开订单申请表
    public static void openWorkOrderForm(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_work_order_form_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bench_id_type", id)
                .navigation();
    }

    //编辑商机记录
    public static void openMineEditBusinessRecord(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_edit_business_record_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    //编辑线索单条记录
    public static void openEditThreadOneRecord(WorkUserOneRecordBean data, int id) {
        ARouter.getInstance().build("/mineModule/path_edit_thread_one_record_activity")
                .withParcelable("router_work_detail_source_type", data)
                .withInt("router_work_one_record_id_type", id)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //商机关系
    public static void openWorkBusRelation(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_work_bus_relation_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    //商机详情
    public static void openBusinessDetail(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_business_detail_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    //商机记录
    public static void openBusinessRecord(int id) {
        ARouter.getInstance().build("/mineModule/path_mine_business_record_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withInt("router_work_bus_opp_id_type", id)
                .navigation();
    }

    //我的线索
    public static void openMineThread() {
        ARouter.getInstance().build("/mineModule/path_mine_thread_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //线索列表
    public static void openWorkThreadList(String type) {
        // Same search-type key as openWorkSearch, but a different path.
        ARouter.getInstance().build("/mineModule/path_mine_work_thread_activity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("router_wor_thread_search_type", type)
                .navigation();
    }

    public static void openOperationLog(TodaySTaskBean data, int from) {
        // from becomes the bizType int extra and the task bean goes under detail.
        ARouter.getInstance().build("/mineModule/path_mine_operation_log_activity")
                .withInt("bizType", from)
                .withParcelable("detail", data)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //合作伙伴页面
    public static void openPartnerJoin() {
        // The partner click is tracked right after navigation is requested, as openOperatingProfit
        // does for its own page.
        ARouter.getInstance().build("/partnerModule/partner_join_activity")
                .navigation();
        PartnerAnalytics.getInstance().trackJoinPartnerClick();
    }

    //操盘收益页面
    public static void openOperatingProfit() {
        ARouter.getInstance().build("/partnerModule/operating_profit_activity")
                .navigation();
        PartnerAnalytics.getInstance().trackOperatingProfit();
    }

    //设置页面
    public static void openMineSettings() {
        ARouter.getInstance().build("/mineModule/mine_setting_activity")
                .navigation();

    }

    //下单车辆
    public static void openOrderCar(RouterBean bean) {
        // Navigation comes first, so the page opens even when bean is null; only the tracking
        // below needs a bean.
        ARouter.getInstance().build("/carModule/order_car_view")
                .withParcelable("key_car_order_type", bean)
                .navigation();
        if (bean != null) {
            int carTypeId = bean.getRouterId();
            // The cached tab list from AppSpState is the only source for the car name; when it is
            // null nothing is tracked.
            final List<NoVehicleTabBean> carNoVehicleTopValues = AppSpState.getInstance().getCarNoVehicleTopValues();
            if (carNoVehicleTopValues != null) {

                // 查找车型 id 匹配的最后一项，用于上报车型名称
                int type = -1;
                // The loop never breaks, so with ids [3, 7, 3] and carTypeId 3 the index ends at
                // 2. Null entries and null ids are skipped, and no match leaves type at -1.
                for (int i = 0; i < carNoVehicleTopValues.size(); i++) {
                    NoVehicleTabBean top = carNoVehicleTopValues.get(i);
                    if (top != null) {
                        Integer topCarTypeId = top.getCarTypeId();
                        if (topCarTypeId != null) {
                            // The other side is an int, so topCarTypeId is unboxed and the values
                            // are compared, not Integer references.
                            if (topCarTypeId == carTypeId) {
                                type = i;
                            }
                        }
                    }
                }
                if (type != -1) {
                    final String carName = carNoVehicleTopValues.get(type).getCarTypeName();
                    // A matched entry with a blank name is still not tracked.
                    if (StringUtils.isNotBlank(carName)) {
                        BuyCarAnalytics.getInstance().trackBuyCarClick(carName);
                    }
                }
            }
        }
    }
}
