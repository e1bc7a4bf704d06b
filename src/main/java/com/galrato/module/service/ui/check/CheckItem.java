/*
 * Mutable row model for one vehicle check: a title, a pass flag, a loading flag and the warning
 * messages under it. VehicleCheckParser.parseCheckItems builds one per check category.
 */
package com.galrato.module.service.ui.check;

import java.util.List;

public class CheckItem {

    private boolean status;
    private boolean loading;
    private String title;
    /**
     * Stays null when the parser finds no data for the category, so readers must handle null as
     * well as an empty list.
     */
    private List<String> subItems;

    public List<String> getSubItems() {
        return subItems;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isStatus() {
        return status;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubItems(List<String> subItems) {
        this.subItems = subItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CheckItem() {
    }

    public CheckItem(boolean status, boolean loading, String title, List<String> subItems) {
        this.status = status;
        this.loading = loading;
        this.title = title;
        this.subItems = subItems;
    }
}
