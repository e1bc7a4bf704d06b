/*
 * Moves the schema from version 6 to 7 by adding the auditing column to user_vehicleinfo. SQLite
 * needs a default when adding a NOT NULL column, so existing rows get 0.
 */
package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration6To7 extends Migration {
    
    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        //user_vehicleinfo增加auditing字段
        database.execSQL("ALTER TABLE `user_vehicleinfo` " +
                "ADD COLUMN `auditing` INTEGER NOT NULL DEFAULT 0");
    }
}
