package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 7 to 8: user_vehicleinfo gains batteryVoltage, the one added column of the version-8
 * schema that no other step adds (existing rows take its default).
 */
class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `user_vehicleinfo` ADD COLUMN `batteryVoltage` TEXT DEFAULT '0'");
    }
}
