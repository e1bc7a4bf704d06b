/*
 * Holds one message entry: scalar ids, flags and a timestamp, jump and related-image data, plus
 * two nested objects, messageContentVo with template Strings and a parameter map, and userBaseInfo
 * with user values. Every member is a plain getter and setter pair, and no method reads one field
 * to compute another. Related values such as the image size or the nested objects are only as
 * consistent as whoever sets them. Both nested types are non-static inner classes, so each of
 * their instances is tied to an instance of the outer class. Unset fields read 0, 0.0 or null.
 */
package com.belsaren.bean.mine;

import java.util.Map;

public class MineMessageCollectionListBean {


    /**
     * pushMessageId is an int while pushMessageLogId is a String; they are separate fields with no
     * link between them.
     */
    private int pushMessageId;
    private String pushMessageLogId;
    private int sendUserId;
    /**
     * sendUserId and receiveUserId are stored independently; nothing here checks that they differ.
     */
    private int receiveUserId;
    /**
     * Kept as an int rather than a boolean, so any int value can be stored; an entry never set
     * reads 0.
     */
    private int readOrNot;
    private int status;
    /**
     * Stored as a long and returned unchanged; it reads 0 until set.
     */
    private long createDate;
    /**
     * awardBigType and awardSmallType are set and read independently; this class enforces no
     * pairing between them.
     */
    private int awardBigType;
    private String awardMessage;
    private int awardSmallType;
    private int skipType;//跳转类型
    private String skipTarget;                      //跳转目标字段 如跳转的页面路由地址（app）

    private String relationImage;                   //关联图片url
    private String relationContent;                 //关联内容
    /**
     * Both dimensions are doubles that default to 0.0. A ratio taken from an unset pair, such as
     * 300.0 / 0.0, gives Infinity rather than throwing, so a caller taking a ratio from them must
     * handle zero itself.
     */
    private double relationImageWidth;               //关联图片宽度
    private double relationImageHeight;              //关联图片高度
    private String messageTypeCode;                 //消息类型编码

    /**
     * Null until setMessageContentVo is called. The getter returns the stored reference, not a
     * copy, so changes made through it are seen by every holder of this bean.
     */
    private MessageContentVoDTO messageContentVo;
    private String templateCode;                    //消息模板编码
    /**
     * Null until set; like messageContentVo, it is returned by reference, so edits through the
     * getter change this bean's copy.
     */
    private UserBaseInfoDTO userBaseInfo;

    public String getMessageTypeCode() {
        return messageTypeCode;
    }

    public void setMessageTypeCode(String messageTypeCode) {
        this.messageTypeCode = messageTypeCode;
    }

    public int getPushMessageId() {
        return pushMessageId;
    }

