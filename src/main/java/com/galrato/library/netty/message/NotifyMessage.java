/*
 * Read-only push payload: it declares only getters, so each field keeps its default (0 for ints,
 * null for strings) unless filled without this class's own methods.
 */
package com.galrato.library.netty.message;

/**
 * 服务端推送的通知：type 4 弹窗通知，type 5 OTA 状态（url 带状态码），level 3 及以上弹窗处理；
 * 应答时回传 type。
 */
public class NotifyMessage {

    /**
     * type and level are plain ints with no range checks, so any value can arrive.
     */
    private int type;
    private int level;
    private String title;
    private String content;
    private String url;
    private int showErrorLog;
    private String buttonMsg;
    private String androidAction;

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getShowErrorLog() {
        return showErrorLog;
    }

    public String getButtonMsg() {
        return buttonMsg;
    }

    /**
     * Each getter returns the stored field unchanged, null if it was never filled.
     */
    public String getAndroidAction() {
        return androidAction;
    }

}
