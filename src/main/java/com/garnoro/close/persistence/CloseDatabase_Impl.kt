package com.garnoro.close.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.schema.RoomSchemaDelegate

/**
 * CloseDatabase as Room generates it (no annotation processor runs here, so it is written out):
 * the shared open delegate builds and checks schema 0 (the chat tables), the invalidation
 * tracker watches those tables.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CloseDatabase_Impl : CloseDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The identity hash is the one createAllTables writes for schema 0.
        val openCallback = RoomOpenHelper(
            config,
            RoomSchemaDelegate(this),
            IDENTITY_HASH,
            IDENTITY_HASH
        )
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: HashMap<String, String> = HashMap(0)
        val viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, *TABLES)
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // The chat tables refer to each other by foreign keys, so the checks are deferred to
            // the end of the transaction.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in TABLES) {
                db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    companion object {
        private const val IDENTITY_HASH = "0c127df7f7d1dff8c0fccbfc19a91c9b"

        /** The tables of schema 0, as RoomSchemaDelegate creates them. */
        private val TABLES = arrayOf(
            "app_user", "chat", "chat_message", "chat_message_x_purchased_item_collection",
            "chat_message_x_shop_product", "chat_message_x_timetable", "chat_storage", "event_type_translation",
            "geofence_entity", "image_meta", "invitation", "local_chat_state", "photo_filter",
            "preloaded_chat_message", "public_image", "publisher", "purchased_item_collection", "purchased_item",
            "purchased_item_property", "queue_item", "shop_product", "shop_product_property", "show", "survey",
            "survey_answer", "survey_question", "survey_question_option", "timetable", "timetable_time_slot", "user"
        )
    }
}
