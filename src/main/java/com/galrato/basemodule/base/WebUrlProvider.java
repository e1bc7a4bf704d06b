/*
 * Builds each web page address by appending a fixed path, and for some pages a query value, to
 * HostUrls.getYoungWebUrl(), which is called anew each time, so nothing is cached here. The base
 * is used unchanged and every path begins with '/', so the base is expected without a trailing
 * slash. Values are appended as given, without URL encoding: an id must already be URL-safe, and a
 * null String becomes the text "null".
 */
package com.galrato.basemodule.base;

import app.config3.HostUrls;
import com.belsaren.bean.constant.net.PathSegmentConstants;

/**
 * Addresses of the app's web pages, on the web host (HostUrls).
 */
public final class WebUrlProvider {
    /**
     * Private, so the class serves only through its static methods.
     */
    private WebUrlProvider() {
    }

    public static String getUserAgreementUrl() {
        return HostUrls.getYoungWebUrl() + "/userAgreement";
    }

    public static String getUserPolicyUrl() {
        return HostUrls.getYoungWebUrl() + "/privacyPolicy";
    }

    public static String getFindOutUrl() {
        return HostUrls.getYoungWebUrl() + "/findOut";
    }

    public static String getTopicVoteUrl(String postId) {
        // For example, postId "42" gives base + "/topicVote?postId=42".
        return HostUrls.getYoungWebUrl() + "/topicVote?postId=" + postId;
    }

    public static String getTopicDetailUrl(String topicId) {
        return HostUrls.getYoungWebUrl() + "/topicDetail?topicId=" + topicId;
    }

    public static String getPostDetailUrl(String postId) {
        return HostUrls.getYoungWebUrl() + "/postDetail?id=" + postId;
    }

    public static String getActivityDetailUrl(String activityId) {
        return HostUrls.getYoungWebUrl() + "/activityDetail?activityId=" + activityId;
    }

    public static String getMallOrderListUrl() {
        return HostUrls.getYoungWebUrl() + "/mallOrderList";
    }

    public static String getPartnerDetailUrl(int partnerActivityId) {
        // The int is appended in decimal, so 7 yields "?partnerActivityId=7".
        return HostUrls.getYoungWebUrl() + "/partnerDetail?partnerActivityId=" + partnerActivityId;
    }

    public static String getPartnerInstructionUrl() {
        return HostUrls.getYoungWebUrl() + "/partnerInstruction";
    }

    public static String getUserCommunityUrl() {
        return HostUrls.getYoungWebUrl() + "/userCommunity";
    }

    public static String getUserLogOffUrl() {
        return HostUrls.getYoungWebUrl() + "/userLogOff";
    }

    public static String getUserLogOffPartUrl() {
        return HostUrls.getYoungWebUrl() + "/userLogOffPart";
    }

    /** Link types 15, 51 and 48 name a page of the web host by its id. */
    public static String getLinkPageUrl(String linkValue) {
        // linkValue fills the id parameter; the detail and titled variants below differ only in
        // path.
        return HostUrls.getYoungWebUrl() + "/linkPage?id=" + linkValue;
    }

    public static String getLinkDetailUrl(String linkValue) {
        return HostUrls.getYoungWebUrl() + "/linkDetail?id=" + linkValue;
    }

    public static String getTitledLinkUrl(String linkValue) {
        return HostUrls.getYoungWebUrl() + "/titledLink?id=" + linkValue;
    }

    public static String getDefaultPageUrl() {
        // Yields the base with a single '/' appended.
        return HostUrls.getYoungWebUrl() + "/";
    }

    public static String getShopUrl(String shopId) {
        return HostUrls.getYoungWebUrl() + "/shop?shopId=" + shopId;
    }

    public static String getBlankTitlePageUrl() {
        return HostUrls.getYoungWebUrl() + "/blank";
    }

    public static String getDownAppUrl() {
        return HostUrls.getYoungWebUrl() + PathSegmentConstants.AUTHORITY_SHARE_APP;
    }

    public static String getStoreListUrlById(int storeId) {
        // The id is joined directly after the constant's path with no separator, so the constant
        // has to end where the id begins.
        return HostUrls.getYoungWebUrl() + PathSegmentConstants.AUTHORITY_CAR_STORE_ALL_PATH + storeId;
    }

    public static String getStoreListUrlWithInfo(String storeId, String info) {
        // String.format fills the constant's placeholders in order, storeId first and info second;
        // a pattern with more placeholders than arguments throws MissingFormatArgumentException.
        return HostUrls.getYoungWebUrl() + String.format(PathSegmentConstants.AUTHORITY_CAR_STORE_DETAIL_PATH, storeId, info);
    }

    public static String getCarOrderUrl(String customizeProjectIds, String shopCarStyleInfoId) {
        // Same formatting rule, with customizeProjectIds filling the first placeholder and
        // shopCarStyleInfoId the second.
        return HostUrls.getYoungWebUrl() + String.format(PathSegmentConstants.AUTHORITY_CAR_ORDER_CONFIGURE, customizeProjectIds, shopCarStyleInfoId);
    }
}
