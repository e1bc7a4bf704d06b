/*
 * Holds the values a home or vehicle screen shows: display strings that start as the placeholder
 * "--", counters, alpha values, flags and a few status texts. Every setter stores its argument
 * unchanged, with no range, null or format checks. Most fields are also public, so callers can
 * write a field directly or through its setter with the same result. A second set of accessors
 * near the end reads the same fields under other names, so a change to one field shows up under
 * both names.
 */
package app.charge;

public class HomePageData {
    /**
     * Stays at the int default 0 until setState is called, and isOnline treats exactly 0 as
     * online, so a new instance reports online.
     */
    private int state; // 首页状态

    /**
     * The "--" placeholder here and on the other string fields stays until a real value is set;
     * setters also accept null and store it.
     */
    public String plateNumber = "--"; // 车牌号码

    public String averageMileage = "--"; // 平均里程

    public int unreadCount = 0; // 未读消息数量

    /**
     * Stays 0 until set; getLastInfoTime returns this same value.
     */
    public long updateTime; // 更新时间

    /**
     * Also returned by getVehicleState.
     */
    public String location = "--"; // 位置信息

    /**
     * Public with no getter or setter, so it is only read and written as a field.
     */
    public int sortOrder = 0; // 排序顺序

    public String notice = ""; // 通知内容

    public String subtitle = ""; // 副标题

    public String currentMileage = "--"; // 当前里程

    /**
     * This and iconAlpha start fully opaque at 255; their setters store any int, including values
     * outside 0 to 255.
     */
    public int backgroundAlpha = 255; // 背景透明度

    public boolean loaded = false; // 是否已加载

    public boolean refreshing = false; // 是否正在刷新

    public String remainingRange = "--"; // 剩余续航

    public String batteryLevel = "--"; // 电池电量

    public int iconAlpha = 255; // 图标透明度

    /**
     * Also returned by getAcState.
     */
    public String pageTitle = "--"; // 页面标题

    public int badgeCount = 0; // 徽章数量

    /**
     * Starts at 1 rather than the int default 0.
     */
    public int displayMode = 1; // 显示模式

    public String totalMileage = "--"; // 总里程

    /**
     * 设置首页状态
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 设置车牌号
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * 设置电池电量
     */
    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * 设置总里程
     */
    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    /**
     * 设置更新时间
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * 设置刷新状态
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * 设置剩余续航
     */
    public void setRemainingRange(String remainingRange) {
        this.remainingRange = remainingRange;
    }

    /**
     * 设置通知内容
     */
    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * 设置副标题
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置未读消息数量
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 设置位置信息
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * 获取页面标题
     */
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * 获取徽章数量
     */
    public int getBadgeCount() {
        return badgeCount;
    }

    /**
     * 获取当前里程
     */
    public String getCurrentMileage() {
        return currentMileage;
    }

    /**
     * 获取背景透明度
     */
    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    /**
     * 获取图标透明度
     */
    public int getIconAlpha() {
        return iconAlpha;
    }

    /**
     * 获取显示模式
     */
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Getter方法
     */
    public String getAverageMileage() {
        return averageMileage;
    }

    /**
     * 获取首页状态
     */
    public int getState() {
        return state;
    }

    /**
     * 获取车牌号码
     */
    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * 获取电池电量
     */
    public String getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * 获取总里程
     */
    public String getTotalMileage() {
        return totalMileage;
    }

    /**
     * 获取更新时间
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取剩余续航
     */
    public String getRemainingRange() {
        return remainingRange;
    }

    /**
     * 获取副标题
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * 获取未读消息数量
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * 获取位置信息
     */
    public String getLocation() {
        return location;
    }

    /**
     * 检查是否已加载
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 检查是否正在刷新
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * setter
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * 设置徽章数量
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }


    /**
     * 设置加载状态
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 设置当前里程
     */
    public void setCurrentMileage(String currentMileage) {
        this.currentMileage = currentMileage;
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
    }

    /**
     * 设置图标透明度
     */
    public void setIconAlpha(int iconAlpha) {
        this.iconAlpha = iconAlpha;
    }

    /**
     * 设置显示模式
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * toString方法
     */
    @Override
    public String toString() {
        // Only the two mileage fields appear, with currentMileage labelled curMileage; with
        // defaults this gives HomePageData{curMileage='--', totalMileage='--'}.
        return "HomePageData{" +
                "curMileage='" + currentMileage + '\'' +
                ", totalMileage='" + totalMileage + '\'' +
                '}';
    }

    /**
     * 设置平均里程
     */
    public void setAverageMileage(String averageMileage) {
        this.averageMileage = averageMileage;
    }

    /**
     * Like power below, this is public with no getter or setter, so it is only used as a field.
     */
    public int warnCount = 0; // 故障和告警数量

    public int power; // 电量百分比

    /**
     * This and the other private texts below stay null until their setters run; getWarnText,
     * getDescription and getChargeState return them as stored.
     */
    private String faultText; // 故障提示

    private String tipText; // 车况提示

    private boolean showTip;

    private String chargeText; // 充电状态

    private boolean charging;

    public void setFaultText(String faultText) {
        this.faultText = faultText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setChargeText(String chargeText) {
        this.chargeText = chargeText;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    // The car tab's binding reads the values above under these names.
    public boolean isOnline() {
        return state == 0;
    }

    public long getLastInfoTime() {
        return updateTime;
    }

    /**
     * Gives the same value as getState, because both read the one state field.
     */
    public int getStatusCode() {
        return state;
    }

    public String getVehicleState() {
        return location;
    }

    public String getChargeState() {
        return chargeText;
    }

    public String getAcState() {
        return pageTitle;
    }

    /**
     * The current mileage as a number, -1 while it is "--" or not a number.
     */
    public int getMileage() {
        try {
            // parseInt accepts only decimal digits with an optional sign: "120" gives 120, while
            // "12.5", " 120", null or a value past the int range throw and end as -1. A stored
            // "-1" cannot be told apart from that fallback.
            return Integer.parseInt(currentMileage);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getDescription() {
        return tipText;
    }

    public String getWarnText() {
        return faultText;
    }
}
