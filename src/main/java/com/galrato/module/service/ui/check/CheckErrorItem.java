/*
 * Mutable holder that pairs one failed check message with its suggestion;
 * VehicleCheckParser.parseWarnings fills one through the setters for each failing warning.
 */
package com.galrato.module.service.ui.check;

public class CheckErrorItem {

    private String error;
    private String suggest;

    public String getError() {
        return error;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public CheckErrorItem() {
    }

    public CheckErrorItem(String error, String suggest) {
        this.error = error;
        this.suggest = suggest;
    }
}
