/*
 * Holds one account's profile as a mutable, serializable object. It covers identity and login
 * credentials, profile text and images, counters, follow and block codes, certification state,
 * medals and labels, and nested experience info. Most members are plain getters and setters. A few
 * getters turn a missing value into a default: "" for nickname and photo, 0 for dscg, the
 * workbench flag and the creation date, and a fixed text for the signature. The id is kept both
 * raw and Base64-encoded, and setUserIdStr keeps the two paired by decoding. Two static fields
 * hold values shared by every instance in the process.
 */
package com.galrato.basemodule.data.network.model.post;

import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-static, non-transient field, including password, token and
 * smsCode. Every referenced object at runtime (the medal list, the label map, the experience info)
 * must also be serializable, or writing fails with NotSerializableException.
 */
public class User implements Serializable {
    /**
     * Keep this unchanged so that User data serialized earlier still loads; a new value makes it
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8305515919770156342L;

    /**
     * Static, so one value is shared by all User objects and is not written by serialization. It
     * lasts only as long as the process.
     */
    private static String sLoginPreviousActivity;
    /**
     * Can be changed only through setsUserInstance, since the field is private. Being static, it
     * is not part of any serialized User and starts as null in a new process.
     */
    private static User sUserInstance = null;

    /**
     * getUserId returns this plain id first. setUserIdStr overwrites it with the decoded form of
     * the encoded id.
     */
    private String userId;  // 唯一ID,登录后获取
    /**
     * Base64 form of the id. getUserId decodes it only when the plain userId is null.
     */
    private String userIdStr;
    /**
     * toString prints this as *** when it is set, never in clear.
     */
    private String token;   // Token,登录后获取

    private String photo;   // 头像URL
    private String coverImage;   // 封面图片URL

    private String userName;  // 用户名
    private String nickname;  // 昵称
    private String userNo;
    private int sex;      // 性别

    private String mobile;    // 手机号码
    /**
     * Masked as *** in toString, like the token.
     */
    private String password;  // 密码
    private String smsCode;   // 验证码
    private int status;
    private int coverImageEdit;
    /**
     * Boxed, so null means absent, and the getter returns that null unchanged.
     */
    private Integer userInfoCompletion;  // 用户信息完整度
    private String bigVLabels;  // 大V 等级标签
    private int level;
    private int isCarUser;
    private int isCarOwner;
    private int ypfx;
    private double distance;
    private String birthdayStr;
    private long carTypeId;
    private String carTypeStr;
    private long cityId;
    private String cityStr;
    private String provinceStr;
    private int audit;
    private int authGrade;
    private String approveRealName;
    private long approveCarTypeId;
    private String approveCarTypeName;
    private int checkStatus;
    private int attentionDisplayStatus;
    /**
     * The nested class User.friendRelation declares constants with the same four values.
     */
    private int friendRelation;   // 关注关系枚举:0:无关注;1:你关注他;2:他关注你;3:互相关注
    private int pullBlackRelationStatus;  // 拉黑关系, 见 BlockStatus
    private int userType;
    private int attrType;
    private int isFriend;

    private int communityCount;
    private int postCount;
    private int collectPostCount;
    private String signature;    //  用户的签名

    private String bigVDesc;   // 大V 描述
    private String rankName;  // 称号
    private int friendsCount;
    private int awardCoin;    // 金币数量
    private int balance;  //碎钞数量

    /**
     * Boxed, so callers of getMemberChannelId must handle null.
     */
    private Long memberChannelId;  // 推广渠道用户id
    /**
     * 认证的方式
     */
    private int vehicleApproveStyle;

    private int invitedStatus;

    private String partnerLevelIcon;    // 服务商等级小图标
    private int partnerLevel;   // 服务商等级
    private int isShopSales; //是否是商城的销售商品的服务商

    // 会员标签与勋章
    public int medalCount;
    /**
     * setMedals stores the given list itself, and getMedals returns that same object, so changing
     * the list outside this class changes this User.
     */
    private List<Medal> medals;   //已经获得的会员标签
    /**
     * There is a getter but no setter in this class, so the map is filled only through
     * deserialization or other field-level population. The getter hands out the same map object.
     */
    private Map<String, UserLabel> labelMap;
    /**
     * This field is public and also has a getter and setter; all of these routes read or write the
     * same field.
     */
    public int isOptBehaviorLabel;    //是否是运营行为标签 1是，0不是

    private int cancellation;   //注销状态
    private int pocketMoney;    //零花钱金额
    private int chiefType;  // 是否有服务经理身份
    private boolean isAdmin; // 是否是管理员

    private int techUser; // 技师
    /**
     * Boxed, but getDscg turns null into 0, so callers never see null.
     */
    private Integer dscg;
    /**
     * Read through getShowWorkbenchOrZero, which maps null to 0; this class has no setter for it.
     */
    private Integer showWorkbench;

    private int shootVideo; // 是否有发布短视频权限

    private int customerServiceType;

