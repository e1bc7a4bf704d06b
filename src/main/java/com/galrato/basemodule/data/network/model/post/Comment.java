/*
 * Holds one comment as a Serializable bean, with its ID, target, parent, text, images, floor,
 * praise state, top and accept flags, its author and the user it replies to. Replies nest through
 * subWebComments, a list of the same type, so a comment can root a tree of replies. Every method
 * reads or writes exactly one field. Java serialization also walks user, replyUser and the
 * sub-comment list, so those objects must be serializable as well.
 */
package com.galrato.basemodule.data.network.model.post;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {

	/**
	 * A fixed UID keeps previously serialized comments readable; changing it makes them fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 4915918726925865673L;
	private String commentParentId;
	/**
	 * Boxed and null until set; callers that unbox it to long get a NullPointerException.
	 */
	private Long creationDate;
	private boolean isFromTop;
	private int topStatus;

	public String getCommentParentId() {
		return commentParentId;
	}

	public void setCommentParentId(String commentParentId) {
		this.commentParentId = commentParentId;
	}

	public Long getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Long creationDate) {
		this.creationDate = creationDate;
	}

	public Long getCommentId() {
		return commentId;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public String getCommentTargetId() {
		return commentTargetId;
	}

	public void setCommentTargetId(String commentTargetId) {
		this.commentTargetId = commentTargetId;
	}

	public String getCommentContent() {
		return commentContent;
	}

	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}

	/**
	 * images and imagesArr are separate fields; setting one does not update the other.
	 */
	public String getImages() {
		return images;
	}

	public List<String> getImagesArr() {
		return imagesArr;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public long getPraiseCount() {
		return praiseCount;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}

	public void setPraiseCount(long praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public void setImagesArr(List<String> imagesArr) {
		this.imagesArr = imagesArr;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public Author getUser() {
		return user;
	}

	public void setUser(Author user) {
		this.user = user;
	}

	/**
	 * Null until set, and the setter stores the given list itself, so later changes to that list
	 * show up here.
	 */
	public List<Comment> getSubWebComments() {
		return subWebComments;
	}

	public void setSubWebComments(List<Comment> subWebComments) {
		this.subWebComments = subWebComments;
	}

	private Long commentId;
	private String commentTargetId;
	private String commentContent;
	private String images;
	private int floor;

	/** 被回复的user对象 */
	private User replyUser;
	private String replyUserId;

	private int isPraise;
	private long praiseCount;

	private List<String> imagesArr;


	/**
	 * Typed as Author while replyUser is typed as plain User, so only the comment writer exposes
	 * the dealer and club fields.
	 */
	private Author user;
	private String userId;
	private List<Comment> subWebComments;
	public User getReplyUser() {
		return replyUser;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setReplyUser(User replyUser) {
		this.replyUser = replyUser;
	}

	public String getReplyUserId() {
		return replyUserId;
	}

	public void setReplyUserId(String replyUserId) {
		this.replyUserId = replyUserId;
	}


	/**
	 * The accessor pair names the bean property fromTop while the field is isFromTop, so tools
	 * that bind by field and those that bind by property see different names.
	 */
	public void setFromTop(boolean isFromTop) {
		this.isFromTop = isFromTop;
	}
	public boolean isFromTop() {
		return isFromTop;
	}
	public int getTopStatus() {
		return topStatus;
	}
	public void setTopStatus(int topStatus) {
		this.topStatus = topStatus;
	}

	/**
	 * 是否采纳
	 */
	private int accept;

	public int getAccept() {
		return accept;
	}

	public void setAccept(int accept) {
		this.accept = accept;
	}
}
