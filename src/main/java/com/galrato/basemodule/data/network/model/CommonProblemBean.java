/*
 * Holds one entry of a problem list: a theme, a description, a solution text, an int id, and
 * create and update times. It is a plain holder with getters and setters and no logic.
 */
package com.galrato.basemodule.data.network.model;

public class CommonProblemBean {

    private String commonDescription;
    private String commonTheme;
    /**
     * Both timestamps are Strings, so no format is enforced here; sorting or comparing them needs
     * parsing by the caller.
     */
    private String createTime;
    private int id;
    private String solution;
    private String updateTime;

    public String getCommonDescription() {
        return commonDescription;
    }

    public String getCommonTheme() {
        return commonTheme;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getSolution() {
        return solution;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCommonDescription(String commonDescription) {
        this.commonDescription = commonDescription;
    }

    public void setCommonTheme(String commonTheme) {
        this.commonTheme = commonTheme;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
