/*
 * Room entity for table user_login that keeps one row per userId, with the mobile number and an
 * optional password.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_login")
public class UserLoginEntity {
    @PrimaryKey
    private int userId;
    private String mobileNo;
    @Nullable
    private String password;

    /**
     * The only constructor, so every instance starts with all three values supplied by the caller.
     */
    public UserLoginEntity(int userId, String moblieNo, String password) {
        this.userId = userId;
        this.mobileNo = moblieNo;
        this.password = password;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPassword() {
        return password;
    }

    public int getUserId() {
        return userId;
    }

    public void setMobileNo(String moblieNo) {
        this.mobileNo = moblieNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
