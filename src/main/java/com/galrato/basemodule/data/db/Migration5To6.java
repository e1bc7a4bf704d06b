/*
 * Moves the schema from version 5 to 6. It adds the vehicle_model table and rebuilds
 * post_card_item and item_service_ad with new column definitions. Each rebuild creates a new
 * table, copies the rows into it, drops the old table and renames the copy, because SQLite cannot
 * change column constraints in place. The copy must run before the drop, or the rows are lost.
 */
package com.galrato.basemodule.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration5To6 extends Migration {
    
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        //增加vehicle_model表
        database.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_model` (" +
                "`vin` TEXT NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`update_time` TEXT NOT NULL, " +
                "PRIMARY KEY(`vin`))");

        //修改post_card_item验证类型
        // 1. 创建新表（使用正确格式）
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_post_card_item` (" +
                "`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`img` TEXT, `text` TEXT, `th` TEXT, " +
                "`item_index` INTEGER, `item_tag` INTEGER, " +
                "`img_desc` TEXT, `type` INTEGER" +
                ")");

        // 2. 数据迁移（使用Room风格的正确SQL）
        database.execSQL("INSERT INTO `_new_post_card_item` (" +
                "`item_index`,`img`,`img_desc`,`th`," +
                "`item_id`,`item_tag`,`text`,`type`) " +
                "SELECT `item_index`,`img`,`img_desc`,`th`," +
                "`item_id`,`item_tag`,`text`,`type` " +
                "FROM `post_card_item`");

        // The old table is dropped only after the copy, and the rename follows the drop because
        // the name post_card_item must be free first.
        database.execSQL("DROP TABLE `post_card_item`");
        database.execSQL("ALTER TABLE `_new_post_card_item` RENAME TO `post_card_item`");

        // 修改 item_service_ad 表
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_item_service_ad` (" +
                "`first_from_url` TEXT NOT NULL DEFAULT '', " +
                "`jump_url` TEXT DEFAULT '', " +
                "PRIMARY KEY(`first_from_url`)" +
                ")");
        // The copy needs every old first_from_url to be non-null and distinct, since it becomes
        // the primary key; a duplicate or an explicit null makes this INSERT fail.
        database.execSQL("INSERT INTO `_new_item_service_ad` (" +
                "`jump_url`,`first_from_url`) " +
                "SELECT `jump_url`,`first_from_url` " +
                "FROM `item_service_ad`");
        database.execSQL("DROP TABLE `item_service_ad`");
        database.execSQL("ALTER TABLE `_new_item_service_ad` RENAME TO `item_service_ad`");
    }
}
