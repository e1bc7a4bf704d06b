/*
 * Holds a flat record of user-related values: mostly int flags, plus a few Strings, long
 * timestamps and one double distance, each in a private field behind a plain getter and setter. No
 * method validates, converts or links fields. A setter stores its argument as given and the
 * matching getter returns it unchanged, so callers may set and read fields in any order. A field
 * never set reads as its Java default: 0 for int and long, 0.0 for distance and null for each
 * String. A caller cannot tell that default apart from a stored zero or null.
 */
package com.belsaren.bean.mine;

public class AttentionListBean {

    /**
     * Declared apart from the other fields but handled the same way; as an int it cannot hold a
     * value above 2147483647.
     */
    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    /**
     * Accepts any int, negative ones included, with no range check.
     */
    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    /**
     * The identifier is kept as a String here while userNo is a separate int; setting one leaves
     * the other unchanged.
     */
    private String userIdStr;
    private String nickname;
    private String signature;
    private int sex;
    /**
     * birthday as a long and birthdayStr as a String are stored independently, so nothing keeps
     * the text in step with the number; a caller that updates one must update the other itself.
     */
    private long birthday;
    private String birthdayStr;
    /**
     * carOwner and isCarOwner are two distinct int fields with their own accessors; writing
     * carOwner does not affect isCarOwner, and reading the other one returns whatever was last set
     * there, or 0.
     */
    private int carOwner;
    private int keeper;
    private int techUser;
    private int userType;
    private int status;
    private String deviceImei;
    /**
     * Stored as a long like the other timestamps here (birthday, createDate, lastModifyDate,
     * creationDate), and reads 0 until set.
     */
    private long firstLoginDate;
    private String encodeMobile;
    private int userNo;
    private int level;
    /**
     * The only double in the class; unset, it reads 0.0, the same as a genuine zero distance.
     */
    private double distance;
    private String photo;
    private String coverImage;
    private int coverImageEdit;
    private int isOptBehaviorLabel;
    /**
     * createDate and creationDate are separate long fields with separate accessors; neither is
     * derived from the other.
     */
    private long createDate;
    private long lastModifyDate;
    private int register;
    /**
     * isFriend and friendRelation are both ints stored independently; no code here keeps them
     * consistent with each other.
     */
    private int isFriend;
    private int friendRelation;
    private int isClerk;
    private int showWorkbench;
    private int shootVideo;
    private int dscg;
    private int pullBlackStatus;
    private int channelInfoId;
    private int isCarOwner;
    private int isCarUser;
    private int showScanCode;
    private int roleId;
    private int floorHost;
    private int vehicleApprove;
    private int vehicleApproveStyle;
    private int userInfoCompletion;
    private String userName;
    private int checkStatus;
    private int chiefType;
    private int ypfx;
    private long creationDate;
    /**
     * Declared last but given the first accessor pair below; the order of accessors has no effect
     * on behaviour.
     */
    private String rankName;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getUserIdStr() {
        return userIdStr;
    }

    public void setUserIdStr(String userIdStr) {
        this.userIdStr = userIdStr;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    /**
     * Takes any long, negative values included; birthdayStr is not recomputed from it.
     */
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public int getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(int carOwner) {
        this.carOwner = carOwner;
    }

    public int getKeeper() {
        return keeper;
    }

    public void setKeeper(int keeper) {
        this.keeper = keeper;
    }

    public int getTechUser() {
        return techUser;
    }

    public void setTechUser(int techUser) {
        this.techUser = techUser;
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

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public long getFirstLoginDate() {
        return firstLoginDate;
    }

    public void setFirstLoginDate(long firstLoginDate) {
        this.firstLoginDate = firstLoginDate;
    }

    public String getEncodeMobile() {
        return encodeMobile;
    }

    public void setEncodeMobile(String encodeMobile) {
        this.encodeMobile = encodeMobile;
    }

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the stored double exactly, with no rounding or unit conversion applied.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getCoverImageEdit() {
        return coverImageEdit;
    }

    public void setCoverImageEdit(int coverImageEdit) {
        this.coverImageEdit = coverImageEdit;
    }

    public int getIsOptBehaviorLabel() {
        return isOptBehaviorLabel;
    }

    public void setIsOptBehaviorLabel(int isOptBehaviorLabel) {
        this.isOptBehaviorLabel = isOptBehaviorLabel;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(long lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getFriendRelation() {
        return friendRelation;
    }

    public void setFriendRelation(int friendRelation) {
        this.friendRelation = friendRelation;
    }

    public int getIsClerk() {
        return isClerk;
    }

    public void setIsClerk(int isClerk) {
        this.isClerk = isClerk;
    }

    public int getShowWorkbench() {
        return showWorkbench;
    }

    public void setShowWorkbench(int showWorkbench) {
        this.showWorkbench = showWorkbench;
    }

    public int getShootVideo() {
        return shootVideo;
    }

    public void setShootVideo(int shootVideo) {
        this.shootVideo = shootVideo;
    }

    public int getDscg() {
        return dscg;
    }

    public void setDscg(int dscg) {
        this.dscg = dscg;
    }

    public int getPullBlackStatus() {
        return pullBlackStatus;
    }

    public void setPullBlackStatus(int pullBlackStatus) {
        this.pullBlackStatus = pullBlackStatus;
    }

    public int getChannelInfoId() {
        return channelInfoId;
    }

    public void setChannelInfoId(int channelInfoId) {
        this.channelInfoId = channelInfoId;
    }

    public int getIsCarOwner() {
        return isCarOwner;
    }

    public void setIsCarOwner(int isCarOwner) {
        this.isCarOwner = isCarOwner;
    }

    public int getIsCarUser() {
        return isCarUser;
    }

    public void setIsCarUser(int isCarUser) {
        this.isCarUser = isCarUser;
    }

    public int getShowScanCode() {
        return showScanCode;
    }

    public void setShowScanCode(int showScanCode) {
        this.showScanCode = showScanCode;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getFloorHost() {
        return floorHost;
    }

    public void setFloorHost(int floorHost) {
        this.floorHost = floorHost;
    }

    public int getVehicleApprove() {
        return vehicleApprove;
    }

    public void setVehicleApprove(int vehicleApprove) {
        this.vehicleApprove = vehicleApprove;
    }

    public int getVehicleApproveStyle() {
        return vehicleApproveStyle;
    }

    public void setVehicleApproveStyle(int vehicleApproveStyle) {
        this.vehicleApproveStyle = vehicleApproveStyle;
    }

    public int getUserInfoCompletion() {
        return userInfoCompletion;
    }

    public void setUserInfoCompletion(int userInfoCompletion) {
        this.userInfoCompletion = userInfoCompletion;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getChiefType() {
        return chiefType;
    }

    public void setChiefType(int chiefType) {
        this.chiefType = chiefType;
    }

    public int getYpfx() {
        return ypfx;
    }

    public void setYpfx(int ypfx) {
        this.ypfx = ypfx;
    }

    public long getCreationDate() {
        return creationDate;
    }

    /**
     * Writes only creationDate; createDate keeps whatever value it already had.
     */
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }
}
