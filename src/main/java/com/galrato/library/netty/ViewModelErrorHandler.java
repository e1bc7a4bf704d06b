/*
 * Maps a server error code onto flags of a BaseViewModel. 400 marks the session as expired, 415
 * sets the remote-login message and flag, and both return true as handled.
 */
package com.galrato.library.netty;

import com.galrato.basemodule.base.BaseViewModel;

public class ViewModelErrorHandler {

    /**
     * Any other code stores errorMsg as the view model's error message and returns false.
     */
    public static boolean handleViewModelError(BaseViewModel baseViewModel , int errorCode, String errorMsg) {
        if(errorCode == 400){
            baseViewModel.setExpired(true);
            return true;
        }else if(errorCode == 415){
            baseViewModel.setRemoteLoginMsg(errorMsg);
            baseViewModel.setRemoteLogin(true);
            return true;
        }else{
            baseViewModel.setErrorMsg(errorMsg);
            return false;
        }
    }

    /**
     * Same handling for 400 and 415; any other code returns false and sets no error message.
     */
    public static boolean handleViewModelErrorSilently(BaseViewModel baseViewModel , int errorCode, String errorMsg) {
        if(errorCode == 400){
            baseViewModel.setExpired(true);
            return true;
        }else if(errorCode == 415){
            baseViewModel.setRemoteLoginMsg(errorMsg);
            baseViewModel.setRemoteLogin(true);
            return true;
        }else{
            return false;
        }
    }
}
