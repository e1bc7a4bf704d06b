/*
 * Holds one forum post as parsed by the network layer, along with the constant tables that its
 * integer and string codes are compared against. Identity is the post id alone: equals and
 * hashCode look at nothing else, so two cards with the same id collapse in sets and maps even when
 * their counts or text differ. Many getters turn a null wrapper into 0, 0.0 or an empty string,
 * while plain getters pass null through. A few helpers derive values, such as parsing the type id,
 * joining the text fragments and checking for video types.
 */
package com.galrato.basemodule.data.network.model.post;

import com.galrato.basemodule.data.db.entity.PostCardItem;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so that a whole card can be written out, for example into a bundle or a
 * stream. That only succeeds when every object it holds in a non-transient field, such as the
 * author, reward users, image-text items, labels and comments, is serializable too, because Java
 * serialization includes all of them.
 */
public class PostCard implements Serializable {
    /**
     * Integer codes for the kind of post. postTypeId stores one of these as a string, and
     * getPostTypeIdOrNegative turns that string back into a number so it can be compared against
     * these values.
     */
    public static class PostType {
        public static final int IMAGE_TEXT = 0;
        public static final int QUESTION = 1;
        public static final int ASK_TECHNICIAN = 2;
        public static final int ASK_SOPHISTICATED_DRIVER = 3;
        public static final int CAR_BUYING_EXPERIENCE = 4;
        public static final int SHORT_VIDEO = 5;
        public static final int VIDEO_POST = 6;
        public static final int SIGN_IN = 7;
        public static final int TOPIC = 8;
        public static final int VOTE = 9;
        public static final int QUESTIONNAIRE = 10; //问卷
        public static final int AUTHOR_EXAMINATION_PAPER = 11; // 作者试卷
        public static final int OFFICIAL_COURSE = 12; //官方课程
        public static final int ARTICLE = 13; // 文章
        /**
         * Codes from 30 upward sit in a separate range from the content kinds 0 to 13, so a check
         * against one range never matches a value from the other.
         */
        @Deprecated
        public static final int EDIT_CAR_BUYING_POST_CARD = 30;
        public static final int EDIT_POST_CARD = 31;
        public static final int EDIT_TOPIC = 32;
        @Deprecated
        public static final int ASK_ENGINEER = 33;
    }

    /**
     * Values that getSeries is compared against. Because getSeries reports an unset series as 0, a
     * card with no series never matches any of these three codes.
     */
    public static class PostSeries {
        public static final int PEOPLE_CAR_LIFE = 1;
        public static final int CAR_FORUM = 2;
        public static final int GOODS_EXCHANGE = 3;

    }

    /**
     * Mixes string values with one int. The strings are text keys and values, while
     * SORT_TYPE_HOT_QUESTIONS is a number to compare with an int, not with the SORT_TYPE string.
     */
    public static class QAType {
        public static final String TECHNICIAN = "tech";
        public static final String NORMAL_QUESTION = "channel";
        public static final String SORT_TYPE = "sort_type";
        public static final String SOPHISTICATED_DRIVER = "driver";
        public static final int SORT_TYPE_HOT_QUESTIONS = 1;
    }

    /**
     * 帖子状态：已删除的帖子
     */
    public static final int POST_STATUS_DELETED = 0;
    /**
     * 帖子状态：正常帖子
     */
    public static final int POST_STATUS_NORMAL = 1;

    /**
     * This is the only input to equals and hashCode. Changing it after the card has been put in a
     * HashSet or used as a HashMap key leaves the card filed under its old hash, so later lookups
     * for it miss.
     */
    private String postId;

    private String contentGroupId;

    private String contentGroupName;

    private String channelId;

    private String channelName;

    private int channelClass;

    private Author author;
    private Long creationDate;
    private Long lastModifyedDate;
    private String userId;
    private String title;
    private String postTitle;

    /**
     * Compared with POST_STATUS_DELETED (0) and POST_STATUS_NORMAL (1). An int field defaults to
     * 0, so a card whose status was never set reads as deleted.
     */
    private int status;
    private int isPraise;
    private int isAccept;