    /**
     * This field is public as well as reachable through its getter and setter, and it may be null.
     */
    public UserExperienceInfo userExperienceInfo;  // 用户经验信息

    /**
     * Boxed; getInsuranceDiffdays returns null when the value is absent, and unboxing that null
     * throws.
     */
    private Integer insuranceDiffdays;//车险剩余时间
    private Integer maintainDiffdays;//保养剩余时间

    /**
     * Exposed as isCheck() and setCheck(), following bean naming for boolean fields.
     */
    private boolean isCheck;
    private int channelRoleId;

    // 黑名单枚举
    public static class BlockStatus {
        //无关系（即你没拉黑对方，对方也没拉黑你）
        public final static int STATUS_NONE = 0;
        //你拉黑其他人
        public final static int STATUS_BLOCKED_OTHER = 1;
        //其他人拉黑你
        public final static int STATUS_BLOCKED_YOU = 2;
        //互相拉黑
        public final static int STATUS_BLOCKED_MUTUAL = 3;
    }

    //用户认证相关
    public static class checkStatusMethod {
        public static final int AUTH_BY_ID = 0;
        public static final int AUTH_BY_VIN = 1;
    }

    public static class checkStatusFlag {
        public static final int USER_AUTH_UN_AUTH = 0;
        public static final int USER_AUTH_GOING_AUTH = 1;
        public static final int USER_AUTH_PASS_AUTH = 2;
        public static final int USER_AUTH_FAILED_AUTH = 3;
    }

    /**
     * A nested class and a field can both be called friendRelation, because Java keeps type names
     * and variable names apart; User.friendRelation.X refers to this class.
     */
    public static class friendRelation {
        /*
        * 关注枚举
        */
        public final static int ATTENTION_NONE = 0;
        public final static int ATTENTION_OTHER = 1;
        public final static int ATTENTION_YOU = 2;
        public final static int MUTUAL_ATTENTION = 3;
    }

    /**
     * Boxed; getCreationDateOrZero unboxes it with 0 as the fallback.
     */
    private Long creationDate;

    /**
     * Leaves every field at its default: null for references, 0 for numbers and false for
     * booleans.
     */
    public User() {
    }

