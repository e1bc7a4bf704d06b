/*
 * Lazily created singleton that stores three int values in the default SPUtils store, one each for
 * location, login and write, under fixed keys. Each setter writes its key and each getter reads it
 * back, defaulting to 0.
 */
package com.galrato.basemodule.utils.spState;

import com.blankj.utilcode.util.SPUtils;

public class PermissionSpState {

    private static PermissionSpState instance;

    private PermissionSpState(){}

    public static PermissionSpState getInstance(){
        if(instance == null){
            instance = new PermissionSpState();
        }
        return instance;
    }

    public void setLocationPermission(int type) {
        SPUtils.getInstance().put("Manifest_permission_LOCATION",type);
    }

    public void setLoginPermission(int type) {
        SPUtils.getInstance().put("Manifest_permission_LOGIN",type);
    }

    public void setWritePermission(int type) {
        SPUtils.getInstance().put("Manifest_permission_WRITE",type);
    }


    public int getLocationPermission() {
        // Returns 0 when nothing was stored, which reads the same as a stored 0.
        return SPUtils.getInstance().getInt("Manifest_permission_LOCATION",0);
    }

    public int getLoginPermission() {
        return SPUtils.getInstance().getInt("Manifest_permission_LOGIN",0);
    }

    public int getWritePermission() {
        return SPUtils.getInstance().getInt("Manifest_permission_WRITE",0);
    }


}
