/*
 * Moves the schema from version 8 to 9 by adding allTemperature and allPressureState to
 * user_vehicleinfo, both NOT NULL integers that default to 0 for existing rows.
 */
package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration8To9 extends Migration {
    
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        //user_vehicleinfo增加胎温胎压字段
        database.execSQL("ALTER TABLE `user_vehicleinfo` " +
                "ADD COLUMN `allTemperature` INTEGER NOT NULL DEFAULT 0");

        // A separate statement is needed because SQLite's ALTER TABLE adds one column at a time.
        database.execSQL("ALTER TABLE `user_vehicleinfo` " +
                "ADD COLUMN `allPressureState` INTEGER NOT NULL DEFAULT 0");
    }
}
