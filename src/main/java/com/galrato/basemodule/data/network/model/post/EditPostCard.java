/*
 * Bundles a post being edited into one Serializable object: post ID, type, title, channel, content
 * group, a contact card, goods name, number, area and city, a series number, a cover item and a
 * list of image-text items. Every method sets or reads one field, and nothing is derived or
 * validated, so each field stays null until its setter runs. Java serialization also covers the
 * PersonalCard and every PostCardItem held here, so those types must be serializable too.
 */
package com.galrato.basemodule.data.network.model.post;

import com.galrato.basemodule.data.db.entity.PostCardItem;

import java.io.Serializable;
import java.util.List;

public class EditPostCard implements Serializable{
	private Long postId;

	private String postTypeId;
	private String postTitle;
	/**
	 * callingCard and callingCardId are stored independently, so setting one leaves the other
	 * unchanged. PersonalCard keeps its own ID as an Integer, while callingCardId here is a
	 * String.
	 */
	private PersonalCard callingCard;
	private String channelId;//频道id
	private String contentGroupId;

	private String goodStuffName;
	private String goodNum;
	private String goodArea;

	/**
	 * Boxed like postId and series, so it reads as null when unset rather than 0.
	 */
	private Long goodCityId;

	private Integer series;

	private PostCardItem coverImageText;

	/**
	 * Stored by reference in the order given; the cover item is held separately in coverImageText
	 * and is not part of this list.
	 */
	private List<PostCardItem> imgTexts;
    private String callingCardId;

	/**
	 * Leaves every field null.
	 */
	public EditPostCard() {

	}

	public PersonalCard getCallingCard() {
		return callingCard;
	}

	public void setCallingCard(PersonalCard callingCard) {
		this.callingCard = callingCard;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getContentGroupId() {
		return contentGroupId;
	}

	public void setContentGroupId(String contentGroupId) {
		this.contentGroupId = contentGroupId;
	}


	public Long getPostId() {
		return postId;
	}

	public void setPostId(Long postId) {
		this.postId = postId;
	}

	public String getPostTypeId() {
		return postTypeId;
	}

	public void setPostTypeId(String postTypeId) {
		this.postTypeId = postTypeId;
	}

	public String getPostTitle() {
		return postTitle;
	}

	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}


	public String getGoodStuffName() {
		return goodStuffName;
	}

	public void setGoodStuffName(String goodStuffName) {
		this.goodStuffName = goodStuffName;
	}

	public String getGoodNum() {
		return goodNum;
	}

	public void setGoodNum(String goodNum) {
		this.goodNum = goodNum;
	}

	public String getGoodArea() {
		return goodArea;
	}

	public void setGoodArea(String goodArea) {
		this.goodArea = goodArea;
	}

	public Long getGoodCityId() {
		return goodCityId;
	}

	public void setGoodCityId(Long goodCityId) {
		this.goodCityId = goodCityId;
	}

	public Integer getSeries() {
		return series;
	}

	public void setSeries(Integer series) {
		this.series = series;
	}

	public PostCardItem getCoverImageText() {
		return coverImageText;
	}

	public void setCoverImageText(PostCardItem coverImageText) {
		this.coverImageText = coverImageText;
	}

	public List<PostCardItem> getImgTexts() {
		return imgTexts;
	}

	public void setImgTexts(List<PostCardItem> imgTexts) {
		this.imgTexts = imgTexts;
	}

    public void setCallingCardId(String callingCardId) {
        this.callingCardId = callingCardId;
    }

    public String getCallingCardId() {
        return callingCardId;
    }
}
