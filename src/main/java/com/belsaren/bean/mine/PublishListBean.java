/*
 * Mutable record with one private field per value and one getter/setter pair per field, each
 * reading or writing its field directly. There is no validation, no derived value and no rule
 * linking one field to another. Instances start from the implicit no-argument constructor and are
 * filled through setters, so any field never set reads as 0 for numbers and null for strings.
 * Since equals and hashCode are not overridden, two instances holding equal values still compare
 * unequal.
 */
package com.belsaren.bean.mine;

public class PublishListBean {

    /**
     * String fields such as this one start as null and stay null until their setter runs, so a
     * reader that calls string methods on a getter's result must check for null first.
     */
    private String coverImage;
    /**
     * Stored as a primitive int, so a value never set and an explicit 0 read back the same; this
     * field cannot mark a value as absent.
     */
    private int coverImageEdit;
    private int channelInfoId;
    private int sex;
    /**
     * userIdStr and userNo (an int, further down) are set independently; neither is derived from
     * the other here.
     */
    private String userIdStr;
    /**
     * Kept as a raw long with no unit conversion or formatting in this class; it reads as 0 until
     * set.
     */
    private long firstLoginDate;
    private int checkStatus;
    private int ypfx;
    private int register;
    private String rankName;
    private int level;
    private int vehicleApproveStyle;
    private int keeper;
    /**
     * isCarUser, isCarOwner and carOwner are three separate int fields with nothing tying them
     * together, so setting one leaves the others unchanged.
     */
    private int isCarUser;
    private String userName;
    private int vehicleApprove;
    /**
     * isFriend and friendRelation are likewise stored independently, and this class enforces no
     * relation between their values.
     */
    private int isFriend;
    private String nickname;
    private int floorHost;
    private int shootVideo;
    private int showScanCode;
    private int techUser;
    private String deviceImei;
    private int userNo;
    private long birthday;
    /**
     * createDate and creationDate (next line) are separate fields with separate setters; nothing
     * copies one into the other, so they can disagree and readers should pick one consistently.
     */
    private long createDate;
    private long creationDate;
    private int dscg;
    /**
     * birthdayStr is not computed from the long birthday field; each has its own setter, so
     * updating one leaves the other stale unless the caller sets both.
     */
    private String birthdayStr;
    private int roleId;
    private int isOptBehaviorLabel;
    private int friendRelation;
    private int userInfoCompletion;
    private int showWorkbench;
    private int isCarOwner;
    private int awardCoin;
    private long lastModifyDate;
    private String photo;
    private String encodeMobile;
    private int pullBlackStatus;
    private int carOwner;
    private int chiefType;
    private int userType;
    private int status;
    private int isClerk;

    /**
     * Returns the stored reference as is; String is immutable, so callers holding it cannot alter
     * this object's state through it.
     */
    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Accepts any value, including null or an empty string, with no trimming or checks; the last
     * call wins.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getCoverImageEdit() {
        return coverImageEdit;
    }

    public void setCoverImageEdit(int coverImageEdit) {
        this.coverImageEdit = coverImageEdit;
    }

    public int getChannelInfoId() {
        return channelInfoId;
    }

    public void setChannelInfoId(int channelInfoId) {
        this.channelInfoId = channelInfoId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    public long getFirstLoginDate() {
        return firstLoginDate;
    }

    public void setFirstLoginDate(long firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getYpfx() {
        return ypfx;
    }

    public void setYpfx(int ypfx) {
        this.ypfx = ypfx;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVehicleApproveStyle() {
        return vehicleApproveStyle;
    }

    public void setVehicleApproveStyle(int vehicleApproveStyle) {
        this.vehicleApproveStyle = vehicleApproveStyle;
    }

    public int getKeeper() {
        return keeper;
    }

    public void setKeeper(int keeper) {
        this.keeper = keeper;
    }

    public int getIsCarUser() {
        return isCarUser;
    }

    public void setIsCarUser(int isCarUser) {
        this.isCarUser = isCarUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVehicleApprove() {
        return vehicleApprove;
    }

    public void setVehicleApprove(int vehicleApprove) {
        this.vehicleApprove = vehicleApprove;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getFloorHost() {
        return floorHost;
    }

    public void setFloorHost(int floorHost) {
        this.floorHost = floorHost;
    }

    public int getShootVideo() {
        return shootVideo;
    }

    public void setShootVideo(int shootVideo) {
        this.shootVideo = shootVideo;
    }

    public int getShowScanCode() {
        return showScanCode;
    }

    public void setShowScanCode(int showScanCode) {
        this.showScanCode = showScanCode;
    }

    public int getTechUser() {
        return techUser;
    }

    public void setTechUser(int techUser) {
        this.techUser = techUser;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public int getDscg() {
        return dscg;
    }

    public void setDscg(int dscg) {
        this.dscg = dscg;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getIsOptBehaviorLabel() {
        return isOptBehaviorLabel;
    }

    public void setIsOptBehaviorLabel(int isOptBehaviorLabel) {
        this.isOptBehaviorLabel = isOptBehaviorLabel;
    }

    public int getFriendRelation() {
        return friendRelation;
    }

    public void setFriendRelation(int friendRelation) {
        this.friendRelation = friendRelation;
    }

    public int getUserInfoCompletion() {
        return userInfoCompletion;
    }

    public void setUserInfoCompletion(int userInfoCompletion) {
        this.userInfoCompletion = userInfoCompletion;
    }

    public int getShowWorkbench() {
        return showWorkbench;
    }

    public void setShowWorkbench(int showWorkbench) {
        this.showWorkbench = showWorkbench;
    }

    public int getIsCarOwner() {
        return isCarOwner;
    }

    public void setIsCarOwner(int isCarOwner) {
        this.isCarOwner = isCarOwner;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEncodeMobile() {
        return encodeMobile;
    }

    public void setEncodeMobile(String encodeMobile) {
        this.encodeMobile = encodeMobile;
    }

    public int getPullBlackStatus() {
        return pullBlackStatus;
    }

    public void setPullBlackStatus(int pullBlackStatus) {
        this.pullBlackStatus = pullBlackStatus;
    }

    public int getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(int carOwner) {
        this.carOwner = carOwner;
    }

    public int getChiefType() {
        return chiefType;
    }

    public void setChiefType(int chiefType) {
        this.chiefType = chiefType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsClerk() {
        return isClerk;
    }

    /**
     * Like every other setter here, overwrites the field with no range check, so any int,
     * including a negative one, is accepted.
     */
    public void setIsClerk(int isClerk) {
        this.isClerk = isClerk;
    }
}
