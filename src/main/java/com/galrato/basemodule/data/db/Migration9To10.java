package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 9 to 10: user_vehicleinfo gains offline, the one added column of the version-10
 * schema that no other step adds (existing rows take its default).
 */
class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `user_vehicleinfo` ADD COLUMN `offline` INTEGER NOT NULL DEFAULT 0");
    }
}
