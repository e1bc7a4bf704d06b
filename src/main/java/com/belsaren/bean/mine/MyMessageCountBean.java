/*
 * Holds ten int counters, each behind a getter and setter whose names keep the field's
 * underscores, such as getAbout_me and setOrder_reminding. No method sums, clamps or derives them,
 * so a total across counters must be computed by the caller. A counter never set reads 0, which
 * cannot be told apart from a real count of zero.
 */
package com.belsaren.bean.mine;

/**
 * 消息数量实体类
 */

public class MyMessageCountBean {

    /**
     * Some fields use underscore names and others single words; the accessor names follow each
     * field name exactly.
     */
    private int about_me;
    private int technician;
    private int praise_collection;
    private int news;
    private int attention;
    private int integral;
    private int comments_responses;
    private int notice;
    private int order_reminding;
    private int engineer;

    public int getAbout_me() {
        return about_me;
    }

    /**
     * Accepts any int, negative included; nothing here keeps counts non-negative.
     */
    public void setAbout_me(int about_me) {
        this.about_me = about_me;
    }

    public int getTechnician() {
        return technician;
    }

    public void setTechnician(int technician) {
        this.technician = technician;
    }

    public int getPraise_collection() {
        return praise_collection;
    }

    public void setPraise_collection(int praise_collection) {
        this.praise_collection = praise_collection;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getComments_responses() {
        return comments_responses;
    }

    public void setComments_responses(int comments_responses) {
        this.comments_responses = comments_responses;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getOrder_reminding() {
        return order_reminding;
    }

    public void setOrder_reminding(int order_reminding) {
        this.order_reminding = order_reminding;
    }

    public int getEngineer() {
        return engineer;
    }

    /**
     * Like every setter here, it overwrites the previous count rather than adding to it.
     */
    public void setEngineer(int engineer) {
        this.engineer = engineer;
    }
}