    private int isPublic;
    private int isReward;
    private Integer showReward;
    private String postTypeId;
    private String postText;
    /**
     * Text fragments of the body. getContentString joins them, and a null array gives an empty
     * string rather than an exception.
     */
    private String[] texts = null;
    //存储图片地址
    private String[] images = null;
    private String Images;
    private int postPraiseCount;
    private int postCommentCount;
    private int postForwardCount;
    private Long topDate;
    private int isTop;
    private String postRemark;
    private List<User> rewardUsers;
    private String rewardId;
    private String locationName;
    private String locationDetail;
    /**
     * Boxed, so an absent coordinate stays null here. The getters still return 0.0 in that case,
     * so through them a caller cannot tell a missing coordinate from a real value of 0.0.
     */
    private Double latitude;
    private Double longitude;
    private int isFavorite;
    private int chiefType;
    private int checkState;

    private List<PostCardItem> imgTexts;

    private String goodStuffName;
    private String operatorUserId;
    private int operationValue;
    private int isRecommend;
    private Long topicId;
    private String topicName;
    private String goodArea;
    private String goodNum;
    /**
     * Primitive, unlike the boxed ids around it, so an absent value reads as 0 and never as null.
     */
    private long forwardPostId;
    private Long goodCityId;
    private String operaType;
    private Long localColumnId;
    private String labelName;
    private Long labelId;
    private Long channelInfoId;
    private String channelInfoName;
    private String postLabelIds;

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this card.
     * It is null when no labels were set.
     */
    public List<PostLabel> getLabels() {
        return labels;
    }

    private List<PostLabel> labels;

    /**
     * Passes null through unchanged, unlike the getters that substitute an empty string.
     */
    public String getLocalColumnName() {
        return localColumnName;
    }

    private String localColumnName;

    private int rewardValue;
    private int rewardCount;
    private int postShowCount;

    private int postAuthorCommentCount;

    private int iAdopt;
    private int isElite;

    private Long pubPostDate;
    private String postOperateTitle;

    private int postShareCount;
    private String callingCardId;
    private PersonalCard callingCard;
    private PostShareAward postShareAward;
    /**
     * These defaults of 1 apply whenever a card is constructed. A card built by hand, or left
     * unset by the parser, therefore reports 1 for all three fields, not 0.
     */
    private int techType = 1;
    private int mileage = 1;
    private int drivingHabit = 1;
    private String vinCode;
    private String carTypeStr;
    private String carTypeId;
    private Integer series;
    private Long voteExpireTime;
    private Integer voteRewardType;
    private Integer votePartinNum;
    private Integer voteRewardValue;
    private Integer postCollectCount;

