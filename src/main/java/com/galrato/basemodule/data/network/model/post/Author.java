/*
 * Carries the profile of a post's author on top of what it inherits from User: dealer and
 * technical dealer names and IDs, car club name, description and channel ID, and the integers
 * floorHost and keeper. The class declares no setters; only floorHost is public and can be written
 * from outside.
 */
package com.galrato.basemodule.data.network.model.post;

public class Author extends User {

	public int getKeeper() {
		return keeper;
	}

	public int floorHost;

	private int keeper;

	/** 车友馆名称 */
	private String dealerName;
	/** 车友馆ID */
	private String dealerId;

	/** 技术车友馆ID */
	private String techDealerId;
	/** 技术车友馆名称 */
	private String techDealerName;

	/** 主编类型 3:副主编 1:主编 */
	public static final int CHIEF_TYPE_CHIEF = 1;
	/**
	 * These are plain constants; nothing in this class stores or checks a chief type against them.
	 */
	public static final int CHIEF_TYPE_SECONDARY_CHIEF = 3;

	/** 车友会名称 */
	private String carClubName;
	/** 车友会简介 */
	private String carClubDesc;
	/** 车友会ID */
	private Long carClubChannelId;


	/**
	 * Boxed Long, so it returns null when no car club channel was set.
	 */
	public Long getCarClubChannelId() {
		return carClubChannelId;
	}

	public String getTechDealerId() {
		return techDealerId;
	}

	public String getTechDealerName() {
		return techDealerName;
	}
	public int getFloorHost() {
		return floorHost;
	}

	public String getDealerName() {
		return dealerName;
	}

	public String getCarClubName() {
		return carClubName;
	}

	public String getCarClubDesc() {
		return carClubDesc;
	}

	public String getDealerId() {
		return dealerId;
	}

}
