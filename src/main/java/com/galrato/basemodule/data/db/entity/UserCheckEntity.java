/*
 * Room entity for table user_check that keeps one check record per user and vehicle pair, with the
 * check time and the check result held as plain strings.
 */
package com.galrato.basemodule.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Composite key: a row is identified by userId and vin together, so saving the same pair again
 * collides with the existing row.
 */
@Entity(tableName = "user_check",primaryKeys = {"userId","vin"})
public class UserCheckEntity {

    private int userId;
    // Room requires a String primary key column to be non-null, which is why vin carries @NonNull;
    // userId is a primitive int and cannot be null.
    @NonNull
    private String vin;
    private String checkTime;
    private String checkJson;

    public UserCheckEntity(int userId, String vin, String checkTime, String checkJson) {
        this.userId = userId;
        this.vin = vin;
        this.checkTime = checkTime;
        this.checkJson = checkJson;
    }

    public String getCheckJson() {
        return checkJson;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public void setCheckJson(String checkJson) {
        this.checkJson = checkJson;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
