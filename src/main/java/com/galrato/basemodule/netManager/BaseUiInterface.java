/*
 * Callbacks through which network observers show errors and toggle a loading indicator.
 */
package com.galrato.basemodule.netManager;

public interface BaseUiInterface{
    public void showError(String e);
    public void showLoading(boolean isShow);
}