    public void setPushMessageId(int pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public String getPushMessageLogId() {
        return pushMessageLogId;
    }

    public void setPushMessageLogId(String pushMessageLogId) {
        this.pushMessageLogId = pushMessageLogId;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(int receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public int getReadOrNot() {
        return readOrNot;
    }

    public void setReadOrNot(int readOrNot) {
        this.readOrNot = readOrNot;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getAwardBigType() {
        return awardBigType;
    }

    public void setAwardBigType(int awardBigType) {
        this.awardBigType = awardBigType;
    }

    public String getAwardMessage() {
        return awardMessage;
    }

    public void setAwardMessage(String awardMessage) {
        this.awardMessage = awardMessage;
    }

    public int getAwardSmallType() {
        return awardSmallType;
    }

    public void setAwardSmallType(int awardSmallType) {
        this.awardSmallType = awardSmallType;
    }

    /**
     * Returns the stored int only; no mapping from skipType to skipTarget is performed in this
     * class.
     */
    public int getSkipType() {
        return skipType;
    }
    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipTarget() {
        return skipTarget;
    }
    public void setSkipTarget(String skipTarget) {
        this.skipTarget = skipTarget;
    }

    public String getRelationImage() {
        return relationImage;
    }

    public void setRelationImage(String relationImage) {
        this.relationImage = relationImage;
    }

    public String getRelationContent() {
        return relationContent;
    }

    public void setRelationContent(String relationContent) {
        this.relationContent = relationContent;
    }

    public double getRelationImageWidth() {
        return relationImageWidth;
    }

    public void setRelationImageWidth(double relationImageWidth) {
        this.relationImageWidth = relationImageWidth;
    }

    public double getRelationImageHeight() {
        return relationImageHeight;
    }

    public void setRelationImageHeight(double relationImageHeight) {
        this.relationImageHeight = relationImageHeight;
    }

    public MessageContentVoDTO getMessageContentVo() {
        return messageContentVo;
    }

    public void setMessageContentVo(MessageContentVoDTO messageContentVo) {
        this.messageContentVo = messageContentVo;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public UserBaseInfoDTO getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(UserBaseInfoDTO userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    /**
     * A non-static inner class, so it holds a reference to an enclosing
     * MineMessageCollectionListBean and is created with outer.new MessageContentVoDTO(). It stores
     * template Strings, image Strings and a String-to-String map, and no method here combines
     * them.
     */
    public class MessageContentVoDTO {

        private String headTemplate;
        /**
         * Null until set; both keys and values are Strings.
         */
        private Map<String, String> paramMap;
        private String headImage;
        private String contentTemplate;
        private String endImage;
        private String titleTemplate;
        /**
         * The field and its accessors use this spelling; renaming the field alone would not change
         * getDiscription or setDiscription.
         */
        private String discription;
        private String endTemplate;

        public String getHeadTemplate() {
            return headTemplate;
        }

        public void setHeadTemplate(String headTemplate) {
            this.headTemplate = headTemplate;
        }

        /**
         * Returns the stored map itself, so puts or removes on the returned map change this
         * object's contents too.
         */
        public Map<String, String> getParamMap() {
            return paramMap;
        }

        /**
         * Keeps the given reference rather than a copy; later changes to the caller's map show up
         * here.
         */
        public void setParamMap(Map<String, String> paramMap) {
            this.paramMap = paramMap;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getContentTemplate() {
            return contentTemplate;
        }

        public void setContentTemplate(String contentTemplate) {
            this.contentTemplate = contentTemplate;
        }

        public String getEndImage() {
            return endImage;
        }

        public void setEndImage(String endImage) {
            this.endImage = endImage;
        }

        public String getTitleTemplate() {
            return titleTemplate;
        }

        public void setTitleTemplate(String titleTemplate) {
            this.titleTemplate = titleTemplate;
        }

        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public String getEndTemplate() {
            return endTemplate;
        }

        public void setEndTemplate(String endTemplate) {
            this.endTemplate = endTemplate;
        }
    }

    /**
     * Also a non-static inner class, tied to an outer instance. Its fields are a subset of those
     * in AttentionListBean, with the same names and types. The two types are unrelated, though,
     * and no code here copies values between them.
     */
    public class UserBaseInfoDTO {

        /**
         * An int, so it cannot hold a value above 2147483647; it reads 0 until set.
         */
        private int awardCoin;
        private int checkStatus;
        private int chiefType;
        private int isCarOwner;
        private int isCarUser;
        private int carOwner;
        private int coverImageEdit;
        private int showWorkbench;
        private int showScanCode;
        /**
         * The user identifier is held as a String, matching AttentionListBean's userIdStr.
         */
        private String userIdStr;
        /**
         * The one double in this type; unset, it reads 0.0.
         */
        private double distance;
        private int vehicleApproveStyle;
        private int ypfx;
        private int level;
        private int vehicleApprove;
        private int isClerk;
        private int friendRelation;
        private int dscg;
        private int pullBlackStatus;
        private String nickname;
        private int keeper;
        private int register;
        private int floorHost;
        private int techUser;
        private String photo;
        private int userInfoCompletion;
        private String rankName;
        private int isFriend;
        private int isOptBehaviorLabel;
        private int sex;
        private String signature;
        private int shootVideo;

        public int getAwardCoin() {
            return awardCoin;
        }

        public void setAwardCoin(int awardCoin) {
            this.awardCoin = awardCoin;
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

        public int getCarOwner() {
            return carOwner;
        }

        public void setCarOwner(int carOwner) {
            this.carOwner = carOwner;
        }

        public int getCoverImageEdit() {
            return coverImageEdit;
        }

        public void setCoverImageEdit(int coverImageEdit) {
            this.coverImageEdit = coverImageEdit;
        }

        public int getShowWorkbench() {
            return showWorkbench;
        }

        public void setShowWorkbench(int showWorkbench) {
            this.showWorkbench = showWorkbench;
        }

        public int getShowScanCode() {
            return showScanCode;
        }

        public void setShowScanCode(int showScanCode) {
            this.showScanCode = showScanCode;
        }

        public String getUserIdStr() {
            return userIdStr;
        }

        public void setUserIdStr(String userIdStr) {
            this.userIdStr = userIdStr;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getVehicleApproveStyle() {
            return vehicleApproveStyle;
        }

        public void setVehicleApproveStyle(int vehicleApproveStyle) {
            this.vehicleApproveStyle = vehicleApproveStyle;
        }

        public int getYpfx() {
            return ypfx;
        }

        public void setYpfx(int ypfx) {
            this.ypfx = ypfx;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getVehicleApprove() {
            return vehicleApprove;
        }

        public void setVehicleApprove(int vehicleApprove) {
            this.vehicleApprove = vehicleApprove;
        }

        public int getIsClerk() {
            return isClerk;
        }

        public void setIsClerk(int isClerk) {
            this.isClerk = isClerk;
        }

        public int getFriendRelation() {
            return friendRelation;
        }

        public void setFriendRelation(int friendRelation) {
            this.friendRelation = friendRelation;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getKeeper() {
            return keeper;
        }

        public void setKeeper(int keeper) {
            this.keeper = keeper;
        }

        public int getRegister() {
            return register;
        }

        public void setRegister(int register) {
            this.register = register;
        }

        public int getFloorHost() {
            return floorHost;
        }

        public void setFloorHost(int floorHost) {
            this.floorHost = floorHost;
        }

        public int getTechUser() {
            return techUser;
        }

        public void setTechUser(int techUser) {
            this.techUser = techUser;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getUserInfoCompletion() {
            return userInfoCompletion;
        }

        public void setUserInfoCompletion(int userInfoCompletion) {
            this.userInfoCompletion = userInfoCompletion;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getIsOptBehaviorLabel() {
            return isOptBehaviorLabel;
        }

        public void setIsOptBehaviorLabel(int isOptBehaviorLabel) {
            this.isOptBehaviorLabel = isOptBehaviorLabel;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * The last accessor pair; like all the others in this type, it stores and returns the
         * value without any check.
         */
        public int getShootVideo() {
            return shootVideo;
        }

        public void setShootVideo(int shootVideo) {
            this.shootVideo = shootVideo;
        }
    }
}