    private Long topExpireDate;

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * Returns this so it can be chained with the other card-returning setters, such as
     * setApplyReject and setKeeper. Most setters in this class return void and cannot be chained.
     */
    public PostCard setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
        return this;
    }

    public String getApplyReject() {
        return applyReject;
    }

    public PostCard setApplyReject(String applyReject) {
        this.applyReject = applyReject;
        return this;
    }

    private int applyStatus;
    private String applyReject;
    /**
     * Codes for applyStatus. The field defaults to 0, which matches none of these three, so an
     * untouched card is neither pending, passed nor rejected.
     */
    public static final int VIDEO_POST_APPLY_STATUS_PENDING = 1;
    public static final int VIDEO_POST_APPLY_STATUS_PASS = 2;
    public static final int VIDEO_POST_APPLY_STATUS_REJECTED = 3;

    private int keeper;
    private int prosecutionUncheck;
    private String problemTypeDesc;

    public String getPostLabelIds() {
        return postLabelIds;
    }

    public void setPostLabelIds(String postLabelIds) {
        this.postLabelIds = postLabelIds;
    }

    /**
     * Decides equality by postId alone. Two cards with the same id are equal whatever their other
     * fields hold, and two cards that both have a null id are also equal. getClass is compared
     * instead of using instanceof, so a subclass instance never equals a plain PostCard, even with
     * the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PostCard other = (PostCard) o;
        if (this.getPostId() == null) {
            return other.getPostId() == null;
        } else {
            return this.getPostId().equals(other.getPostId());
        }
    }

    /**
     * Agrees with equals: equal ids give equal hashes. A null id hashes to 0, matching every other
     * card with a null id.
     */
    @Override
    public int hashCode() {
        return getPostId() == null ? 0 : getPostId().hashCode();
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getContentGroupId() {
        return contentGroupId;
    }

    public void setContentGroupId(String contentGroupId) {
        this.contentGroupId = contentGroupId;
    }

    /**
     * Returns an empty string instead of null, so the result can be shown or concatenated without
     * a null check. getChannelName and getTitle nearby do not do this.
     */
    public String getContentGroupName() {
        return contentGroupName == null ? "" : contentGroupName;
    }

    public void setContentGroupName(String contentGroupName) {
        this.contentGroupName = contentGroupName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelClass() {
        return channelClass;
    }

    public void setChannelClass(int channelClass) {
        this.channelClass = channelClass;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Long creationDate) {
        this.creationDate = creationDate;
    }

    public long getCreationDateOrZero() {
        return pubPostDate == null ? 0 : pubPostDate;
    }

    /**
     * The boxed result is never null. When the field is unset, the literal 0 is widened to long
     * and boxed, so callers can unbox it freely. getTopDate, getTopExpireDate and getChannelInfoId
     * follow the same pattern.
     */
    public Long getLastModifyedDate() {
        return lastModifyedDate == null ? 0 : lastModifyedDate;
    }

    public void setLastModifyedDate(Long lastModifyedDate) {
        this.lastModifyedDate = lastModifyedDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    /**
     * Integer.parseInt throws NumberFormatException both for null and for text that is not a whole
     * number. That exception is caught here and turned into -1 after the stack trace is printed.
     * For example, "6" gives 6, while "abc" or null gives -1. A stored "-1" also gives -1, so that
     * result cannot be told apart from a failed parse. Both type checks in this class go through
     * this method.
     */
    public int getPostTypeIdOrNegative() {
        try {
            return Integer.parseInt(postTypeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public String getPostText() {
        return postText;
    }

    public void setPostText(String postText) {
        this.postText = postText;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String[] getTexts() {
        return texts;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * Joins the fragments with a single space between neighbours and none at either end, so
     * {"a","b","c"} becomes "a b c". A null array gives "", and so does an empty array, because
     * the loop never runs. A null element is appended by StringBuilder as the four letters "null".
     */
    public String getContentString() {
        if (texts == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                stringBuilder.append(' ');//添加间隔
            }
            stringBuilder.append(texts[i]);
        }
        return stringBuilder.toString();
    }

    public int getPostPraiseCount() {
        return postPraiseCount;
    }

    public void setPostPraiseCount(int postPraiseCount) {
        this.postPraiseCount = postPraiseCount;
    }

    public int getPostCommentCount() {
        return postCommentCount;
    }

    public void setPostCommentCount(int postCommentCount) {
        this.postCommentCount = postCommentCount;
    }

    public int getPostForwardCount() {
        return postForwardCount;
    }

    public void setPostForwardCount(int postForwardCount) {
        this.postForwardCount = postForwardCount;
    }

    public Long getTopDate() {
        return topDate == null ? 0 : topDate;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    /**
     * A plain flag with no link to the content fields. A card whose texts and images are all empty
     * still reports false until setEmptyCard(true) is called, and setting it clears nothing.
     */
    public boolean isEmptyCard() {
        return isEmptyCard;
    }

    public void setEmptyCard(boolean emptyCard) {
        isEmptyCard = emptyCard;
    }

    private boolean isEmptyCard;

    public String getPostRemark() {
        return postRemark;
    }

    public void setPostRemark(String postRemark) {
        this.postRemark = postRemark;
    }

    public List<User> getRewardUsers() {
        return rewardUsers;
    }

    public void setRewardUsers(List<User> rewardUsers) {
        this.rewardUsers = rewardUsers;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getLocationName() {
        return locationName == null ? "" : locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationDetail() {
        return locationDetail == null ? "" : locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public Double getLatitude() {
        return latitude == null ? 0.0 : latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude == null ? 0.0 : longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isCollect) {
        this.isFavorite = isCollect;
    }

    public int getChiefType() {
        return chiefType;
    }

    public void setChiefType(int chiefType) {
        this.chiefType = chiefType;
    }

    public int getKeeper() {
        return keeper;
    }

    public PostCard setKeeper(int keeper) {
        this.keeper = keeper;
        return this;
    }

    public List<PostCardItem> getImgTexts() {
        return imgTexts;
    }

    public void setImgTexts(List<PostCardItem> imgTexts) {
        this.imgTexts = imgTexts;
    }

    public String getGoodStuffName() {
        return goodStuffName == null ? "" : goodStuffName;
    }

    public void setGoodStuffName(String goodStuffName) {
        this.goodStuffName = goodStuffName;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public int getOperationValue() {
        return operationValue;
    }

    public void setOperationValue(int operationValue) {
        this.operationValue = operationValue;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public Long getTopicId() {
        return topicId;
    }

    /**
     * Returns a primitive long that is 0 when no topic id is set, whereas getTopicId returns null
     * in that case. Use this one where the value is unboxed or compared with ==.
     */
    public long getTopicIdOrZero() {
        return topicId == null ? 0 : topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getGoodArea() {
        return goodArea == null ? "" : goodArea;
    }

    public void setGoodArea(String goodArea) {
        this.goodArea = goodArea;
    }

    public String getGoodNum() {
        return goodNum == null ? "" : goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public long getForwardPostId() {
        return forwardPostId;
    }

    public void setForwardPostId(long forwardPostId) {
        this.forwardPostId = forwardPostId;
    }

    public Long getGoodCityId() {
        return goodCityId;
    }

    public void setGoodCityId(Long goodCityId) {
        this.goodCityId = goodCityId;
    }

    public String getOperaType() {
        return operaType;
    }

    public void setOperaType(String operaType) {
        this.operaType = operaType;
    }

    public Long getLocalColumnId() {
        return localColumnId;
    }

    public void setLocalColumnId(Long localColumnId) {
        this.localColumnId = localColumnId;
    }

    /**
     * Same approach as getTopicIdOrZero: an unset local column id becomes 0, while
     * getLocalColumnId above returns the raw, possibly null, value.
     */
    public long getLocalColumnIdOrZero() {
        return localColumnId == null ? 0 : localColumnId;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getLabelIdOrZero() {
        return labelId == null ? 0 : labelId;
    }

    public Long getChannelInfoId() {
        return channelInfoId == null ? 0 : channelInfoId;
    }

    public void setChannelInfoId(Long channelInfoId) {
        this.channelInfoId = channelInfoId;
    }

    public String getChannelInfoName() {
        return channelInfoName == null ? "" : channelInfoName;
    }

    public void setChannelInfoName(String channelInfoName) {
        this.channelInfoName = channelInfoName;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getPostShowCount() {
        return postShowCount;
    }

    public void setPostShowCount(int postShowCount) {
        this.postShowCount = postShowCount;
    }

    public int getPostAuthorCommentCount() {
        return postAuthorCommentCount;
    }

    public void setPostAuthorCommentCount(int postAuthorCommentCount) {
        this.postAuthorCommentCount = postAuthorCommentCount;
    }

    public int getiAdopt() {
        return iAdopt;
    }

    public void setiAdopt(int iAdopt) {
        this.iAdopt = iAdopt;
    }

    public int getIsElite() {
        return isElite;
    }

    public void setIsElite(int isElite) {
        this.isElite = isElite;
    }

    public void setPubPostDate(Long pubPostDate) {
        this.pubPostDate = pubPostDate;
    }

    public String getPostOperateTitle() {
        return postOperateTitle;
    }

    public void setPostOperateTitle(String postOperateTitle) {
        this.postOperateTitle = postOperateTitle;
    }

    public String getProblemTypeDesc() {
        return problemTypeDesc;
    }

    public void setProblemTypeDesc(String problemTypeDesc) {
        this.problemTypeDesc = problemTypeDesc;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    /**
     * Reports an unset value as 0, so the boxed return is never null. getSeries uses the same
     * pattern.
     */
    public Integer getShowReward() {
        return showReward == null ? 0 : showReward;
    }

    public void setShowReward(Integer showReward) {
        this.showReward = showReward;
    }

    public int getPostShareCount() {
        return postShareCount;
    }

    public void setPostShareCount(int postShareCount) {
        this.postShareCount = postShareCount;
    }

    public String getCallingCardId() {
        return callingCardId;
    }

    public void setCallingCardId(String callingCardId) {
        this.callingCardId = callingCardId;
    }

    public PersonalCard getCallingCard() {
        return callingCard;
    }

    public void setCallingCard(PersonalCard callingCard) {
        this.callingCard = callingCard;
    }

    public PostShareAward getPostShareAward() {
        return postShareAward;
    }

    public void setPostShareAward(PostShareAward postShareAward) {
        this.postShareAward = postShareAward;
    }

    public int getTechType() {
        return techType;
    }

    public void setTechType(int techType) {
        this.techType = techType;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public int getDrivingHabit() {
        return drivingHabit;
    }

    public void setDrivingHabit(int drivingHabit) {
        this.drivingHabit = drivingHabit;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getCarTypeStr() {
        return carTypeStr;
    }

    public void setCarTypeStr(String carTypeStr) {
        this.carTypeStr = carTypeStr;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }


    public Integer getSeries() {
        return series == null ? 0 : series;
    }

    public void setSeries(Integer series) {
        this.series = series;
    }

    /**
     * Every vote getter with the OrZero suffix substitutes 0 for an unset value.
     * getVoteRewardTypeOrZero returns a boxed Integer while the others return primitives, but none
     * of them returns null.
     */
    public long getVoteExpireTimeOrZero() {
        return voteExpireTime == null ? 0 : voteExpireTime;
    }

    /**
     * Returns this so the vote fields can be set in one chain, for example
     * card.setVoteExpireTime(t).setVotePartinNum(n).setVoteRewardValue(v). setVoteRewardType
     * returns void and must be called on its own.
     */
    public PostCard setVoteExpireTime(Long voteExpireTime) {
        this.voteExpireTime = voteExpireTime;
        return this;
    }

    public int getVotePartinNumOrZero() {
        return votePartinNum == null ? 0 : votePartinNum;
    }

    public PostCard setVotePartinNum(Integer votePartinNum) {
        this.votePartinNum = votePartinNum;
        return this;
    }

    public Integer getVoteRewardTypeOrZero() {
        return voteRewardType == null ? 0 : voteRewardType;
    }

    public void setVoteRewardType(Integer voteRewardType) {
        this.voteRewardType = voteRewardType;
    }

    public int getVoteRewardValueOrZero() {
        return voteRewardValue == null ? 0 : voteRewardValue;
    }

    public PostCard setVoteRewardValue(Integer voteRewardValue) {
        this.voteRewardValue = voteRewardValue;
        return this;
    }

    public int getProsecutionUncheck() {
        return prosecutionUncheck;
    }

    public void setProsecutionUncheck(int prosecutionUncheck) {
        this.prosecutionUncheck = prosecutionUncheck;
    }

    /**
     * Unlike most counts here, this one is boxed and passed through unchanged, so it is null when
     * the value was absent. Unboxing it directly into an int would then throw
     * NullPointerException.
     */
    public Integer getPostCollectCount() {
        return postCollectCount;
    }

    public void setPostCollectCount(Integer postCollectCount) {
        this.postCollectCount = postCollectCount;
    }

    public Long getTopExpireDate() {
        return topExpireDate == null ? 0 : topExpireDate;
    }

    public void setTopExpireDate(Long topExpireDate) {
        this.topExpireDate = topExpireDate;
    }

    public List<ColumnPostCardItem> getColumnCoverImages() {
        return columnCoverImages;
    }

    public void setColumnCoverImages(List<ColumnPostCardItem> columnCoverImages) {
        this.columnCoverImages = columnCoverImages;
    }

    private List<ColumnPostCardItem> columnCoverImages;

    public PostCardItem getCoverImageText() {
        return coverImageText;
    }

    public void setCoverImageText(PostCardItem coverImageText) {
        this.coverImageText = coverImageText;
    }

    private PostCardItem coverImageText;


    public String getCoverImage() {
        return coverImage;
    }

    private String coverImage;

    /**
     * 本地状态，判断是否已读
     */
    private Integer localHasRead;

    /**
     * Read state kept on the device, with an unset flag reading as 0. The setter takes a primitive
     * int, so once the flag is set it cannot be cleared back to null through this class.
     */
    public Integer getLocalHasRead() {
        return localHasRead == null ? 0 : localHasRead;
    }

    public void setLocalHasRead(int localHasRead) {
        this.localHasRead = localHasRead;
    }

    /**
     * True only when the parsed type id is 12, the same value as PostType.OFFICIAL_COURSE. A
     * missing or non-numeric id parses to -1 and so gives false.
     */
    public boolean showSeeAuthorOnly() {
        return getPostTypeIdOrNegative() == 12;
    }

    /**
     * Award record for sharing a post, kept inside the card. Its own Serializable marker is what
     * lets the outer card be serialized while holding one. Every field is primitive, so absent
     * values read as 0 rather than null.
     */
    public static class PostShareAward implements Serializable{
        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getIsAward() {
            return isAward;
        }

        public void setIsAward(int isAward) {
            this.isAward = isAward;
        }

        public long getLastModifyedDate() {
            return lastModifyedDate;
        }

        public void setLastModifyedDate(long lastModifyedDate) {
            this.lastModifyedDate = lastModifyedDate;
        }

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public int getPostShareAwardId() {
            return postShareAwardId;
        }

        public void setPostShareAwardId(int postShareAwardId) {
            this.postShareAwardId = postShareAwardId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserRole() {
            return userRole;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        public int getWxReadPerson() {
            return wxReadPerson;
        }

        public void setWxReadPerson(int wxReadPerson) {
            this.wxReadPerson = wxReadPerson;
        }

        private int coin;
        private long creationDate;
        private int isAward;
        private long lastModifyedDate;
        /**
         * Held as an int, while the outer card keeps its post id as a String, so comparing the two
         * needs a conversion.
         */
        private int postId;
        private int postShareAwardId;
        private int status;
        private int userRole;
        private int wxReadPerson;
    }

    /**
     * Pairs each reward type id with its coin amount: REWARD_0 is id 0 with 0 coins, REWARD_10 is
     * id 1 with 10, REWARD_30 is id 2 with 30, and REWARD_60 is id 3 with 60. The ids currently
     * equal ordinal(), but getTypeId returns the stored value and stays correct if the constants
     * are reordered.
     */
    public enum RewardType {
        REWARD_0(0, 0),
        REWARD_10(1, 10),
        REWARD_30(2, 30),
        REWARD_60(3, 60);

        private final int mTypeId;
        private final int mGoldCoin;

        RewardType(int typeId, int goldCoin) {
            mTypeId = typeId;
            mGoldCoin = goldCoin;
        }

        public int getGoldCoin() {
            return mGoldCoin;
        }

        public int getTypeId() {
            return mTypeId;
        }
    }

    public Comment getAcceptComment() {
        return acceptComment;
    }

    public void setAcceptComment(Comment acceptComment) {
        this.acceptComment = acceptComment;
    }

    private Comment acceptComment;

    public Comment getTopComment() {
        return topComment;
    }

    private Comment topComment;
    /**
     * A boolean kept apart from the int isTop field. Neither setter updates the other, so the two
     * can disagree.
     */
    private boolean isTopOrPub;

    public boolean isTopOrPub() {
        return isTopOrPub;
    }

    public void setTopOrPub(boolean topOrPub) {
        isTopOrPub = topOrPub;
    }

    /**
     * Parses the type id, widens it to long, and compares it with SHORT_VIDEO (5) and VIDEO_POST
     * (6). Any other type gives false, and so does a missing or non-numeric id, which parses to
     * -1.
     */
    public boolean isVideoPost() {
        long typeId = this.getPostTypeIdOrNegative();
        return typeId == PostType.SHORT_VIDEO || typeId == PostType.VIDEO_POST;
    }
}