    /**
     * Decodes the text's bytes, taken in the platform default charset, with Base64.DEFAULT and
     * builds a String in the same charset. For example, "MTIzNDU=" gives "12345". Null input
     * returns null, and input with bad Base64 padding makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decodeBase64(String userIdStr) {
        if (userIdStr != null) {
            byte[] b = userIdStr.getBytes();
            return new String(Base64.decode(b, Base64.DEFAULT));
        }
        return null;
    }


    /**
     * Base64.DEFAULT adds a trailing newline, so "12345" becomes "MTIzNDU=\n". Compare encoded ids
     * only with values produced the same way, or trim them first; null returns null.
     */
    public static String encodeBase64(String userId) {
        if (userId != null) {
            return Base64.encodeToString(userId.getBytes(), Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Returns the process-wide value; it is null until a caller sets it.
     */
    public static String getLoginPreviousActivity() {
        return sLoginPreviousActivity;
    }

    public static void setLoginPreviousActivity(String loginPreviousActivity) {
        sLoginPreviousActivity = loginPreviousActivity;
    }

    /**
     * Replaces the process-wide instance for every caller; passing null clears it.
     */
    public static void setsUserInstance(User sUserInstance) {
        User.sUserInstance = sUserInstance;
    }

    public long getApproveCarTypeId() {
        return approveCarTypeId;
    }

    public String getApproveCarTypeName() {
        return approveCarTypeName;
    }

    public String getApproveRealName() {
        return approveRealName;
    }

    public int getAttentionDisplayStatus() {
        return attentionDisplayStatus;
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

    public int getCancellation() {
        return cancellation;
    }

    public long getCarTypeId() {
        return carTypeId;
    }

    public String getCarTypeStr() {
        return carTypeStr;
    }

    public int getChannelRoleId() {
        return channelRoleId;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getChiefType() {
        return chiefType;
    }

    public long getCityId() {
        return cityId;
    }

    public String getCityStr() {
        return cityStr;
    }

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
     * Unboxes creationDate with 0 as the fallback, so a missing date and a real 0 look the same.
     */
    public long getCreationDateOrZero() {
        return creationDate == null ? 0 : creationDate;
    }

    public int getCustomerServiceType() {
        return customerServiceType;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Declared to return Integer, but it never returns null, because a null dscg becomes 0.
     */
    public Integer getDscg() {
        return dscg == null ? 0 : dscg;
    }

    public int getFriendRelation() {
        return friendRelation;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public Integer getInsuranceDiffdays() {
        return insuranceDiffdays;
    }

    public int getInvitedStatus() {
        return invitedStatus;
    }

    public int getIsCarOwner() {
        return isCarOwner;
    }

    public int getIsCarUser() {
        return isCarUser;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public int getIsOptBehaviorLabel() {
        return isOptBehaviorLabel;
    }

    public int getIsShopSales() {
        return isShopSales;
    }

    public Map<String, UserLabel> getLabelMap() {
        return labelMap;
    }

    public int getLevel() {
        return level;
    }

    public Integer getMaintainDiffdays() {
        return maintainDiffdays;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    public Long getMemberChannelId() {
        return memberChannelId;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this always returns a non-null string; a
     * missing nickname and an empty one both come back as "".
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public int getPartnerLevel() {
        return partnerLevel;
    }

    public String getPartnerLevelIcon() {
        return partnerLevelIcon;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Same fallback as getNickname: a null or empty photo becomes "".
     */
    public String getPhoto() {
        return TextUtils.isEmpty(photo) ? "" : photo;
    }

    public int getPocketMoney() {
        return pocketMoney;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public int getPullBlackRelationStatus() {
        return pullBlackRelationStatus;
    }

    public String getRankName() {
        return rankName;
    }

    public int getSex() {
        return sex;
    }

    public int getShootVideo() {
        return shootVideo;
    }

    /**
     * Unboxes showWorkbench with 0 as the fallback.
     */
    public int getShowWorkbenchOrZero() {
        return showWorkbench == null ? 0 : showWorkbench;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Uses a fixed built-in text when signature is null or empty. getSignature returns the raw
     * value, which may be null.
     */
    public String getSignatureOrDefault() {
        return TextUtils.isEmpty(signature) ? "TA\u4ec0\u4e48\u90fd\u6ca1\u6709\u586b\u5199" : signature;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getStatus() {
        return status;
    }

    public int getTechUser() {
        return techUser;
    }

    public String getToken() {
        return token;
    }

    public UserExperienceInfo getUserExperienceInfo() {
        return userExperienceInfo;
    }

    /**
     * Returns the plain userId if it is set. Otherwise it decodes userIdStr on every call, with no
     * caching, and returns null if both are null. After setUserId, the two fields can disagree,
     * and the plain value wins.
     */
    @Deprecated
    public String getUserId() {
        if (this.userId != null) {
            return userId;
        } else if (userIdStr != null) {
            return decodeBase64(userIdStr);
        }
        return null;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public Integer getUserInfoCompletion() {
        return userInfoCompletion;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getUserType() {
        return userType;
    }

    public int getVehicleApproveStyle() {
        return vehicleApproveStyle;
    }

    public int getYpfx() {
        return ypfx;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isCheck() {
        return isCheck;
    }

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

    public void setAttentionDisplayStatus(int attentionDisplayStatus) {
        this.attentionDisplayStatus = attentionDisplayStatus;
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

    public void setCancellation(int cancellation) {
        this.cancellation = cancellation;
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

    /**
     * Returns this so calls can be chained; every other setter in this class returns void.
     */
    public User setCoverImageEdit(int coverImageEdit) {
        this.coverImageEdit = coverImageEdit;
        return this;
    }

    public void setCustomerServiceType(int customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFriendRelation(int friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setInsuranceDiffdays(Integer insuranceDiffdays) {
        this.insuranceDiffdays = insuranceDiffdays;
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

    public void setIsOptBehaviorLabel(int isOptBehaviorLabel) {
        this.isOptBehaviorLabel = isOptBehaviorLabel;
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

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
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

    public void setPullBlackRelationStatus(int pullBlackRelationStatus) {
        this.pullBlackRelationStatus = pullBlackRelationStatus;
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

    public void setUserExperienceInfo(UserExperienceInfo userExperienceInfo) {
        this.userExperienceInfo = userExperienceInfo;
    }

    /**
     * Sets only the plain id; userIdStr keeps its old value, so the two can stop matching.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The order matters here. userIdStr is stored before decoding, so if decoding throws,
     * userIdStr already holds the new value while userId keeps its previous one. Passing null
     * clears both fields.
     */
    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
        this.userId = decodeBase64(userIdStr);
    }

    public void setUserInfoCompletion(Integer userInfoCompletion) {
        this.userInfoCompletion = userInfoCompletion;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVehicleApproveStyle(int vehicleApproveStyle) {
        this.vehicleApproveStyle = vehicleApproveStyle;
    }

    public void setYpfx(int ypfx) {
        this.ypfx = ypfx;
    }


    /**
     * Appends chosen fields to Object's class@hash text. Password and token print as *** when set
     * and null when absent, while userId, photo and userName print as stored.
     */
    @Override
    public String toString() {
        return super.toString() + String.format("{uid:%s, password:%s, token:%s, avatarUrl:%s, username:%s}",
                userId, password == null ? null : "***", token == null ? null : "***", photo, userName);
    }

    /**
     * Sets only these four fields; all others keep their defaults, as with the no-arg constructor.
     */
    public User(String photo, int isCarUser, int techUser, int customerServiceType) {
        this.photo = photo;
        this.isCarUser = isCarUser;
        this.techUser = techUser;
        this.customerServiceType = customerServiceType;
    }

    /**
     * Private and returns a constant name, so the result never varies.
     */
    private static String getFilePath() {
        return "user2info";
    }
}
