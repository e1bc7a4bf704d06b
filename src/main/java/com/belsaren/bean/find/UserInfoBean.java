/*
 * Holds a user's profile, account, certification, social and role data as one mutable bean whose
 * instance accessors only read and write their own fields. A single static field, with its static
 * getter and setter, is shared by every instance and by code that never creates one, so it acts as
 * process-wide state rather than per-user data. Numeric codes such as status, sex or user type are
 * stored as raw ints without range checks; their meanings appear only in the field comments. When
 * not set, primitive fields default to 0 or false and boxed ones to null.
 */
package com.belsaren.bean.find;

/**
 * 用户信息
 */
public class UserInfoBean {

    /**
     * access_token
     */
    private String accessToken;

    /**
     * 车认证，车型id
     */
    private long approveCarTypeId;

    /**
     * 车认证，车型名称
     */
    private String approveCarTypeName;

    /**
     * 实名认证，姓名
     */
    private String approveRealName;
    /**
     * 用户身份
     */
    private int attrType;
    /**
     * Plain int with no documented values. setAudit accepts any integer, and an unset bean reads
     * 0.
     */
    private int audit;
    /*
     * 上次登录的前一个页面
     */
    private static String sLoginPreviousActivity;
    /**
     * 用户信用分
     */
    private int authGrade;
    /**
     * 用户金币数
     */
    private int awardCoin;
    /**
     * 用户金币余额
     */
    private int balance;
    /**
     * 品牌大V的使用领域
     */
    private String bigVDesc;
    /**
     * 品牌大V的标签
     */
    private String bigVLabels;

    /**
     * Birthday is stored as the text received; it is not parsed or validated here.
     */
    private String birthdayStr;
    /**
     * 车型id
     */
    private long carTypeId;
    /**
     * 车型
     */
    private String carTypeStr;
    /**
     * 1:基础，2:银牌，3:金牌，4普通，5代理，6渠道
     */
    private int channelRoleId;
    /**
     * 审核状态： 0：未审核，1：待审核，2：已审核
     */
    private int checkStatus;
    /**
     * ChiefType：当final chiefType=2分公司站长值守，=1普通城市站长值守，=0管理员。-1用户状态异常
     */
    private int chiefType;
    /**
     * 城市ID
     */
    private long cityId;
    /**
     * 城市
     */
    private String cityStr;
    /**
     * 收藏数量
     */
    private int collectPostCount;
    /**
     * 圈子数量
     */
    private int communityCount;
    /**
     * 用户背景头像
     */
    private String coverImage;
    /**
     * 用户背景头像编辑状态
     */
    private int coverImageEdit;
    /**
     * 创建时间
     */
    private Long creationDate;
    /**
     * 客服类型,0:非客服,1:售前客服,2:售后客服
     */
    private int customerServiceType;
    /**
     * 距离
     */
    private double distance;
    /**
     * 有无上门取送车记录
     */
    private Integer dscg;
    /**
     * 教育程度
     */
    private String education;
    /**
     * 1：是，0：否
     */
    private int friendRelation;
    /**
     * 好友数量
     */
    private int friendsCount;
    /**
     * 行业
     */
    private String industry;
    /**
     * 难易程度 相差天数
     */
    private Integer insuranceDiffdays;
    /**
     * pb_Interest 的集合
     */
    private String interest;
    /**
     * 1：邀请中，2：未完善信息，3：完善完信息，4：已加入，5：拒绝，6：编辑
     */
    private int invitedStatus;
    /**
     * isAdmin 是否是管理员（总后台）
     */
    private boolean isAdmin;
    /**
     * 是否是车主
     */
    private int isCarOwner;
    /**
     * 是否是车友
     */
    private int isCarUser;
    /**
     * 是否被关注
     */
    private boolean isCheck;
    /**
     * 关注状态：0：无关系，1：关注，2：互相关注
     */
    private int isFriend;
    /**
     * 客服类型：客服转入售后
     */
    private int isShopSales;
    /**
     * 等级
     */
    private int level;
    /**
     * 难易程度 相差天数
     */
    private Integer maintainDiffdays;
    /**
     * 车主渠道服务ID
     */
    private Long memberChannelId;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 合伙人等级 1:代理，2:经理 3:总经理 4:联合创始人
     */
    private int partnerLevel;
    /**
     * 城市合伙人等级图标
     */
    private String partnerLevelIcon;
    /**
     * 密码
     */
    private String password;
    /**
     * 头像
     */
    private String photo;
    /**
     * 小车钱包，多少金额
     */
    private int pocketMoney;
    /**
     * 帖子数量
     */
    private int postCount;
    /**
     * 省份
     */
    private String provinceStr;
    /**
     * 段位名称
     */
    private String rankName;
    /**
     * 性别 0：女，1：男
     */
    private int sex;
    /**
     * 是否允许摄像
     */
    private int shootVideo;
    /**
     * 应用工作台展示隐藏   1 展示  0 隐藏
     */
    private Integer showWorkbench;
    /**
     * 签名
     */
    private String signature;
    /**
     * 验证码
     */
    private String smsCode;
    /**
     * 用户状态 0：正常，1：禁用，2：删除
     */
    private int status;
    /***
     * 用来判断是否是技工
     * 1是
     * 2不是
     */
    private int techUser;
    /**
     * token
     */
    private String token;
    /**
     * 用户Id
     */
    private String userId;
    /**
     * 社区拼接用户Id  便于K W S 查询 前缀 u
     */
    private String userIdStr;
    /**
     * 用户信息详情完成度百分比: 10-100
     */
    private Integer userInfoCompletion;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户编号
     */
    private String userNo;
    /**
     * 用户类型 1：PC，2：APP，3：系统
     */
    private int userType;
    /**
     * 车辆认证：0-默认，1-邀请，2-已认证，3-未过审，4-解绑，5-管理员，6-管理员解绑
     */
    private int vehicleApproveStyle;
    /**
     * 0-未开始，1-审核中，2-已通过，3-未通过
     */
    private int ypfx;

