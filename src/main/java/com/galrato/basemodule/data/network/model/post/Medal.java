/*
 * Holds a medal's name, start and end date strings and type. It declares no accessors.
 */
package com.galrato.basemodule.data.network.model.post;

public class Medal {
	/***
	 * 勋章名称
	 */
	private String medal_name;
	/***
	 * 勋章开始时间
	 */
	private String start_date;
	/***
	 * 勋章结束时间
	 */
	private String end_date;

	/***
	 * 勋章类型
	 */
	private int medalType;
}