    /**
     * Static, so there is one value for the whole class rather than one per user. It starts as
     * null and stays until a caller replaces it through setsLoginPreviousActivity.
     */
    public static String getsLoginPreviousActivity() {
        return sLoginPreviousActivity;
    }

    /**
     * Overwrites the single shared value, so a later call replaces what an earlier caller stored,
     * whichever UserInfoBean instance that caller was working with.
     */
    public static void setsLoginPreviousActivity(String sLoginPreviousActivity) {
        UserInfoBean.sLoginPreviousActivity = sLoginPreviousActivity;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Primitive long, so with no certified car type this returns 0, while the matching name getter
     * returns null.
     */
    public long getApproveCarTypeId() {
        return approveCarTypeId;
    }

    public String getApproveCarTypeName() {
        return approveCarTypeName;
    }

    public String getApproveRealName() {
        return approveRealName;
    }

    public int getAttrType() {
        return attrType;
    }

    public int getAudit() {
        return audit;
    }

    public int getAuthGrade() {
        return authGrade;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public int getBalance() {
        return balance;
    }

    public String getBigVDesc() {
        return bigVDesc;
    }

    public String getBigVLabels() {
        return bigVLabels;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    /**
     * Separate from approveCarTypeId. The two car type ids are stored and set independently, and
     * nothing here keeps them equal.
     */
    public long getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeStr() {
        return carTypeStr;
    }

    /**
     * Listed roles run from 1 to 6, so the unset default 0 is not one of them.
     */
    public int getChannelRoleId() {
        return channelRoleId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    /**
     * 0 is both the default of an unset int and one of the listed codes, so an unset bean reads as
     * that listed case.
     */
    public int getChiefType() {
        return chiefType;
    }

    public long getCityId() {
        return cityId;
    }

    /**
     * The city text and cityId are separate fields; setting one does not update the other.
     */
    public String getCityStr() {
        return cityStr;
    }

    /**
     * Same counter name as in UserActiveInfoBean, but held here as int, so values copied from that
     * bean need a null check before unboxing.
     */
    public int getCollectPostCount() {
        return collectPostCount;
    }

    public int getCommunityCount() {
        return communityCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getCoverImageEdit() {
        return coverImageEdit;
    }

    /**
     * Boxed Long, null when never set. Unboxing it to long in that case throws
     * NullPointerException.
     */
    public Long getCreationDate() {
        return creationDate;
    }

    /**
     * 0 is both the int default and the listed non-service value.
     */
    public int getCustomerServiceType() {
        return customerServiceType;
    }

    /**
     * A double with no unit recorded in this class. It defaults to 0.0 when unset.
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Integer rather than int, so null means absent. Compare with equals, or unbox only after a
     * null check.
     */
    public Integer getDscg() {
        return dscg;
    }

    public String getEducation() {
        return education;
    }

    public int getFriendRelation() {
        return friendRelation;
    }

    /**
     * Primitive count, 0 when unset, unlike the Integer fansCount and friendsCount in
     * UserActiveInfoBean, which read null.
     */
    public int getFriendsCount() {
        return friendsCount;
    }

    public String getIndustry() {
        return industry;
    }

    /**
     * Boxed like maintainDiffdays, so either one may be null independently of the other.
     */
    public Integer getInsuranceDiffdays() {
        return insuranceDiffdays;
    }

    public String getInterest() {
        return interest;
    }

    /**
     * Listed codes start at 1, so 0 means the value was never set or was set to 0.
     */
    public int getInvitedStatus() {
        return invitedStatus;
    }

    /**
     * Returns int, not boolean. With this getter name the JavaBeans property is isCarOwner,
     * whereas for the boolean isAdmin field the property is admin.
     */
    public int getIsCarOwner() {
        return isCarOwner;
    }

    public int getIsCarUser() {
        return isCarUser;
    }

    /**
     * Returns the int relation code. friendRelation is a separate int field that this class does
     * not keep in step with it.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public int getIsShopSales() {
        return isShopSales;
    }

    public int getLevel() {
        return level;
    }

    public Integer getMaintainDiffdays() {
        return maintainDiffdays;
    }

    /**
     * Boxed Long, so null when absent, while cityId and carTypeId are primitive longs that read 0.
     */
    public Long getMemberChannelId() {
        return memberChannelId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Listed levels start at 1, so a default of 0 is none of them.
     */
    public int getPartnerLevel() {
        return partnerLevel;
    }

    public String getPartnerLevelIcon() {
        return partnerLevelIcon;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * An int amount; no unit or scale is recorded in this class.
     */
    public int getPocketMoney() {
        return pocketMoney;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public String getRankName() {
        return rankName;
    }

    /**
     * 0 is a listed code as well as the int default, so a bean whose sex was never set reads as
     * the 0 case.
     */
    public int getSex() {
        return sex;
    }

    public int getShootVideo() {
        return shootVideo;
    }

    /**
     * Boxed, so besides the two listed values it may also be null when not set.
     */
    public Integer getShowWorkbench() {
        return showWorkbench;
    }

    public String getSignature() {
        return signature;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * Likewise, 0 is both the default and the first listed status, so an unset bean reads as that
     * status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * The listed values are 1 and 2; 0 is the int default and is not one of them.
     */
    public int getTechUser() {
        return techUser;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the String id as stored. userIdStr is a separate field that this class never derives
     * from it, so both must be set.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    /**
     * Boxed, so null when unset. The 10-100 range in the field comment is not enforced by
     * setUserInfoCompletion.
     */
    public Integer getUserInfoCompletion() {
        return userInfoCompletion;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * Raw code with listed values 1 to 3; the unset default 0 is none of them.
     */
    public int getUserType() {
        return userType;
    }

    public int getVehicleApproveStyle() {
        return vehicleApproveStyle;
    }

    public int getYpfx() {
        return ypfx;
    }

    /**
     * With the is prefix on a boolean, JavaBeans naming maps this getter and setAdmin to a
     * property named admin, not isAdmin. This matters to tools that bind by property name.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Same naming pattern: isCheck and setCheck form a property named check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Assigns the field without this. That works because the parameter is named admin and does not
     * shadow isAdmin.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setApproveCarTypeId(long approveCarTypeId) {
        this.approveCarTypeId = approveCarTypeId;
    }

    public void setApproveCarTypeName(String approveCarTypeName) {
        this.approveCarTypeName = approveCarTypeName;
    }

    public void setApproveRealName(String approveRealName) {
        this.approveRealName = approveRealName;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public void setAuthGrade(int authGrade) {
        this.authGrade = authGrade;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    /**
     * Stores any int, including negative values. Nothing here ties balance to awardCoin or
     * pocketMoney.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBigVDesc(String bigVDesc) {
        this.bigVDesc = bigVDesc;
    }

    public void setBigVLabels(String bigVLabels) {
        this.bigVLabels = bigVLabels;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public void setCarTypeId(long carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setCarTypeStr(String carTypeStr) {
        this.carTypeStr = carTypeStr;
    }

    public void setChannelRoleId(int channelRoleId) {
        this.channelRoleId = channelRoleId;
    }

    /**
     * Same unqualified assignment as setAdmin; the parameter name check differs from the field
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setChiefType(int chiefType) {
        this.chiefType = chiefType;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public void setCollectPostCount(int collectPostCount) {
        this.collectPostCount = collectPostCount;
    }

    public void setCommunityCount(int communityCount) {
        this.communityCount = communityCount;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCoverImageEdit(int coverImageEdit) {
        this.coverImageEdit = coverImageEdit;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerServiceType(int customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDscg(Integer dscg) {
        this.dscg = dscg;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFriendRelation(int friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInsuranceDiffdays(Integer insuranceDiffdays) {
        this.insuranceDiffdays = insuranceDiffdays;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInvitedStatus(int invitedStatus) {
        this.invitedStatus = invitedStatus;
    }

    public void setIsCarOwner(int isCarOwner) {
        this.isCarOwner = isCarOwner;
    }

    public void setIsCarUser(int isCarUser) {
        this.isCarUser = isCarUser;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsShopSales(int isShopSales) {
        this.isShopSales = isShopSales;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaintainDiffdays(Integer maintainDiffdays) {
        this.maintainDiffdays = maintainDiffdays;
    }

    public void setMemberChannelId(Long memberChannelId) {
        this.memberChannelId = memberChannelId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Takes the raw level code. partnerLevelIcon is set separately and is not updated when the
     * level changes.
     */
    public void setPartnerLevel(int partnerLevel) {
        this.partnerLevel = partnerLevel;
    }

    public void setPartnerLevelIcon(String partnerLevelIcon) {
        this.partnerLevelIcon = partnerLevelIcon;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPocketMoney(int pocketMoney) {
        this.pocketMoney = pocketMoney;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShootVideo(int shootVideo) {
        this.shootVideo = shootVideo;
    }

    public void setShowWorkbench(Integer showWorkbench) {
        this.showWorkbench = showWorkbench;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechUser(int techUser) {
        this.techUser = techUser;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    public void setUserInfoCompletion(Integer userInfoCompletion) {
        this.userInfoCompletion = userInfoCompletion;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Accepts any int; values outside the listed 0 to 6 are stored unchanged.
     */
    public void setVehicleApproveStyle(int vehicleApproveStyle) {
        this.vehicleApproveStyle = vehicleApproveStyle;
    }

    /**
     * Stores the raw int as given, like the other status codes in this class.
     */
    public void setYpfx(int ypfx) {
        this.ypfx = ypfx;
    }
}
