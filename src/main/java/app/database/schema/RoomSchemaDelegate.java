/*
 * Builds, drops, opens and checks the SQLite schemas of three separate databases from one
 * DatabaseOpenDelegate subclass. The databaseIndex fixed by each constructor picks the schema: 0
 * for CloseDatabase_Impl, 1 for SportIdDatabase_Impl, and the default branch, reached in practice
 * by 2, for EventDatabase_Impl. createAllTables writes tables, indexes and a room_master_table
 * row. onValidateSchema rebuilds the expected shape of every table as TableInfo values and
 * compares each with the table read from the live connection. The lifecycle hooks cast the shared
 * database field back to the concrete class that matches the index.
 */
package app.database.schema;

import android.support.v4.media.session.SchemaMessages;

import androidx.camera.core.FeatureGate;

import callbacks.CallbackErrors;

import collections.ListUtils;

import com.google.common.reflect.SchemaChecks;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import database.BaseRoomDatabase;
import database.ValidationResult;

import dbutil.DbStatementUtil;

import delegate.DatabaseOpenDelegate;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl;

import reader.TableInfoReader;

import sqlite.SupportDatabase;

import tableinfo.ColumnInfo;
import tableinfo.ForeignKeyInfo;
import tableinfo.IndexInfo;
import tableinfo.TableInfo;

/**
 * Each instance serves exactly one database for its whole life, because both fields are final and
 * are set together in a single constructor. Every overridden hook opens with a switch on
 * databaseIndex. The explicit cases are 0 and 1, and the default branch handles the event
 * database. The three constructors only ever store 0, 1 or 2, so the default branches run for
 * index 2. The SQL strings in createAllTables and the ColumnInfo, ForeignKeyInfo and IndexInfo
 * values in the validation methods describe the same tables twice. An edit to one side needs the
 * same edit on the other, or a freshly created database no longer matches its own expected schema.
 */
public final class RoomSchemaDelegate extends DatabaseOpenDelegate {
    /**
     * Chooses which schema every switch in this class acts on. It must agree with the runtime type
     * of database, because the branches cast database to CloseDatabase_Impl for 0,
     * SportIdDatabase_Impl for 1 and EventDatabase_Impl otherwise. Each constructor takes exactly
     * one of those types and stores the matching index beside it, and that pairing is what keeps
     * the casts valid.
     */
    public final int databaseIndex;
    /**
     * Held as the BaseRoomDatabase supertype and cast back in dropAllTables, onCreate and onOpen
     * to reach the concrete class's callbacks list, its mDb field and its
     * internalInitInvalidationTracker method. The validation and creation paths never read it.
     * They work only on the SupportDatabase connection passed to them.
     */
    public final BaseRoomDatabase database;

    /**
     * Delegate for the database whose tables are created in case 0 of createAllTables and checked
     * by validateCloseSchema. The three constructors differ in the first value they pass to the
     * base constructor and all pass 1 as the second.
     */
    public RoomSchemaDelegate(final CloseDatabase_Impl database) {
        super(53, 1);
        // Index 0 sends every switch in the class to the CloseDatabase_Impl branch. The casts in
        // those branches depend on this constructor being the only one that stores 0 together with
        // a CloseDatabase_Impl.
        this.databaseIndex = 0;
        this.database = database;
    }

    private final void dropLegacyTables(final SupportDatabase db) {
    }

    private final void migrateLegacyRows(final SupportDatabase db) {
    }

    private final void cleanupStaleRows(final SupportDatabase db) {
    }

    /**
     * Walks the 30 tables of the index 0 schema in a fixed order, from app_user to user. For each
     * table it builds the expected TableInfo and compares it with the table read back from db. The
     * first mismatch returns a ValidationResult holding false and a text built by
     * SchemaMessages.expectedFound, and no later table is examined, so one failure report names
     * only one table. Nothing is caught here, so an IOException from the read or message helpers
     * reaches the caller of onValidateSchema unchanged.
     */
    private final ValidationResult validateCloseSchema(final SupportDatabase db) throws IOException {
        {
            // Each block below has its own scope, which is why the same local names such as
            // _columns, _foreignKeys and _indices can be declared again in every block. Every
            // block follows the same steps. It fills a map of ColumnInfo keyed by column name and
            // takes the foreign key set from putColumn. It then makes an index set, wraps all
            // three in a TableInfo and compares that with the live table of the same name.
            final HashMap _columns;
            // The capacity given to each column map equals the table's column count, including the
            // one column handed to putColumn. Here 25 put calls plus deviceParametersChanged make
            // 26, the same 26 columns the app_user CREATE TABLE declares. The capacity is only a
            // sizing hint and has no effect on which entries the map holds.
            _columns = new HashMap<String, ColumnInfo>(26);
            // In every ColumnInfo the first number is the column's position in the primary key,
            // with 0 meaning the column is not part of it, and the final flag mirrors NOT NULL in
            // the CREATE TABLE text. internalAppUserId is the only key column, so it gets 1 and
            // true. userId, declared as a plain INTEGER, gets 0 and false.
            _columns.put("internalAppUserId", new ColumnInfo(1, 1, "internalAppUserId", "INTEGER", null, true));
            _columns.put("userId", new ColumnInfo(0, 1, "userId", "INTEGER", null, false));
            _columns.put("nickname", new ColumnInfo(0, 1, "nickname", "TEXT", null, false));
            _columns.put("dateOfBirth", new ColumnInfo(0, 1, "dateOfBirth", "INTEGER", null, false));
            _columns.put("countryCode", new ColumnInfo(0, 1, "countryCode", "TEXT", null, false));
            _columns.put("phoneNumberCountryCode", new ColumnInfo(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
            _columns.put("phoneNumber", new ColumnInfo(0, 1, "phoneNumber", "TEXT", null, false));
            _columns.put("preferredLanguages", new ColumnInfo(0, 1, "preferredLanguages", "TEXT", null, false));
            _columns.put("apiToken", new ColumnInfo(0, 1, "apiToken", "TEXT", null, false));
            _columns.put("publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, false));
            _columns.put("deviceDescription", new ColumnInfo(0, 1, "deviceDescription", "TEXT", null, false));
            _columns.put("firebaseToken", new ColumnInfo(0, 1, "firebaseToken", "TEXT", null, false));
            // The four asked-for-permission columns are nullable INTEGERs, giving false. The seven
            // can/has columns that follow are TEXT NOT NULL, giving true, which is how
            // createAllTables declares them. A flag that disagrees with the SQL for even one of
            // these columns is enough to make the two TableInfo values differ.
            _columns.put("askedForCameraPermission", new ColumnInfo(0, 1, "askedForCameraPermission", "INTEGER", null, false));
            _columns.put("askedForContactPermission", new ColumnInfo(0, 1, "askedForContactPermission", "INTEGER", null, false));
            _columns.put("askedForLocationPermission", new ColumnInfo(0, 1, "askedForLocationPermission", "INTEGER", null, false));
            _columns.put("askedForReadExternalStoragePermission", new ColumnInfo(0, 1, "askedForReadExternalStoragePermission", "INTEGER", null, false));
            _columns.put("canReceivePushNotifications", new ColumnInfo(0, 1, "canReceivePushNotifications", "TEXT", null, true));
            _columns.put("canUseLocationServicesAlways", new ColumnInfo(0, 1, "canUseLocationServicesAlways", "TEXT", null, true));
            _columns.put("canUseLocationServicesWhenInUse", new ColumnInfo(0, 1, "canUseLocationServicesWhenInUse", "TEXT", null, true));
            _columns.put("canAccessContacts", new ColumnInfo(0, 1, "canAccessContacts", "TEXT", null, true));
            _columns.put("canAccessCamera", new ColumnInfo(0, 1, "canAccessCamera", "TEXT", null, true));
            _columns.put("canAccessMedia", new ColumnInfo(0, 1, "canAccessMedia", "TEXT", null, true));
            _columns.put("hasLocationServicesEnabled", new ColumnInfo(0, 1, "hasLocationServicesEnabled", "TEXT", null, true));
            _columns.put("appVersion", new ColumnInfo(0, 1, "appVersion", "TEXT", null, false));
            _columns.put("appUserDataChanged", new ColumnInfo(0, 1, "appUserDataChanged", "INTEGER", null, true));
            final HashSet _foreignKeys;
            // The last column of every table is not put into the map directly. It is passed to
            // FeatureGate.putColumn together with the map, and the return value becomes the
            // foreign key set for the table. The trailing number matches how many ForeignKeyInfo
            // entries the block adds to that set afterwards: 0 here, 1 in local_chat_state and the
            // other single-parent tables, and 2 in the three join tables.
            _foreignKeys = FeatureGate.putColumn(_columns, "deviceParametersChanged", new ColumnInfo(0, 1, "deviceParametersChanged", "INTEGER", null, true), 0);
            final HashSet _indices;
            // Each index set is sized to the number of IndexInfo values added to it afterwards.
            // app_user has no CREATE INDEX statement in createAllTables, so this set is sized 0
            // and stays empty.
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoApp;
            _infoApp = new TableInfo("app_user", _columns, _foreignKeys, _indices);
            final TableInfo _existingApp;
            // TableInfo.read describes the named table on the live connection. The string must
            // equal the name in the CREATE TABLE statement exactly, because it is the only link
            // between the expected description and the one found.
            _existingApp = TableInfo.read(db, "app_user");
            // The check compares whole TableInfo objects with equals rather than listing
            // individual differences, so a failure gives both descriptions and leaves the reader
            // to spot the change. The early return leaves chat and every table after it unchecked
            // for this run.
            if (!_infoApp.equals(_existingApp)) {
                // The label names the table and, in parentheses, its model class, followed by an
                // Expected: heading. SchemaMessages.expectedFound receives the label together with
                // both TableInfo values, expected first and found second, and builds the failure
                // text from them.
                return new ValidationResult(SchemaMessages.expectedFound("app_user(com.garnoro.close.model.AppUser).\n Expected:\n", _infoApp, _existingApp), false);
            }
        }
        {
            // chat is the parent of local_chat_state, whose chatId references chat.id with ON
            // DELETE CASCADE. Its id is a plain INTEGER primary key without AUTOINCREMENT, so ids
            // come from the inserted rows. The three list-like columns userIds, invitedUserIds and
            // invitedPhoneNumbers are each stored as a single TEXT NOT NULL value. Seven puts plus
            // publicId give the capacity 8.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(8);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
            _columns.put("adminUserId", new ColumnInfo(0, 1, "adminUserId", "INTEGER", null, true));
            _columns.put("unreadMessages", new ColumnInfo(0, 1, "unreadMessages", "INTEGER", null, true));
            _columns.put("userIds", new ColumnInfo(0, 1, "userIds", "TEXT", null, true));
            _columns.put("invitedUserIds", new ColumnInfo(0, 1, "invitedUserIds", "TEXT", null, true));
            _columns.put("invitedPhoneNumbers", new ColumnInfo(0, 1, "invitedPhoneNumbers", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoChat;
            _infoChat = new TableInfo("chat", _columns, _foreignKeys, _indices);
            final TableInfo _existingChat;
            _existingChat = TableInfo.read(db, "chat");
            if (!_infoChat.equals(_existingChat)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat(com.garnoro.close.model.Chat).\n Expected:\n", _infoChat, _existingChat), false);
            }
        }
        {
            // chat_message is keyed by a TEXT uuid, and that uuid is the parent column for all
            // three chat_message_x_ join tables. Its 23 columns are 22 puts plus localStateFlags.
            // The first 16 repeat, with the same types and nullability, the first 16 of
            // preloaded_chat_message, but no foreign key links the two tables.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(23);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("sticky", new ColumnInfo(0, 1, "sticky", "INTEGER", null, true));
            _columns.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "INTEGER", null, true));
            _columns.put("toUserId", new ColumnInfo(0, 1, "toUserId", "INTEGER", null, true));
            _columns.put("messageTime", new ColumnInfo(0, 1, "messageTime", "INTEGER", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, false));
            _columns.put("buttonText", new ColumnInfo(0, 1, "buttonText", "TEXT", null, false));
            _columns.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, false));
            _columns.put("openUrlInApp", new ColumnInfo(0, 1, "openUrlInApp", "INTEGER", null, true));
            _columns.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
            _columns.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
            _columns.put("origin", new ColumnInfo(0, 1, "origin", "TEXT", null, true));
            _columns.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, false));
            _columns.put("textColor", new ColumnInfo(0, 1, "textColor", "TEXT", null, false));
            _columns.put("carousel", new ColumnInfo(0, 1, "carousel", "TEXT", null, false));
            _columns.put("carouselSortOrder", new ColumnInfo(0, 1, "carouselSortOrder", "INTEGER", null, false));
            _columns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            // From here the two message tables diverge. sortOrder, updatedAt and localStateFlags
            // are NOT NULL in chat_message and do not exist in preloaded_chat_message, which
            // carries trigger columns and hitDateTime instead.
            _columns.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
            _columns.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "localStateFlags", new ColumnInfo(0, 1, "localStateFlags", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoChat;
            _infoChat = new TableInfo("chat_message", _columns, _foreignKeys, _indices);
            final TableInfo _existingChat;
            _existingChat = TableInfo.read(db, "chat_message");
            if (!_infoChat.equals(_existingChat)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat_message(com.garnoro.close.model.ChatMessage).\n Expected:\n", _infoChat, _existingChat), false);
            }
        }
        {
            // A join table whose primary key spans both of its columns. chatMessageUuid has key
            // position 1 and purchasedItemCollectionUuid position 2, following PRIMARY
            // KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`). Each pair can appear only
            // once, while one message may link to many collections and one collection to many
            // messages. Capacity 2 counts the one put and the column handed to putColumn.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
            final HashSet _foreignKeys;
            // The 2 passed to putColumn matches the two foreign keys added on the next two lines,
            // one for each key column of the join table.
            _foreignKeys = FeatureGate.putColumn(_columns, "purchasedItemCollectionUuid", new ColumnInfo(2, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 2);
            // ForeignKeyInfo takes the parent table, the ON DELETE action, the ON UPDATE action,
            // the child columns and the parent columns. The local_chat_state entry confirms this
            // order, since it pairs CASCADE with ON DELETE CASCADE in its CREATE TABLE. Both keys
            // here are NO ACTION. While foreign keys are enforced, SQLite therefore rejects, at
            // the end of the statement, a delete of a chat_message or purchased_item_collection
            // row that is still linked here.
            _foreignKeys.add(new ForeignKeyInfo("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
            _foreignKeys.add(new ForeignKeyInfo("purchased_item_collection", "NO ACTION", "NO ACTION", Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(2);
            // Each key column gets its own single-column ascending index. The IndexInfo names must
            // equal the names in the CREATE INDEX statements character for character. The false
            // argument lines up with these indexes being created without UNIQUE, which fits
            // because uniqueness of each pair already comes from the composite primary key.
            _indices.add(new IndexInfo("chatMessagePurchasedItemCollectionChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
            _indices.add(new IndexInfo("chatMessagePurchasedItemCollectionUuid", false, Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("ASC")));
            final TableInfo _infoChatMessagePurchasedItemCollection;
            _infoChatMessagePurchasedItemCollection = new TableInfo("chat_message_x_purchased_item_collection", _columns, _foreignKeys, _indices);
            final TableInfo _existingChatMessagePurchasedItemCollection;
            _existingChatMessagePurchasedItemCollection = TableInfo.read(db, "chat_message_x_purchased_item_collection");
            if (!_infoChatMessagePurchasedItemCollection.equals(_existingChatMessagePurchasedItemCollection)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat_message_x_purchased_item_collection(com.garnoro.close.model.ChatMessagePurchasedItemCollection).\n Expected:\n", _infoChatMessagePurchasedItemCollection, _existingChatMessagePurchasedItemCollection), false);
            }
        }
        {
            // Same shape as the join table above, linking chat_message to shop_product with a
            // composite key, two NO ACTION keys and two single-column indexes. The delete rules
            // differ between the two children of shop_product. Deleting a shop_product cascades to
            // its shop_product_property rows, but the NO ACTION key here blocks that delete while
            // a row in this table still refers to the product.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "shopProductUuid", new ColumnInfo(2, 1, "shopProductUuid", "TEXT", null, true), 2);
            _foreignKeys.add(new ForeignKeyInfo("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
            _foreignKeys.add(new ForeignKeyInfo("shop_product", "NO ACTION", "NO ACTION", Arrays.asList("shopProductUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(2);
            _indices.add(new IndexInfo("chatMessageShopProductChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
            _indices.add(new IndexInfo("chatMessageShopProductShopProductUuid", false, Arrays.asList("shopProductUuid"), Arrays.asList("ASC")));
            final TableInfo _infoChatMessageShopProduct;
            _infoChatMessageShopProduct = new TableInfo("chat_message_x_shop_product", _columns, _foreignKeys, _indices);
            final TableInfo _existingChatMessageShopProduct;
            _existingChatMessageShopProduct = TableInfo.read(db, "chat_message_x_shop_product");
            if (!_infoChatMessageShopProduct.equals(_existingChatMessageShopProduct)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat_message_x_shop_product(com.garnoro.close.model.ChatMessageShopProduct).\n Expected:\n", _infoChatMessageShopProduct, _existingChatMessageShopProduct), false);
            }
        }
        {
            // Links chat_message to timetable with the same composite key, NO ACTION keys and pair
            // of indexes. timetable itself cascades deletes to timetable_time_slot. While foreign
            // keys are enforced, a timetable can be deleted together with its slots only after its
            // rows here are gone.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "timetableUuid", new ColumnInfo(2, 1, "timetableUuid", "TEXT", null, true), 2);
            _foreignKeys.add(new ForeignKeyInfo("chat_message", "NO ACTION", "NO ACTION", Arrays.asList("chatMessageUuid"), Arrays.asList("uuid")));
            _foreignKeys.add(new ForeignKeyInfo("timetable", "NO ACTION", "NO ACTION", Arrays.asList("timetableUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(2);
            _indices.add(new IndexInfo("chatMessageTimetableChatMessageUuid", false, Arrays.asList("chatMessageUuid"), Arrays.asList("ASC")));
            _indices.add(new IndexInfo("chatMessageTimetableTimetableUuid", false, Arrays.asList("timetableUuid"), Arrays.asList("ASC")));
            final TableInfo _infoChatMessageTimetable;
            _infoChatMessageTimetable = new TableInfo("chat_message_x_timetable", _columns, _foreignKeys, _indices);
            final TableInfo _existingChatMessageTimetable;
            _existingChatMessageTimetable = TableInfo.read(db, "chat_message_x_timetable");
            if (!_infoChatMessageTimetable.equals(_existingChatMessageTimetable)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat_message_x_timetable(com.garnoro.close.model.ChatMessageTimetable).\n Expected:\n", _infoChatMessageTimetable, _existingChatMessageTimetable), false);
            }
        }
        {
            // chat_storage declares id as INTEGER PRIMARY KEY AUTOINCREMENT in createAllTables,
            // yet its ColumnInfo is built exactly like a non-autoincrement key, with 1 and true.
            // AUTOINCREMENT is not expressed anywhere in the column description. chatId and showId
            // are NOT NULL but carry no foreign key, unlike local_chat_state.chatId.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoChat;
            _infoChat = new TableInfo("chat_storage", _columns, _foreignKeys, _indices);
            final TableInfo _existingChat;
            _existingChat = TableInfo.read(db, "chat_storage");
            if (!_infoChat.equals(_existingChat)) {
                return new ValidationResult(SchemaMessages.expectedFound("chat_storage(com.garnoro.close.model.ChatStorage).\n Expected:\n", _infoChat, _existingChat), false);
            }
        }
        {
            // The key column id comes last in both the CREATE TABLE text and this block, so it is
            // the column handed to putColumn, still with key position 1. The map is keyed by name,
            // so the order of the put calls does not decide which entry a column becomes. All four
            // columns are NOT NULL.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(4);
            _columns.put("eventType", new ColumnInfo(0, 1, "eventType", "TEXT", null, true));
            _columns.put("label", new ColumnInfo(0, 1, "label", "TEXT", null, true));
            _columns.put("translation", new ColumnInfo(0, 1, "translation", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoEventTypeTranslation;
            _infoEventTypeTranslation = new TableInfo("event_type_translation", _columns, _foreignKeys, _indices);
            final TableInfo _existingEventTypeTranslation;
            _existingEventTypeTranslation = TableInfo.read(db, "event_type_translation");
            if (!_infoEventTypeTranslation.equals(_existingEventTypeTranslation)) {
                return new ValidationResult(SchemaMessages.expectedFound("event_type_translation(com.garnoro.close.model.EventTypeTranslation).\n Expected:\n", _infoEventTypeTranslation, _existingEventTypeTranslation), false);
            }
        }
        {
            // geofenceId is an ordinary INTEGER NOT NULL column and not the key. The key is the
            // AUTOINCREMENT id added last through putColumn. latitude, longitude and radius are
            // NOT NULL REALs, while message and the start and end date-times may be null. Thirteen
            // puts plus id give 14.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(14);
            _columns.put("geofenceId", new ColumnInfo(0, 1, "geofenceId", "INTEGER", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("city", new ColumnInfo(0, 1, "city", "TEXT", null, true));
            _columns.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, true));
            _columns.put("latitude", new ColumnInfo(0, 1, "latitude", "REAL", null, true));
            _columns.put("longitude", new ColumnInfo(0, 1, "longitude", "REAL", null, true));
            _columns.put("radius", new ColumnInfo(0, 1, "radius", "REAL", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("showPushNotification", new ColumnInfo(0, 1, "showPushNotification", "INTEGER", null, true));
            _columns.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
            _columns.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, false));
            _columns.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoGeofenceEntity;
            _infoGeofenceEntity = new TableInfo("geofence_entity", _columns, _foreignKeys, _indices);
            final TableInfo _existingGeofenceEntity;
            _existingGeofenceEntity = TableInfo.read(db, "geofence_entity");
            if (!_infoGeofenceEntity.equals(_existingGeofenceEntity)) {
                return new ValidationResult(SchemaMessages.expectedFound("geofence_entity(com.garnoro.close.model.GeofenceEntity).\n Expected:\n", _infoGeofenceEntity, _existingGeofenceEntity), false);
            }
        }
        {
            // Keyed by the TEXT imageKey, and all six columns are NOT NULL. public_image is also
            // keyed by an imageKey TEXT column, but no foreign key connects the two tables, so
            // each can hold keys the other lacks.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("imageKey", new ColumnInfo(1, 1, "imageKey", "TEXT", null, true));
            _columns.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
            _columns.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
            _columns.put("format", new ColumnInfo(0, 1, "format", "TEXT", null, true));
            _columns.put("imagePath", new ColumnInfo(0, 1, "imagePath", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoImageMeta;
            _infoImageMeta = new TableInfo("image_meta", _columns, _foreignKeys, _indices);
            final TableInfo _existingImageMeta;
            _existingImageMeta = TableInfo.read(db, "image_meta");
            if (!_infoImageMeta.equals(_existingImageMeta)) {
                return new ValidationResult(SchemaMessages.expectedFound("image_meta(com.garnoro.close.model.ImageMeta).\n Expected:\n", _infoImageMeta, _existingImageMeta), false);
            }
        }
        {
            // purchasedItemCollectionUuid here is TEXT NOT NULL but has no FOREIGN KEY clause in
            // the CREATE TABLE. The trailing 0 and the empty set match that, even though
            // purchased_item and a join table do reference purchased_item_collection. id is a
            // plain INTEGER key.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
            _columns.put("invitedByUserId", new ColumnInfo(0, 1, "invitedByUserId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "purchasedItemCollectionUuid", new ColumnInfo(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoInvitation;
            _infoInvitation = new TableInfo("invitation", _columns, _foreignKeys, _indices);
            final TableInfo _existingInvitation;
            _existingInvitation = TableInfo.read(db, "invitation");
            if (!_infoInvitation.equals(_existingInvitation)) {
                return new ValidationResult(SchemaMessages.expectedFound("invitation(com.garnoro.close.model.Invitation).\n Expected:\n", _infoInvitation, _existingInvitation), false);
            }
        }
        {
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(7);
            _columns.put("localChatStateId", new ColumnInfo(1, 1, "localChatStateId", "INTEGER", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("notDownloadedChatMessages", new ColumnInfo(0, 1, "notDownloadedChatMessages", "INTEGER", null, true));
            _columns.put("unreadChatMessages", new ColumnInfo(0, 1, "unreadChatMessages", "INTEGER", null, true));
            _columns.put("unreadInfoMessages", new ColumnInfo(0, 1, "unreadInfoMessages", "INTEGER", null, true));
            _columns.put("lastOpenedTabIndex", new ColumnInfo(0, 1, "lastOpenedTabIndex", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "chatPresenceState", new ColumnInfo(0, 1, "chatPresenceState", "TEXT", null, true), 1);
            // The arguments read parent chat, ON DELETE CASCADE, ON UPDATE NO ACTION, child chatId
            // and parent id. They match FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO
            // ACTION ON DELETE CASCADE in createAllTables.
            _foreignKeys.add(new ForeignKeyInfo("chat", "CASCADE", "NO ACTION", Arrays.asList("chatId"), Arrays.asList("id")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            // index_local_chat_state_chatId is the only index in this method named in the
            // index_<table>_<column> form. The others use custom names. Either way, the string
            // must equal the name in its CREATE INDEX statement.
            _indices.add(new IndexInfo("index_local_chat_state_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
            final TableInfo _infoLocalChatState;
            _infoLocalChatState = new TableInfo("local_chat_state", _columns, _foreignKeys, _indices);
            final TableInfo _existingLocalChatState;
            _existingLocalChatState = TableInfo.read(db, "local_chat_state");
            if (!_infoLocalChatState.equals(_existingLocalChatState)) {
                return new ValidationResult(SchemaMessages.expectedFound("local_chat_state(com.garnoro.close.model.LocalChatState).\n Expected:\n", _infoLocalChatState, _existingLocalChatState), false);
            }
        }
        {
            // As in geofence_entity, photoFilterId is a plain column and the AUTOINCREMENT id
            // comes last through putColumn. startDateTime and endDateTime are the nullable pair,
            // and the capacity 8 counts seven puts plus id.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(8);
            _columns.put("photoFilterId", new ColumnInfo(0, 1, "photoFilterId", "INTEGER", null, true));
            _columns.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("active", new ColumnInfo(0, 1, "active", "INTEGER", null, true));
            _columns.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, false));
            _columns.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "id", new ColumnInfo(1, 1, "id", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPhotoFilter;
            _infoPhotoFilter = new TableInfo("photo_filter", _columns, _foreignKeys, _indices);
            final TableInfo _existingPhotoFilter;
            _existingPhotoFilter = TableInfo.read(db, "photo_filter");
            if (!_infoPhotoFilter.equals(_existingPhotoFilter)) {
                return new ValidationResult(SchemaMessages.expectedFound("photo_filter(com.garnoro.close.model.PhotoFilter).\n Expected:\n", _infoPhotoFilter, _existingPhotoFilter), false);
            }
        }
        {
            // 27 columns: 26 puts plus hitDateTime, which is nullable and last. After the 16
            // columns shared with chat_message come infoSpaceSortOrder, showPushNotification and
            // the trigger group. In that group triggerType is NOT NULL, while the start and end
            // date-times and triggerGeofenceId may be null. The table ends with the carousel,
            // title and description columns that chat_message also has.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(27);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("sticky", new ColumnInfo(0, 1, "sticky", "INTEGER", null, true));
            _columns.put("fromUserId", new ColumnInfo(0, 1, "fromUserId", "INTEGER", null, true));
            _columns.put("toUserId", new ColumnInfo(0, 1, "toUserId", "INTEGER", null, true));
            _columns.put("messageTime", new ColumnInfo(0, 1, "messageTime", "INTEGER", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, false));
            _columns.put("buttonText", new ColumnInfo(0, 1, "buttonText", "TEXT", null, false));
            _columns.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, false));
            _columns.put("openUrlInApp", new ColumnInfo(0, 1, "openUrlInApp", "INTEGER", null, true));
            _columns.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
            _columns.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
            _columns.put("origin", new ColumnInfo(0, 1, "origin", "TEXT", null, true));
            _columns.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, false));
            _columns.put("textColor", new ColumnInfo(0, 1, "textColor", "TEXT", null, false));
            _columns.put("infoSpaceSortOrder", new ColumnInfo(0, 1, "infoSpaceSortOrder", "INTEGER", null, false));
            _columns.put("showPushNotification", new ColumnInfo(0, 1, "showPushNotification", "INTEGER", null, true));
            _columns.put("triggerType", new ColumnInfo(0, 1, "triggerType", "TEXT", null, true));
            _columns.put("triggerStartDateTime", new ColumnInfo(0, 1, "triggerStartDateTime", "INTEGER", null, false));
            _columns.put("triggerEndDateTime", new ColumnInfo(0, 1, "triggerEndDateTime", "INTEGER", null, false));
            _columns.put("triggerGeofenceId", new ColumnInfo(0, 1, "triggerGeofenceId", "INTEGER", null, false));
            _columns.put("carousel", new ColumnInfo(0, 1, "carousel", "TEXT", null, false));
            _columns.put("carouselSortOrder", new ColumnInfo(0, 1, "carouselSortOrder", "INTEGER", null, false));
            _columns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "hitDateTime", new ColumnInfo(0, 1, "hitDateTime", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPreloadedChatMessage;
            _infoPreloadedChatMessage = new TableInfo("preloaded_chat_message", _columns, _foreignKeys, _indices);
            final TableInfo _existingPreloadedChatMessage;
            _existingPreloadedChatMessage = TableInfo.read(db, "preloaded_chat_message");
            if (!_infoPreloadedChatMessage.equals(_existingPreloadedChatMessage)) {
                return new ValidationResult(SchemaMessages.expectedFound("preloaded_chat_message(com.garnoro.close.model.PreloadedChatMessage).\n Expected:\n", _infoPreloadedChatMessage, _existingPreloadedChatMessage), false);
            }
        }
        {
            // Five NOT NULL columns keyed by imageKey, with format as the column handed to
            // putColumn. Compared with image_meta, this table has url in place of imagePath and no
            // updatedAt.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("imageKey", new ColumnInfo(1, 1, "imageKey", "TEXT", null, true));
            _columns.put("url", new ColumnInfo(0, 1, "url", "TEXT", null, true));
            _columns.put("width", new ColumnInfo(0, 1, "width", "INTEGER", null, true));
            _columns.put("height", new ColumnInfo(0, 1, "height", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "format", new ColumnInfo(0, 1, "format", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPublicImage;
            _infoPublicImage = new TableInfo("public_image", _columns, _foreignKeys, _indices);
            final TableInfo _existingPublicImage;
            _existingPublicImage = TableInfo.read(db, "public_image");
            if (!_infoPublicImage.equals(_existingPublicImage)) {
                return new ValidationResult(SchemaMessages.expectedFound("public_image(com.garnoro.close.model.PublicImage).\n Expected:\n", _infoPublicImage, _existingPublicImage), false);
            }
        }
        {
            // id is a plain INTEGER key, and uuid is a separate NOT NULL column that is neither
            // keyed nor indexed. privacyUrl is the only nullable column. No foreign key connects
            // show.publisherId to this table.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(4);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("uuid", new ColumnInfo(0, 1, "uuid", "TEXT", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "privacyUrl", new ColumnInfo(0, 1, "privacyUrl", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPublisher;
            _infoPublisher = new TableInfo("publisher", _columns, _foreignKeys, _indices);
            final TableInfo _existingPublisher;
            _existingPublisher = TableInfo.read(db, "publisher");
            if (!_infoPublisher.equals(_existingPublisher)) {
                return new ValidationResult(SchemaMessages.expectedFound("publisher(com.garnoro.close.model.Publisher).\n Expected:\n", _infoPublisher, _existingPublisher), false);
            }
        }
        {
            // A table with a single column. The map starts empty with capacity 1, and uuid, the
            // key, is the column handed to putColumn. It is the parent of purchased_item through
            // ON DELETE CASCADE and of chat_message_x_purchased_item_collection through NO ACTION.
            // A delete is therefore blocked by any remaining join row even though its items would
            // cascade.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(1);
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPurchasedItemCollection;
            _infoPurchasedItemCollection = new TableInfo("purchased_item_collection", _columns, _foreignKeys, _indices);
            final TableInfo _existingPurchasedItemCollection;
            _existingPurchasedItemCollection = TableInfo.read(db, "purchased_item_collection");
            if (!_infoPurchasedItemCollection.equals(_existingPurchasedItemCollection)) {
                return new ValidationResult(SchemaMessages.expectedFound("purchased_item_collection(com.garnoro.close.model.PurchasedItemCollection).\n Expected:\n", _infoPurchasedItemCollection, _existingPurchasedItemCollection), false);
            }
        }
        {
            // Twenty puts plus receiverState give 21 columns. price, tax and priceInclTax are
            // nullable INTEGERs, and so are the text columns from scanCode to receiver. The image
            // counts numberOfImages and numberOfTicketImages are NOT NULL, as are typeCode,
            // templateCode and sortOrder.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(21);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("purchasedItemCollectionUuid", new ColumnInfo(0, 1, "purchasedItemCollectionUuid", "TEXT", null, true));
            _columns.put("typeCode", new ColumnInfo(0, 1, "typeCode", "INTEGER", null, true));
            _columns.put("templateCode", new ColumnInfo(0, 1, "templateCode", "INTEGER", null, true));
            _columns.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
            _columns.put("scanCode", new ColumnInfo(0, 1, "scanCode", "TEXT", null, false));
            _columns.put("humanReadableCode", new ColumnInfo(0, 1, "humanReadableCode", "TEXT", null, false));
            _columns.put("numberOfImages", new ColumnInfo(0, 1, "numberOfImages", "INTEGER", null, true));
            _columns.put("numberOfTicketImages", new ColumnInfo(0, 1, "numberOfTicketImages", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            _columns.put("currency", new ColumnInfo(0, 1, "currency", "TEXT", null, false));
            _columns.put("price", new ColumnInfo(0, 1, "price", "INTEGER", null, false));
            _columns.put("tax", new ColumnInfo(0, 1, "tax", "INTEGER", null, false));
            _columns.put("priceInclTax", new ColumnInfo(0, 1, "priceInclTax", "INTEGER", null, false));
            _columns.put("infoUrl", new ColumnInfo(0, 1, "infoUrl", "TEXT", null, false));
            _columns.put("infoButtonText", new ColumnInfo(0, 1, "infoButtonText", "TEXT", null, false));
            _columns.put("buyMoreUrl", new ColumnInfo(0, 1, "buyMoreUrl", "TEXT", null, false));
            _columns.put("buyMoreButtonText", new ColumnInfo(0, 1, "buyMoreButtonText", "TEXT", null, false));
            _columns.put("receiver", new ColumnInfo(0, 1, "receiver", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "receiverState", new ColumnInfo(0, 1, "receiverState", "TEXT", null, true), 1);
            // Deleting a purchased_item_collection cascades to this table, and from here to
            // purchased_item_property through that table's own CASCADE key. While foreign keys are
            // enforced, one delete can therefore remove a collection, its items and their
            // properties.
            _foreignKeys.add(new ForeignKeyInfo("purchased_item_collection", "CASCADE", "NO ACTION", Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            // The index is named purchasedItemCollectionUuid, the same string as the column.
            // SQLite allows an index to share a column's name. The string must still equal the
            // name in the matching CREATE INDEX.
            _indices.add(new IndexInfo("purchasedItemCollectionUuid", false, Arrays.asList("purchasedItemCollectionUuid"), Arrays.asList("ASC")));
            final TableInfo _infoPurchasedItem;
            _infoPurchasedItem = new TableInfo("purchased_item", _columns, _foreignKeys, _indices);
            final TableInfo _existingPurchasedItem;
            _existingPurchasedItem = TableInfo.read(db, "purchased_item");
            if (!_infoPurchasedItem.equals(_existingPurchasedItem)) {
                return new ValidationResult(SchemaMessages.expectedFound("purchased_item(com.garnoro.close.model.PurchasedItem).\n Expected:\n", _infoPurchasedItem, _existingPurchasedItem), false);
            }
        }
        {
            // Each property row points to one purchased_item through purchasedItemUuid. It carries
            // group and key codes, sort orders and names, and a value, and all nine columns are
            // NOT NULL. The key is the row's own uuid, so one item can have any number of
            // properties.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(9);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("purchasedItemUuid", new ColumnInfo(0, 1, "purchasedItemUuid", "TEXT", null, true));
            _columns.put("groupCode", new ColumnInfo(0, 1, "groupCode", "INTEGER", null, true));
            _columns.put("groupSortOrder", new ColumnInfo(0, 1, "groupSortOrder", "INTEGER", null, true));
            _columns.put("groupName", new ColumnInfo(0, 1, "groupName", "TEXT", null, true));
            _columns.put("keyCode", new ColumnInfo(0, 1, "keyCode", "INTEGER", null, true));
            _columns.put("keySortOrder", new ColumnInfo(0, 1, "keySortOrder", "INTEGER", null, true));
            _columns.put("keyName", new ColumnInfo(0, 1, "keyName", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 1);
            _foreignKeys.add(new ForeignKeyInfo("purchased_item", "CASCADE", "NO ACTION", Arrays.asList("purchasedItemUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            // The index is again named after its column, purchasedItemUuid. With this index in
            // place, finding the child rows when a purchased_item is deleted under the CASCADE key
            // does not need a full table scan.
            _indices.add(new IndexInfo("purchasedItemUuid", false, Arrays.asList("purchasedItemUuid"), Arrays.asList("ASC")));
            final TableInfo _infoPurchasedItemProperty;
            _infoPurchasedItemProperty = new TableInfo("purchased_item_property", _columns, _foreignKeys, _indices);
            final TableInfo _existingPurchasedItemProperty;
            _existingPurchasedItemProperty = TableInfo.read(db, "purchased_item_property");
            if (!_infoPurchasedItemProperty.equals(_existingPurchasedItemProperty)) {
                return new ValidationResult(SchemaMessages.expectedFound("purchased_item_property(com.garnoro.close.model.PurchasedItemProperty).\n Expected:\n", _infoPurchasedItemProperty, _existingPurchasedItemProperty), false);
            }
        }
        {
            // The key id is third in the CREATE TABLE text and is AUTOINCREMENT, while uuid,
            // listed first, is a plain TEXT NOT NULL column. Only uuid, type, id, executeAt,
            // createdAt and status are NOT NULL. The other six columns, pickUpToken, chatId,
            // message, userId, geofenceId and chatMessageUuid, may be null and have no foreign
            // keys.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(12);
            _columns.put("uuid", new ColumnInfo(0, 1, "uuid", "TEXT", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("executeAt", new ColumnInfo(0, 1, "executeAt", "INTEGER", null, true));
            _columns.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
            _columns.put("pickUpToken", new ColumnInfo(0, 1, "pickUpToken", "TEXT", null, false));
            _columns.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, false));
            _columns.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
            _columns.put("userId", new ColumnInfo(0, 1, "userId", "INTEGER", null, false));
            _columns.put("geofenceId", new ColumnInfo(0, 1, "geofenceId", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "chatMessageUuid", new ColumnInfo(0, 1, "chatMessageUuid", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoQueueItem;
            _infoQueueItem = new TableInfo("queue_item", _columns, _foreignKeys, _indices);
            final TableInfo _existingQueueItem;
            _existingQueueItem = TableInfo.read(db, "queue_item");
            if (!_infoQueueItem.equals(_existingQueueItem)) {
                return new ValidationResult(SchemaMessages.expectedFound("queue_item(com.garnoro.close.model.QueueItem).\n Expected:\n", _infoQueueItem, _existingQueueItem), false);
            }
        }
        {
            // Keyed by uuid. It is the parent of shop_product_property through CASCADE and of
            // chat_message_x_shop_product through NO ACTION. minimumQuantity, maximumQuantity and
            // startQuantity are NOT NULL INTEGERs, while the price columns and the text columns
            // may be null. paymentOptions, the last column, is NOT NULL.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(15);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("typeCode", new ColumnInfo(0, 1, "typeCode", "INTEGER", null, true));
            _columns.put("templateCode", new ColumnInfo(0, 1, "templateCode", "INTEGER", null, true));
            _columns.put("numberOfImages", new ColumnInfo(0, 1, "numberOfImages", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            _columns.put("minimumQuantity", new ColumnInfo(0, 1, "minimumQuantity", "INTEGER", null, true));
            _columns.put("maximumQuantity", new ColumnInfo(0, 1, "maximumQuantity", "INTEGER", null, true));
            _columns.put("startQuantity", new ColumnInfo(0, 1, "startQuantity", "INTEGER", null, true));
            _columns.put("buyButtonText", new ColumnInfo(0, 1, "buyButtonText", "TEXT", null, false));
            _columns.put("currency", new ColumnInfo(0, 1, "currency", "TEXT", null, false));
            _columns.put("price", new ColumnInfo(0, 1, "price", "INTEGER", null, false));
            _columns.put("tax", new ColumnInfo(0, 1, "tax", "INTEGER", null, false));
            _columns.put("priceInclTax", new ColumnInfo(0, 1, "priceInclTax", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "paymentOptions", new ColumnInfo(0, 1, "paymentOptions", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoShopProduct;
            _infoShopProduct = new TableInfo("shop_product", _columns, _foreignKeys, _indices);
            final TableInfo _existingShopProduct;
            _existingShopProduct = TableInfo.read(db, "shop_product");
            if (!_infoShopProduct.equals(_existingShopProduct)) {
                return new ValidationResult(SchemaMessages.expectedFound("shop_product(com.garnoro.close.model.ShopProduct).\n Expected:\n", _infoShopProduct, _existingShopProduct), false);
            }
        }
        {
            // Column for column the same layout as purchased_item_property. shopProductUuid takes
            // the place of purchasedItemUuid, with a CASCADE key to shop_product.uuid and a single
            // index named after the key column. Both blocks build nine NOT NULL columns.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(9);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("shopProductUuid", new ColumnInfo(0, 1, "shopProductUuid", "TEXT", null, true));
            _columns.put("groupCode", new ColumnInfo(0, 1, "groupCode", "INTEGER", null, true));
            _columns.put("groupSortOrder", new ColumnInfo(0, 1, "groupSortOrder", "INTEGER", null, true));
            _columns.put("groupName", new ColumnInfo(0, 1, "groupName", "TEXT", null, true));
            _columns.put("keyCode", new ColumnInfo(0, 1, "keyCode", "INTEGER", null, true));
            _columns.put("keySortOrder", new ColumnInfo(0, 1, "keySortOrder", "INTEGER", null, true));
            _columns.put("keyName", new ColumnInfo(0, 1, "keyName", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "value", new ColumnInfo(0, 1, "value", "TEXT", null, true), 1);
            _foreignKeys.add(new ForeignKeyInfo("shop_product", "CASCADE", "NO ACTION", Arrays.asList("shopProductUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            _indices.add(new IndexInfo("shopProductUuid", false, Arrays.asList("shopProductUuid"), Arrays.asList("ASC")));
            final TableInfo _infoShopProductProperty;
            _infoShopProductProperty = new TableInfo("shop_product_property", _columns, _foreignKeys, _indices);
            final TableInfo _existingShopProductProperty;
            _existingShopProductProperty = TableInfo.read(db, "shop_product_property");
            if (!_infoShopProductProperty.equals(_existingShopProductProperty)) {
                return new ValidationResult(SchemaMessages.expectedFound("shop_product_property(com.garnoro.close.model.ShopProductProperty).\n Expected:\n", _infoShopProductProperty, _existingShopProductProperty), false);
            }
        }
        {
            // All 17 columns are NOT NULL, including the three date-time INTEGERs and the two chat
            // message colour strings. The capacity is 16 puts plus publicId. publisherId declares
            // no foreign key to publisher.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(17);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("publisherId", new ColumnInfo(0, 1, "publisherId", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("eventType", new ColumnInfo(0, 1, "eventType", "TEXT", null, true));
            _columns.put("chatNickname", new ColumnInfo(0, 1, "chatNickname", "TEXT", null, true));
            _columns.put("startDateTime", new ColumnInfo(0, 1, "startDateTime", "INTEGER", null, true));
            _columns.put("endDateTime", new ColumnInfo(0, 1, "endDateTime", "INTEGER", null, true));
            _columns.put("displayStartDateTime", new ColumnInfo(0, 1, "displayStartDateTime", "INTEGER", null, true));
            _columns.put("venue", new ColumnInfo(0, 1, "venue", "TEXT", null, true));
            _columns.put("optInText", new ColumnInfo(0, 1, "optInText", "TEXT", null, true));
            _columns.put("optOutText", new ColumnInfo(0, 1, "optOutText", "TEXT", null, true));
            _columns.put("useServerSms", new ColumnInfo(0, 1, "useServerSms", "INTEGER", null, true));
            _columns.put("smsInvitationMessage", new ColumnInfo(0, 1, "smsInvitationMessage", "TEXT", null, true));
            _columns.put("chatMessageBackgroundColor", new ColumnInfo(0, 1, "chatMessageBackgroundColor", "TEXT", null, true));
            _columns.put("chatMessageTextColor", new ColumnInfo(0, 1, "chatMessageTextColor", "TEXT", null, true));
            _columns.put("inviteFriendsEnabled", new ColumnInfo(0, 1, "inviteFriendsEnabled", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "publicId", new ColumnInfo(0, 1, "publicId", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoShow;
            _infoShow = new TableInfo("show", _columns, _foreignKeys, _indices);
            final TableInfo _existingShow;
            _existingShow = TableInfo.read(db, "show");
            if (!_infoShow.equals(_existingShow)) {
                return new ValidationResult(SchemaMessages.expectedFound("show(com.garnoro.close.model.Show).\n Expected:\n", _infoShow, _existingShow), false);
            }
        }
        {
            // The key is the TEXT chatMessageUuid, not id, which here is a plain NOT NULL INTEGER.
            // No foreign key ties chatMessageUuid to chat_message. Only saveDate and sendDate, the
            // last two columns, may be null, and the capacity is 15 puts plus sendDate.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(16);
            _columns.put("chatMessageUuid", new ColumnInfo(1, 1, "chatMessageUuid", "TEXT", null, true));
            _columns.put("id", new ColumnInfo(0, 1, "id", "INTEGER", null, true));
            _columns.put("showId", new ColumnInfo(0, 1, "showId", "INTEGER", null, true));
            _columns.put("hasHeaderImage", new ColumnInfo(0, 1, "hasHeaderImage", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, true));
            _columns.put("sendButtonText", new ColumnInfo(0, 1, "sendButtonText", "TEXT", null, true));
            _columns.put("cancelButtonText", new ColumnInfo(0, 1, "cancelButtonText", "TEXT", null, true));
            _columns.put("editButtonText", new ColumnInfo(0, 1, "editButtonText", "TEXT", null, true));
            _columns.put("recoverButtonText", new ColumnInfo(0, 1, "recoverButtonText", "TEXT", null, true));
            _columns.put("thankYouMessage", new ColumnInfo(0, 1, "thankYouMessage", "TEXT", null, true));
            _columns.put("showSubmitButton", new ColumnInfo(0, 1, "showSubmitButton", "INTEGER", null, true));
            _columns.put("canEdit", new ColumnInfo(0, 1, "canEdit", "INTEGER", null, true));
            _columns.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
            _columns.put("saveDate", new ColumnInfo(0, 1, "saveDate", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "sendDate", new ColumnInfo(0, 1, "sendDate", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoSurvey;
            _infoSurvey = new TableInfo("survey", _columns, _foreignKeys, _indices);
            final TableInfo _existingSurvey;
            _existingSurvey = TableInfo.read(db, "survey");
            if (!_infoSurvey.equals(_existingSurvey)) {
                return new ValidationResult(SchemaMessages.expectedFound("survey(com.garnoro.close.model.Survey).\n Expected:\n", _infoSurvey, _existingSurvey), false);
            }
        }
        {
            // id is AUTOINCREMENT. surveyQuestionId and chatId are NOT NULL and carry no foreign
            // keys, so an answer is not deleted along with its question. valueInt and valueString
            // are both nullable.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("surveyQuestionId", new ColumnInfo(0, 1, "surveyQuestionId", "INTEGER", null, true));
            _columns.put("chatId", new ColumnInfo(0, 1, "chatId", "INTEGER", null, true));
            _columns.put("valueInt", new ColumnInfo(0, 1, "valueInt", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "valueString", new ColumnInfo(0, 1, "valueString", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoSurveyAnswer;
            _infoSurveyAnswer = new TableInfo("survey_answer", _columns, _foreignKeys, _indices);
            final TableInfo _existingSurveyAnswer;
            _existingSurveyAnswer = TableInfo.read(db, "survey_answer");
            if (!_infoSurveyAnswer.equals(_existingSurveyAnswer)) {
                return new ValidationResult(SchemaMessages.expectedFound("survey_answer(com.garnoro.close.model.SurveyAnswer).\n Expected:\n", _infoSurveyAnswer, _existingSurveyAnswer), false);
            }
        }
        {
            // id is a plain INTEGER key, and survey_question_option references it with ON DELETE
            // CASCADE. valueInt and valueString are the nullable pair, as in survey_answer. The
            // three limits minimumValue, maximumValue and maximumLength are NOT NULL.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(10);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("surveyId", new ColumnInfo(0, 1, "surveyId", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
            _columns.put("questionType", new ColumnInfo(0, 1, "questionType", "TEXT", null, true));
            _columns.put("minimumValue", new ColumnInfo(0, 1, "minimumValue", "INTEGER", null, true));
            _columns.put("maximumValue", new ColumnInfo(0, 1, "maximumValue", "INTEGER", null, true));
            _columns.put("maximumLength", new ColumnInfo(0, 1, "maximumLength", "INTEGER", null, true));
            _columns.put("valueInt", new ColumnInfo(0, 1, "valueInt", "INTEGER", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "valueString", new ColumnInfo(0, 1, "valueString", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoSurveyQuestion;
            _infoSurveyQuestion = new TableInfo("survey_question", _columns, _foreignKeys, _indices);
            final TableInfo _existingSurveyQuestion;
            _existingSurveyQuestion = TableInfo.read(db, "survey_question");
            if (!_infoSurveyQuestion.equals(_existingSurveyQuestion)) {
                return new ValidationResult(SchemaMessages.expectedFound("survey_question(com.garnoro.close.model.SurveyQuestion).\n Expected:\n", _infoSurveyQuestion, _existingSurveyQuestion), false);
            }
        }
        {
            // Options depend on survey_question. The surveyQuestionId to id key deletes options
            // together with their question, and the index surveyQuestionOptionSurveyQuestionId
            // covers that child column. All five columns are NOT NULL.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("surveyQuestionId", new ColumnInfo(0, 1, "surveyQuestionId", "INTEGER", null, true));
            _columns.put("value", new ColumnInfo(0, 1, "value", "TEXT", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            final HashSet _foreignKeys;
            // sortOrder is the column handed to putColumn, and the 1 matches the single cascade
            // key added on the next line.
            _foreignKeys = FeatureGate.putColumn(_columns, "sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true), 1);
            _foreignKeys.add(new ForeignKeyInfo("survey_question", "CASCADE", "NO ACTION", Arrays.asList("surveyQuestionId"), Arrays.asList("id")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            _indices.add(new IndexInfo("surveyQuestionOptionSurveyQuestionId", false, Arrays.asList("surveyQuestionId"), Arrays.asList("ASC")));
            final TableInfo _infoSurveyQuestionOption;
            _infoSurveyQuestionOption = new TableInfo("survey_question_option", _columns, _foreignKeys, _indices);
            final TableInfo _existingSurveyQuestionOption;
            _existingSurveyQuestionOption = TableInfo.read(db, "survey_question_option");
            if (!_infoSurveyQuestionOption.equals(_existingSurveyQuestionOption)) {
                return new ValidationResult(SchemaMessages.expectedFound("survey_question_option(com.garnoro.close.model.SurveyQuestionOption).\n Expected:\n", _infoSurveyQuestionOption, _existingSurveyQuestionOption), false);
            }
        }
        {
            // uuid, eight colour columns and the two display flags make 11 NOT NULL puts.
            // hideWidgetAt, the only nullable column, is the one handed to putColumn, giving 12.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(12);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("beginTimeColor", new ColumnInfo(0, 1, "beginTimeColor", "TEXT", null, true));
            _columns.put("endTimeColor", new ColumnInfo(0, 1, "endTimeColor", "TEXT", null, true));
            _columns.put("nameColor", new ColumnInfo(0, 1, "nameColor", "TEXT", null, true));
            _columns.put("backgroundColor", new ColumnInfo(0, 1, "backgroundColor", "TEXT", null, true));
            _columns.put("separatorColor", new ColumnInfo(0, 1, "separatorColor", "TEXT", null, true));
            _columns.put("arrowColor", new ColumnInfo(0, 1, "arrowColor", "TEXT", null, true));
            _columns.put("countdownTimeColor", new ColumnInfo(0, 1, "countdownTimeColor", "TEXT", null, true));
            _columns.put("countdownNameColor", new ColumnInfo(0, 1, "countdownNameColor", "TEXT", null, true));
            _columns.put("displayEndTimes", new ColumnInfo(0, 1, "displayEndTimes", "INTEGER", null, true));
            _columns.put("displayDates", new ColumnInfo(0, 1, "displayDates", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "hideWidgetAt", new ColumnInfo(0, 1, "hideWidgetAt", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoTimetable;
            _infoTimetable = new TableInfo("timetable", _columns, _foreignKeys, _indices);
            final TableInfo _existingTimetable;
            _existingTimetable = TableInfo.read(db, "timetable");
            if (!_infoTimetable.equals(_existingTimetable)) {
                return new ValidationResult(SchemaMessages.expectedFound("timetable(com.garnoro.close.model.Timetable).\n Expected:\n", _infoTimetable, _existingTimetable), false);
            }
        }
        {
            // Each slot belongs to one timetable through timetableUuid, with ON DELETE CASCADE and
            // an index on that column. description is the only nullable column. beginTime, endTime
            // and countdownTo are NOT NULL INTEGERs, and sortOrder is NOT NULL as well.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(8);
            _columns.put("uuid", new ColumnInfo(1, 1, "uuid", "TEXT", null, true));
            _columns.put("timetableUuid", new ColumnInfo(0, 1, "timetableUuid", "TEXT", null, true));
            _columns.put("beginTime", new ColumnInfo(0, 1, "beginTime", "INTEGER", null, true));
            _columns.put("endTime", new ColumnInfo(0, 1, "endTime", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            _columns.put("countdownTo", new ColumnInfo(0, 1, "countdownTo", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true), 1);
            _foreignKeys.add(new ForeignKeyInfo("timetable", "CASCADE", "NO ACTION", Arrays.asList("timetableUuid"), Arrays.asList("uuid")));
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            _indices.add(new IndexInfo("timetableTimeSlotTimetableUuid", false, Arrays.asList("timetableUuid"), Arrays.asList("ASC")));
            final TableInfo _infoTimetableTimeSlot;
            _infoTimetableTimeSlot = new TableInfo("timetable_time_slot", _columns, _foreignKeys, _indices);
            final TableInfo _existingTimetableTimeSlot;
            _existingTimetableTimeSlot = TableInfo.read(db, "timetable_time_slot");
            if (!_infoTimetableTimeSlot.equals(_existingTimetableTimeSlot)) {
                return new ValidationResult(SchemaMessages.expectedFound("timetable_time_slot(com.garnoro.close.model.TimetableTimeSlot).\n Expected:\n", _infoTimetableTimeSlot, _existingTimetableTimeSlot), false);
            }
        }
        {
            // This index 0 user table has five columns keyed by id, with the two phone columns and
            // userProfileImageUpdatedAt nullable. SportIdDatabase_Impl uses a different `user`
            // table, checked in case 1 of onValidateSchema, and each index's dropAllTables branch
            // drops only its own.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("nickname", new ColumnInfo(0, 1, "nickname", "TEXT", null, true));
            _columns.put("phoneNumberCountryCode", new ColumnInfo(0, 1, "phoneNumberCountryCode", "TEXT", null, false));
            _columns.put("phoneNumber", new ColumnInfo(0, 1, "phoneNumber", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = FeatureGate.putColumn(_columns, "userProfileImageUpdatedAt", new ColumnInfo(0, 1, "userProfileImageUpdatedAt", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoUser;
            _infoUser = new TableInfo("user", _columns, _foreignKeys, _indices);
            final TableInfo _existingUser;
            _existingUser = TableInfo.read(db, "user");
            if (!_infoUser.equals(_existingUser)) {
                return new ValidationResult(SchemaMessages.expectedFound("user(com.garnoro.close.model.User).\n Expected:\n", _infoUser, _existingUser), false);
            }
        }
        // Reached only after all 30 comparisons matched. The null message goes with true here,
        // while every failure path pairs a message with false.
        return new ValidationResult(null, true);
    }

    /**
     * Checks the 31 tables of the event schema in order and returns at the first mismatch,
     * following the same block pattern as validateCloseSchema with different helpers.
     * DbStatementUtil.putColumn takes the last column, TableInfoReader.read reads the live table,
     * and DbStatementUtil.concat joins the label, the expected table, a Found: heading and the
     * found table. No table in this schema declares a foreign key or a composite index outside
     * participant.
     */
    private final ValidationResult validateEventSchema(final SupportDatabase db) throws IOException {
        {
            final HashMap _columns;
            // 37 columns: 36 puts plus close_code. Only id, name, all_sports, state, is_favorite,
            // features, access_denied and hide_country_option are NOT NULL, which makes eight. The
            // other 29 may be null.
            _columns = new HashMap<String, ColumnInfo>(37);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("image_url", new ColumnInfo(0, 1, "image_url", "TEXT", null, false));
            _columns.put("logo_url", new ColumnInfo(0, 1, "logo_url", "TEXT", null, false));
            _columns.put("timeline_welcome_image_url", new ColumnInfo(0, 1, "timeline_welcome_image_url", "TEXT", null, false));
            _columns.put("timeline_welcome_title", new ColumnInfo(0, 1, "timeline_welcome_title", "TEXT", null, false));
            _columns.put("timeline_welcome_text", new ColumnInfo(0, 1, "timeline_welcome_text", "TEXT", null, false));
            _columns.put("tracking_image_url", new ColumnInfo(0, 1, "tracking_image_url", "TEXT", null, false));
            _columns.put("live_tracking_title", new ColumnInfo(0, 1, "live_tracking_title", "TEXT", null, false));
            _columns.put("live_tracking_text", new ColumnInfo(0, 1, "live_tracking_text", "TEXT", null, false));
            _columns.put("date_from", new ColumnInfo(0, 1, "date_from", "TEXT", null, false));
            _columns.put("date_to", new ColumnInfo(0, 1, "date_to", "TEXT", null, false));
            _columns.put("color_primary", new ColumnInfo(0, 1, "color_primary", "TEXT", null, false));
            _columns.put("color_secondary", new ColumnInfo(0, 1, "color_secondary", "TEXT", null, false));
            _columns.put("color_primary_dark", new ColumnInfo(0, 1, "color_primary_dark", "TEXT", null, false));
            _columns.put("color_secondary_dark", new ColumnInfo(0, 1, "color_secondary_dark", "TEXT", null, false));
            _columns.put("city", new ColumnInfo(0, 1, "city", "TEXT", null, false));
            _columns.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
            // latitude and longitude are nullable REALs here. In geofence_entity of the index 0
            // schema the same two names are NOT NULL.
            _columns.put("latitude", new ColumnInfo(0, 1, "latitude", "REAL", null, false));
            _columns.put("longitude", new ColumnInfo(0, 1, "longitude", "REAL", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            _columns.put("all_sports", new ColumnInfo(0, 1, "all_sports", "TEXT", null, true));
            _columns.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
            _columns.put("register_url", new ColumnInfo(0, 1, "register_url", "TEXT", null, false));
            _columns.put("website", new ColumnInfo(0, 1, "website", "TEXT", null, false));
            _columns.put("active_runner_count", new ColumnInfo(0, 1, "active_runner_count", "INTEGER", null, false));
            _columns.put("application", new ColumnInfo(0, 1, "application", "TEXT", null, false));
            _columns.put("is_favorite", new ColumnInfo(0, 1, "is_favorite", "INTEGER", null, true));
            _columns.put("privacy_policy_url", new ColumnInfo(0, 1, "privacy_policy_url", "TEXT", null, false));
            _columns.put("terms_conditions_url", new ColumnInfo(0, 1, "terms_conditions_url", "TEXT", null, false));
            _columns.put("selfie_overlay_type", new ColumnInfo(0, 1, "selfie_overlay_type", "TEXT", null, false));
            _columns.put("results_url", new ColumnInfo(0, 1, "results_url", "TEXT", null, false));
            _columns.put("features", new ColumnInfo(0, 1, "features", "TEXT", null, true));
            _columns.put("access_denied", new ColumnInfo(0, 1, "access_denied", "INTEGER", null, true));
            _columns.put("hide_country_option", new ColumnInfo(0, 1, "hide_country_option", "INTEGER", null, true));
            _columns.put("external_link", new ColumnInfo(0, 1, "external_link", "TEXT", null, false));
            final HashSet _foreignKeys;
            // DbStatementUtil.putColumn takes the place of FeatureGate.putColumn in this method,
            // with the same trailing count of foreign keys added afterwards. That count is 0 for
            // every table here.
            _foreignKeys = DbStatementUtil.putColumn(_columns, "close_code", new ColumnInfo(0, 1, "close_code", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoEvent;
            _infoEvent = new TableInfo("event", _columns, _foreignKeys, _indices);
            final TableInfo _existingEvent;
            // TableInfoReader.read takes the place of TableInfo.read for this schema. Its argument
            // is again the exact table name from the CREATE TABLE statement.
            _existingEvent = TableInfoReader.read(db, "event");
            // A mismatch returns at once, so timeline and every later table stay unchecked in this
            // run.
            if (!_infoEvent.equals(_existingEvent)) {
                // Unlike the index 0 messages, the Found: heading is passed here as its own
                // argument, between the expected and the found descriptions.
                return new ValidationResult(DbStatementUtil.concat("event(nu.veldezo.event_core.data.model.Event).\n Expected:\n", _infoEvent, "\n Found:\n", _existingEvent), false);
            }
        }
        {
            // Keyed by id, with four TEXT columns. pagination is the only nullable one, and
            // header, shortcuts and updates are NOT NULL.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(5);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("pagination", new ColumnInfo(0, 1, "pagination", "TEXT", null, false));
            _columns.put("header", new ColumnInfo(0, 1, "header", "TEXT", null, true));
            _columns.put("shortcuts", new ColumnInfo(0, 1, "shortcuts", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "updates", new ColumnInfo(0, 1, "updates", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoTimeline;
            _infoTimeline = new TableInfo("timeline", _columns, _foreignKeys, _indices);
            final TableInfo _existingTimeline;
            _existingTimeline = TableInfoReader.read(db, "timeline");
            if (!_infoTimeline.equals(_existingTimeline)) {
                return new ValidationResult(DbStatementUtil.concat("timeline(nu.veldezo.event_core.data.model.Timeline).\n Expected:\n", _infoTimeline, "\n Found:\n", _existingTimeline), false);
            }
        }
        {
            // 37 columns: nine describe the passing itself, from id to delayed_time. The other 28
            // are participant_-prefixed copies of every participant column, with the same types
            // and nullability as in the participant block. No foreign key or check ties these
            // copies to the participant table, so they can hold values that differ from it.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(37);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("passing_time", new ColumnInfo(0, 1, "passing_time", "TEXT", null, true));
            _columns.put("speed", new ColumnInfo(0, 1, "speed", "REAL", null, true));
            _columns.put("timeline", new ColumnInfo(0, 1, "timeline", "TEXT", null, true));
            _columns.put("timeline_name", new ColumnInfo(0, 1, "timeline_name", "TEXT", null, false));
            _columns.put("race_id", new ColumnInfo(0, 1, "race_id", "INTEGER", null, true));
            _columns.put("distance_from_start", new ColumnInfo(0, 1, "distance_from_start", "REAL", null, true));
            _columns.put("lap", new ColumnInfo(0, 1, "lap", "INTEGER", null, true));
            _columns.put("delayed_time", new ColumnInfo(0, 1, "delayed_time", "INTEGER", null, false));
            _columns.put("participant_id", new ColumnInfo(0, 1, "participant_id", "INTEGER", null, true));
            _columns.put("participant_first_name", new ColumnInfo(0, 1, "participant_first_name", "TEXT", null, true));
            _columns.put("participant_last_name", new ColumnInfo(0, 1, "participant_last_name", "TEXT", null, true));
            _columns.put("participant_chip_code", new ColumnInfo(0, 1, "participant_chip_code", "TEXT", null, false));
            _columns.put("participant_start_number", new ColumnInfo(0, 1, "participant_start_number", "TEXT", null, false));
            _columns.put("participant_start", new ColumnInfo(0, 1, "participant_start", "TEXT", null, true));
            _columns.put("participant_ranking_start", new ColumnInfo(0, 1, "participant_ranking_start", "TEXT", null, false));
            _columns.put("participant_finish_time", new ColumnInfo(0, 1, "participant_finish_time", "TEXT", null, false));
            _columns.put("participant_race_id", new ColumnInfo(0, 1, "participant_race_id", "INTEGER", null, true));
            _columns.put("participant_race_distance", new ColumnInfo(0, 1, "participant_race_distance", "REAL", null, true));
            _columns.put("participant_current_position", new ColumnInfo(0, 1, "participant_current_position", "INTEGER", null, false));
            _columns.put("participant_gender", new ColumnInfo(0, 1, "participant_gender", "TEXT", null, false));
            _columns.put("participant_state", new ColumnInfo(0, 1, "participant_state", "TEXT", null, true));
            _columns.put("participant_positions", new ColumnInfo(0, 1, "participant_positions", "TEXT", null, true));
            _columns.put("participant_speed", new ColumnInfo(0, 1, "participant_speed", "REAL", null, true));
            _columns.put("participant_is_following", new ColumnInfo(0, 1, "participant_is_following", "INTEGER", null, true));
            _columns.put("participant_is_linked_participant", new ColumnInfo(0, 1, "participant_is_linked_participant", "INTEGER", null, true));
            _columns.put("participant_profile", new ColumnInfo(0, 1, "participant_profile", "TEXT", null, false));
            _columns.put("participant_event", new ColumnInfo(0, 1, "participant_event", "TEXT", null, false));
            _columns.put("participant_race", new ColumnInfo(0, 1, "participant_race", "TEXT", null, false));
            _columns.put("participant_last_passing", new ColumnInfo(0, 1, "participant_last_passing", "TEXT", null, false));
            _columns.put("participant_paused_at", new ColumnInfo(0, 1, "participant_paused_at", "TEXT", null, false));
            _columns.put("participant_order", new ColumnInfo(0, 1, "participant_order", "INTEGER", null, false));
            _columns.put("participant_gps_enabled", new ColumnInfo(0, 1, "participant_gps_enabled", "INTEGER", null, false));
            _columns.put("participant_can_be_followed", new ColumnInfo(0, 1, "participant_can_be_followed", "INTEGER", null, false));
            _columns.put("participant_tracx_plus", new ColumnInfo(0, 1, "participant_tracx_plus", "INTEGER", null, false));
            _columns.put("participant_personalUrl", new ColumnInfo(0, 1, "participant_personalUrl", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "participant_lastGpsPing", new ColumnInfo(0, 1, "participant_lastGpsPing", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoLivePassing;
            _infoLivePassing = new TableInfo("live_passing", _columns, _foreignKeys, _indices);
            final TableInfo _existingLivePassing;
            _existingLivePassing = TableInfoReader.read(db, "live_passing");
            if (!_infoLivePassing.equals(_existingLivePassing)) {
                return new ValidationResult(DbStatementUtil.concat("live_passing(nu.veldezo.event_core.data.model.LivePassing).\n Expected:\n", _infoLivePassing, "\n Found:\n", _existingLivePassing), false);
            }
        }
        {
            // 14 columns keyed by id. route and register_url are the only nullable columns.
            // distance and average_speed are NOT NULL REALs, and has_gps_timelines is a NOT NULL
            // INTEGER.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(14);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("start", new ColumnInfo(0, 1, "start", "TEXT", null, true));
            _columns.put("distance", new ColumnInfo(0, 1, "distance", "REAL", null, true));
            _columns.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
            _columns.put("sport", new ColumnInfo(0, 1, "sport", "TEXT", null, true));
            _columns.put("start_type", new ColumnInfo(0, 1, "start_type", "TEXT", null, true));
            _columns.put("statistics", new ColumnInfo(0, 1, "statistics", "TEXT", null, true));
            _columns.put("route", new ColumnInfo(0, 1, "route", "TEXT", null, false));
            _columns.put("has_gps_timelines", new ColumnInfo(0, 1, "has_gps_timelines", "INTEGER", null, true));
            _columns.put("timelines", new ColumnInfo(0, 1, "timelines", "TEXT", null, true));
            _columns.put("register_url", new ColumnInfo(0, 1, "register_url", "TEXT", null, false));
            _columns.put("trigger_type", new ColumnInfo(0, 1, "trigger_type", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "average_speed", new ColumnInfo(0, 1, "average_speed", "REAL", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoRace;
            _infoRace = new TableInfo("race", _columns, _foreignKeys, _indices);
            final TableInfo _existingRace;
            _existingRace = TableInfoReader.read(db, "race");
            if (!_infoRace.equals(_existingRace)) {
                return new ValidationResult(DbStatementUtil.concat("race(nu.veldezo.event_core.data.model.Race).\n Expected:\n", _infoRace, "\n Found:\n", _existingRace), false);
            }
        }
        {
            // 28 columns keyed by id, plus the four indexes below. start, state, positions and
            // personalUrl are NOT NULL TEXT, and race_distance and speed are NOT NULL REAL. The
            // position, order and GPS-related columns may be null.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(28);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
            _columns.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
            _columns.put("chip_code", new ColumnInfo(0, 1, "chip_code", "TEXT", null, false));
            _columns.put("start_number", new ColumnInfo(0, 1, "start_number", "TEXT", null, false));
            _columns.put("start", new ColumnInfo(0, 1, "start", "TEXT", null, true));
            _columns.put("ranking_start", new ColumnInfo(0, 1, "ranking_start", "TEXT", null, false));
            _columns.put("finish_time", new ColumnInfo(0, 1, "finish_time", "TEXT", null, false));
            _columns.put("race_id", new ColumnInfo(0, 1, "race_id", "INTEGER", null, true));
            _columns.put("race_distance", new ColumnInfo(0, 1, "race_distance", "REAL", null, true));
            _columns.put("current_position", new ColumnInfo(0, 1, "current_position", "INTEGER", null, false));
            _columns.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
            _columns.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, true));
            _columns.put("positions", new ColumnInfo(0, 1, "positions", "TEXT", null, true));
            _columns.put("speed", new ColumnInfo(0, 1, "speed", "REAL", null, true));
            _columns.put("is_following", new ColumnInfo(0, 1, "is_following", "INTEGER", null, true));
            _columns.put("is_linked_participant", new ColumnInfo(0, 1, "is_linked_participant", "INTEGER", null, true));
            _columns.put("profile", new ColumnInfo(0, 1, "profile", "TEXT", null, false));
            _columns.put("event", new ColumnInfo(0, 1, "event", "TEXT", null, false));
            _columns.put("race", new ColumnInfo(0, 1, "race", "TEXT", null, false));
            _columns.put("last_passing", new ColumnInfo(0, 1, "last_passing", "TEXT", null, false));
            _columns.put("paused_at", new ColumnInfo(0, 1, "paused_at", "TEXT", null, false));
            // order is an SQL keyword, which is why createAllTables always writes it in backticks.
            // Here it is a nullable INTEGER, and the index named Order covers it.
            _columns.put("order", new ColumnInfo(0, 1, "order", "INTEGER", null, false));
            _columns.put("gps_enabled", new ColumnInfo(0, 1, "gps_enabled", "INTEGER", null, false));
            _columns.put("can_be_followed", new ColumnInfo(0, 1, "can_be_followed", "INTEGER", null, false));
            _columns.put("tracx_plus", new ColumnInfo(0, 1, "tracx_plus", "INTEGER", null, false));
            _columns.put("personalUrl", new ColumnInfo(0, 1, "personalUrl", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "lastGpsPing", new ColumnInfo(0, 1, "lastGpsPing", "TEXT", null, false), 0);
            final HashSet _indices;
            // Capacity 4 matches the four IndexInfo values. Names such as Start number and
            // Following + Race ID contain spaces and symbols. They are valid because
            // createAllTables backticks them, and they must be copied exactly.
            _indices = new HashSet<IndexInfo>(4);
            _indices.add(new IndexInfo("Order", false, ListUtils.listOf("order"), ListUtils.listOf("ASC")));
            _indices.add(new IndexInfo("Start number", false, ListUtils.listOf("start_number"), ListUtils.listOf("ASC")));
            _indices.add(new IndexInfo("Following", false, ListUtils.listOf("is_following"), ListUtils.listOf("ASC")));
            // The composite index lists is_following before race_id, with one ASC for each column.
            // That order must match CREATE INDEX `Following + Race ID` ON participant
            // (is_following, race_id). Following covers is_following alone, and both indexes exist
            // side by side.
            _indices.add(new IndexInfo("Following + Race ID", false, ListUtils.listOf(new String[]{"is_following", "race_id"}), ListUtils.listOf(new String[]{"ASC", "ASC"})));
            final TableInfo _infoParticipant;
            _infoParticipant = new TableInfo("participant", _columns, _foreignKeys, _indices);
            final TableInfo _existingParticipant;
            _existingParticipant = TableInfoReader.read(db, "participant");
            if (!_infoParticipant.equals(_existingParticipant)) {
                return new ValidationResult(DbStatementUtil.concat("participant(nu.veldezo.event_core.data.model.Participant).\n Expected:\n", _infoParticipant, "\n Found:\n", _existingParticipant), false);
            }
        }
        {
            // A two-column table keyed by participantId with one NOT NULL TEXT payload, splits.
            // The same two-column shape repeats for participant_mellarel_stats, timetable_cache,
            // notifications_cache, favourite_events_cache, list_shortcuts_cache,
            // anonymous_settings and participant_passings, each with its own key and payload
            // names.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "splits", new ColumnInfo(0, 1, "splits", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoParticipantSplits;
            _infoParticipantSplits = new TableInfo("participant_splits", _columns, _foreignKeys, _indices);
            final TableInfo _existingParticipantSplits;
            _existingParticipantSplits = TableInfoReader.read(db, "participant_splits");
            if (!_infoParticipantSplits.equals(_existingParticipantSplits)) {
                return new ValidationResult(DbStatementUtil.concat("participant_splits(nu.veldezo.event_core.data.model.ParticipantSplits).\n Expected:\n", _infoParticipantSplits, "\n Found:\n", _existingParticipantSplits), false);
            }
        }
        {
            // Keyed by participantId like participant_splits, with stats as its single NOT NULL
            // payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "stats", new ColumnInfo(0, 1, "stats", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoParticipantMellarelStats;
            _infoParticipantMellarelStats = new TableInfo("participant_mellarel_stats", _columns, _foreignKeys, _indices);
            final TableInfo _existingParticipantMellarelStats;
            _existingParticipantMellarelStats = TableInfoReader.read(db, "participant_mellarel_stats");
            if (!_infoParticipantMellarelStats.equals(_existingParticipantMellarelStats)) {
                return new ValidationResult(DbStatementUtil.concat("participant_mellarel_stats(nu.veldezo.event_core.data.model.ParticipantMellaRelStats).\n Expected:\n", _infoParticipantMellarelStats, "\n Found:\n", _existingParticipantMellarelStats), false);
            }
        }
        {
            // A composite key. rankingId has position 1 and eventId position 2, the order of
            // PRIMARY KEY(`rankingId`, `eventId`) in the SQL. Swapping the two numbers would
            // describe a key with the columns the other way round.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(4);
            _columns.put("rankingId", new ColumnInfo(1, 1, "rankingId", "INTEGER", null, true));
            _columns.put("eventId", new ColumnInfo(2, 1, "eventId", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "parameters", new ColumnInfo(0, 1, "parameters", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoRankingFilter;
            _infoRankingFilter = new TableInfo("ranking_filter", _columns, _foreignKeys, _indices);
            final TableInfo _existingRankingFilter;
            _existingRankingFilter = TableInfoReader.read(db, "ranking_filter");
            if (!_infoRankingFilter.equals(_existingRankingFilter)) {
                return new ValidationResult(DbStatementUtil.concat("ranking_filter(nu.veldezo.event_core.data.model.RankingFilter).\n Expected:\n", _infoRankingFilter, "\n Found:\n", _existingRankingFilter), false);
            }
        }
        {
            // Keyed by raceId rather than id, with items as its NOT NULL payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("raceId", new ColumnInfo(1, 1, "raceId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "items", new ColumnInfo(0, 1, "items", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoTimetableCache;
            _infoTimetableCache = new TableInfo("timetable_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingTimetableCache;
            _existingTimetableCache = TableInfoReader.read(db, "timetable_cache");
            if (!_infoTimetableCache.equals(_existingTimetableCache)) {
                return new ValidationResult(DbStatementUtil.concat("timetable_cache(nu.veldezo.event_core.data.model.TimetableCache).\n Expected:\n", _infoTimetableCache, "\n Found:\n", _existingTimetableCache), false);
            }
        }
        {
            // Seven columns keyed by id. phone_number, email_address and website may be null,
            // while description, address and social_links may not.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(7);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
            _columns.put("address", new ColumnInfo(0, 1, "address", "TEXT", null, true));
            _columns.put("phone_number", new ColumnInfo(0, 1, "phone_number", "TEXT", null, false));
            _columns.put("email_address", new ColumnInfo(0, 1, "email_address", "TEXT", null, false));
            _columns.put("website", new ColumnInfo(0, 1, "website", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "social_links", new ColumnInfo(0, 1, "social_links", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoContactInfo;
            _infoContactInfo = new TableInfo("contact_info", _columns, _foreignKeys, _indices);
            final TableInfo _existingContactInfo;
            _existingContactInfo = TableInfoReader.read(db, "contact_info");
            if (!_infoContactInfo.equals(_existingContactInfo)) {
                return new ValidationResult(DbStatementUtil.concat("contact_info(nu.veldezo.event_core.data.model.ContactInfo).\n Expected:\n", _infoContactInfo, "\n Found:\n", _existingContactInfo), false);
            }
        }
        {
            // One of the two AUTOINCREMENT keys in this schema, the other being weather_alerts.
            // title and description are nullable, and items is not.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(4);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
            _columns.put("items", new ColumnInfo(0, 1, "items", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "description", new ColumnInfo(0, 1, "description", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoSponsorCategory;
            _infoSponsorCategory = new TableInfo("sponsor_category", _columns, _foreignKeys, _indices);
            final TableInfo _existingSponsorCategory;
            _existingSponsorCategory = TableInfoReader.read(db, "sponsor_category");
            if (!_infoSponsorCategory.equals(_existingSponsorCategory)) {
                return new ValidationResult(DbStatementUtil.concat("sponsor_category(nu.veldezo.event_core.data.model.SponsorCategory).\n Expected:\n", _infoSponsorCategory, "\n Found:\n", _existingSponsorCategory), false);
            }
        }
        {
            // 15 columns keyed by id. date_of_birth is TEXT here, while the index 1 user table
            // stores date_of_birth as INTEGER. is_private, newsletter, following_count and
            // followers_count are NOT NULL INTEGERs.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(15);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
            _columns.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
            _columns.put("date_of_birth", new ColumnInfo(0, 1, "date_of_birth", "TEXT", null, false));
            _columns.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, false));
            _columns.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
            _columns.put("pincode", new ColumnInfo(0, 1, "pincode", "TEXT", null, false));
            _columns.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
            _columns.put("avatar_url", new ColumnInfo(0, 1, "avatar_url", "TEXT", null, false));
            _columns.put("is_private", new ColumnInfo(0, 1, "is_private", "INTEGER", null, true));
            _columns.put("newsletter", new ColumnInfo(0, 1, "newsletter", "INTEGER", null, true));
            _columns.put("event_settings", new ColumnInfo(0, 1, "event_settings", "TEXT", null, false));
            _columns.put("participant", new ColumnInfo(0, 1, "participant", "TEXT", null, false));
            _columns.put("following_count", new ColumnInfo(0, 1, "following_count", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "followers_count", new ColumnInfo(0, 1, "followers_count", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoProfile;
            _infoProfile = new TableInfo("profile", _columns, _foreignKeys, _indices);
            final TableInfo _existingProfile;
            _existingProfile = TableInfoReader.read(db, "profile");
            if (!_infoProfile.equals(_existingProfile)) {
                return new ValidationResult(DbStatementUtil.concat("profile(nu.veldezo.event_core.data.model.Profile).\n Expected:\n", _infoProfile, "\n Found:\n", _existingProfile), false);
            }
        }
        {
            // Keyed by eventId, with notifications as its NOT NULL payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "notifications", new ColumnInfo(0, 1, "notifications", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoNotificationsCache;
            _infoNotificationsCache = new TableInfo("notifications_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingNotificationsCache;
            _existingNotificationsCache = TableInfoReader.read(db, "notifications_cache");
            if (!_infoNotificationsCache.equals(_existingNotificationsCache)) {
                return new ValidationResult(DbStatementUtil.concat("notifications_cache(nu.veldezo.event_core.data.model.NotificationsCache).\n Expected:\n", _infoNotificationsCache, "\n Found:\n", _existingNotificationsCache), false);
            }
        }
        {
            // A composite key (id, race_id). race_id is the third column, yet it gets key position
            // 2 because the positions follow PRIMARY KEY(`id`, `race_id`). The same id may
            // therefore appear again under a different race_id.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("race_id", new ColumnInfo(2, 1, "race_id", "INTEGER", null, true));
            _columns.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, true));
            _columns.put("filterable", new ColumnInfo(0, 1, "filterable", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "timingType", new ColumnInfo(0, 1, "timingType", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoRanking;
            _infoRanking = new TableInfo("ranking", _columns, _foreignKeys, _indices);
            final TableInfo _existingRanking;
            _existingRanking = TableInfoReader.read(db, "ranking");
            if (!_infoRanking.equals(_existingRanking)) {
                return new ValidationResult(DbStatementUtil.concat("ranking(nu.veldezo.event_core.data.model.Ranking).\n Expected:\n", _infoRanking, "\n Found:\n", _existingRanking), false);
            }
        }
        {
            // Key (eventId, rankingId) with positions 1 and 2 in that order, and one NOT NULL
            // rankings payload per pair.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(3);
            _columns.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
            _columns.put("rankingId", new ColumnInfo(2, 1, "rankingId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "rankings", new ColumnInfo(0, 1, "rankings", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoRankingsCache;
            _infoRankingsCache = new TableInfo("rankings_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingRankingsCache;
            _existingRankingsCache = TableInfoReader.read(db, "rankings_cache");
            if (!_infoRankingsCache.equals(_existingRankingsCache)) {
                return new ValidationResult(DbStatementUtil.concat("rankings_cache(nu.veldezo.event_core.data.model.RankingsCache).\n Expected:\n", _infoRankingsCache, "\n Found:\n", _existingRankingsCache), false);
            }
        }
        {
            // Key (eventId, raceId), again with positions 1 and 2 in that order, holding a NOT
            // NULL pois payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(3);
            _columns.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
            _columns.put("raceId", new ColumnInfo(2, 1, "raceId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "pois", new ColumnInfo(0, 1, "pois", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoPoiCache;
            _infoPoiCache = new TableInfo("poi_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingPoiCache;
            _existingPoiCache = TableInfoReader.read(db, "poi_cache");
            if (!_infoPoiCache.equals(_existingPoiCache)) {
                return new ValidationResult(DbStatementUtil.concat("poi_cache(nu.veldezo.event_core.data.model.PoiCache).\n Expected:\n", _infoPoiCache, "\n Found:\n", _existingPoiCache), false);
            }
        }
        {
            // Keyed by id, with five NOT NULL TEXT columns: sports, today, upcoming, finished and
            // countries.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("sports", new ColumnInfo(0, 1, "sports", "TEXT", null, true));
            _columns.put("today", new ColumnInfo(0, 1, "today", "TEXT", null, true));
            _columns.put("upcoming", new ColumnInfo(0, 1, "upcoming", "TEXT", null, true));
            _columns.put("finished", new ColumnInfo(0, 1, "finished", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "countries", new ColumnInfo(0, 1, "countries", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoEventsOverview;
            _infoEventsOverview = new TableInfo("events_overview", _columns, _foreignKeys, _indices);
            final TableInfo _existingEventsOverview;
            _existingEventsOverview = TableInfoReader.read(db, "events_overview");
            if (!_infoEventsOverview.equals(_existingEventsOverview)) {
                return new ValidationResult(DbStatementUtil.concat("events_overview(nu.veldezo.event_core.data.model.EventsOverview).\n Expected:\n", _infoEventsOverview, "\n Found:\n", _existingEventsOverview), false);
            }
        }
        {
            // Keyed by id, with a NOT NULL events payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "events", new ColumnInfo(0, 1, "events", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoFavouriteEventsCache;
            _infoFavouriteEventsCache = new TableInfo("favourite_events_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingFavouriteEventsCache;
            _existingFavouriteEventsCache = TableInfoReader.read(db, "favourite_events_cache");
            if (!_infoFavouriteEventsCache.equals(_existingFavouriteEventsCache)) {
                return new ValidationResult(DbStatementUtil.concat("favourite_events_cache(nu.veldezo.event_core.data.model.FavouriteEventsCache).\n Expected:\n", _infoFavouriteEventsCache, "\n Found:\n", _existingFavouriteEventsCache), false);
            }
        }
        {
            // Every column except the key id is nullable, ten in all, so a row may hold an id and
            // nothing else. sort_desc is the only INTEGER among them.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(11);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("query", new ColumnInfo(0, 1, "query", "TEXT", null, false));
            _columns.put("sport", new ColumnInfo(0, 1, "sport", "TEXT", null, false));
            _columns.put("date", new ColumnInfo(0, 1, "date", "TEXT", null, false));
            _columns.put("date_after", new ColumnInfo(0, 1, "date_after", "TEXT", null, false));
            _columns.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
            _columns.put("distance", new ColumnInfo(0, 1, "distance", "TEXT", null, false));
            _columns.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, false));
            _columns.put("radius", new ColumnInfo(0, 1, "radius", "TEXT", null, false));
            _columns.put("sort_by", new ColumnInfo(0, 1, "sort_by", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "sort_desc", new ColumnInfo(0, 1, "sort_desc", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoEventFilter;
            _infoEventFilter = new TableInfo("event_filter", _columns, _foreignKeys, _indices);
            final TableInfo _existingEventFilter;
            _existingEventFilter = TableInfoReader.read(db, "event_filter");
            if (!_infoEventFilter.equals(_existingEventFilter)) {
                return new ValidationResult(DbStatementUtil.concat("event_filter(nu.veldezo.event_core.data.model.EventFilter).\n Expected:\n", _infoEventFilter, "\n Found:\n", _existingEventFilter), false);
            }
        }
        {
            // Eleven columns keyed by id. image_url, btn_text and btn_url are nullable. title,
            // subtitle, contents and published_from are NOT NULL TEXT, and featured and sponsored
            // are NOT NULL INTEGERs.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(11);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
            _columns.put("image_url", new ColumnInfo(0, 1, "image_url", "TEXT", null, false));
            _columns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
            _columns.put("subtitle", new ColumnInfo(0, 1, "subtitle", "TEXT", null, true));
            _columns.put("contents", new ColumnInfo(0, 1, "contents", "TEXT", null, true));
            _columns.put("btn_text", new ColumnInfo(0, 1, "btn_text", "TEXT", null, false));
            _columns.put("btn_url", new ColumnInfo(0, 1, "btn_url", "TEXT", null, false));
            _columns.put("published_from", new ColumnInfo(0, 1, "published_from", "TEXT", null, true));
            _columns.put("featured", new ColumnInfo(0, 1, "featured", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "sponsored", new ColumnInfo(0, 1, "sponsored", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoArticle;
            _infoArticle = new TableInfo("article", _columns, _foreignKeys, _indices);
            final TableInfo _existingArticle;
            _existingArticle = TableInfoReader.read(db, "article");
            if (!_infoArticle.equals(_existingArticle)) {
                return new ValidationResult(DbStatementUtil.concat("article(nu.veldezo.event_core.data.model.Article).\n Expected:\n", _infoArticle, "\n Found:\n", _existingArticle), false);
            }
        }
        {
            // Keyed by eventId, with items as its NOT NULL payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "items", new ColumnInfo(0, 1, "items", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoListShortcutsCache;
            _infoListShortcutsCache = new TableInfo("list_shortcuts_cache", _columns, _foreignKeys, _indices);
            final TableInfo _existingListShortcutsCache;
            _existingListShortcutsCache = TableInfoReader.read(db, "list_shortcuts_cache");
            if (!_infoListShortcutsCache.equals(_existingListShortcutsCache)) {
                return new ValidationResult(DbStatementUtil.concat("list_shortcuts_cache(nu.veldezo.event_core.data.model.ListShortcutsCache).\n Expected:\n", _infoListShortcutsCache, "\n Found:\n", _existingListShortcutsCache), false);
            }
        }
        {
            // Keyed by id. name and subtitle are NOT NULL, while description, btn_url and btn_text
            // may be null.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("subtitle", new ColumnInfo(0, 1, "subtitle", "TEXT", null, true));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            _columns.put("btn_url", new ColumnInfo(0, 1, "btn_url", "TEXT", null, false));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "btn_text", new ColumnInfo(0, 1, "btn_text", "TEXT", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoShortcuts;
            _infoShortcuts = new TableInfo("shortcuts", _columns, _foreignKeys, _indices);
            final TableInfo _existingShortcuts;
            _existingShortcuts = TableInfoReader.read(db, "shortcuts");
            if (!_infoShortcuts.equals(_existingShortcuts)) {
                return new ValidationResult(DbStatementUtil.concat("shortcuts(nu.veldezo.event_core.data.model.Shortcut).\n Expected:\n", _infoShortcuts, "\n Found:\n", _existingShortcuts), false);
            }
        }
        {
            // Keyed by eventId, with a NOT NULL settings payload.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("eventId", new ColumnInfo(1, 1, "eventId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "settings", new ColumnInfo(0, 1, "settings", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoAnonymousSettings;
            _infoAnonymousSettings = new TableInfo("anonymous_settings", _columns, _foreignKeys, _indices);
            final TableInfo _existingAnonymousSettings;
            _existingAnonymousSettings = TableInfoReader.read(db, "anonymous_settings");
            if (!_infoAnonymousSettings.equals(_existingAnonymousSettings)) {
                return new ValidationResult(DbStatementUtil.concat("anonymous_settings(nu.veldezo.event_core.data.model.AnonymousSettings).\n Expected:\n", _infoAnonymousSettings, "\n Found:\n", _existingAnonymousSettings), false);
            }
        }
        {
            // Keyed by id. All six columns are NOT NULL, and participant, race and lastPassing are
            // each stored as a single TEXT value.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(6);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("participant", new ColumnInfo(0, 1, "participant", "TEXT", null, true));
            _columns.put("race", new ColumnInfo(0, 1, "race", "TEXT", null, true));
            _columns.put("lastPassing", new ColumnInfo(0, 1, "lastPassing", "TEXT", null, true));
            _columns.put("serviceType", new ColumnInfo(0, 1, "serviceType", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "state", new ColumnInfo(0, 1, "state", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoGpsLiveTrackingSession;
            _infoGpsLiveTrackingSession = new TableInfo("gps_live_tracking_session", _columns, _foreignKeys, _indices);
            final TableInfo _existingGpsLiveTrackingSession;
            _existingGpsLiveTrackingSession = TableInfoReader.read(db, "gps_live_tracking_session");
            if (!_infoGpsLiveTrackingSession.equals(_existingGpsLiveTrackingSession)) {
                return new ValidationResult(DbStatementUtil.concat("gps_live_tracking_session(nu.veldezo.event_core.data.model.GpsLiveTrackingSession).\n Expected:\n", _infoGpsLiveTrackingSession, "\n Found:\n", _existingGpsLiveTrackingSession), false);
            }
        }
        {
            // Keyed by participantId like participant_splits, storing passings as NOT NULL TEXT.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(2);
            _columns.put("participantId", new ColumnInfo(1, 1, "participantId", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "passings", new ColumnInfo(0, 1, "passings", "TEXT", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoParticipantPassings;
            _infoParticipantPassings = new TableInfo("participant_passings", _columns, _foreignKeys, _indices);
            final TableInfo _existingParticipantPassings;
            _existingParticipantPassings = TableInfoReader.read(db, "participant_passings");
            if (!_infoParticipantPassings.equals(_existingParticipantPassings)) {
                return new ValidationResult(DbStatementUtil.concat("participant_passings(nu.veldezo.event_core.data.model.ParticipantPassings).\n Expected:\n", _infoParticipantPassings, "\n Found:\n", _existingParticipantPassings), false);
            }
        }
        {
            // Keyed by a TEXT date, with eleven more NOT NULL columns ending in selectedEventId.
            // That column is NOT NULL here and in weather_hourly and weather_alerts, but nullable
            // in current_weather.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(12);
            _columns.put("date", new ColumnInfo(1, 1, "date", "TEXT", null, true));
            _columns.put("temperatureMax", new ColumnInfo(0, 1, "temperatureMax", "REAL", null, true));
            _columns.put("temperatureMin", new ColumnInfo(0, 1, "temperatureMin", "REAL", null, true));
            _columns.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
            _columns.put("windSpeedAvg", new ColumnInfo(0, 1, "windSpeedAvg", "REAL", null, true));
            _columns.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
            _columns.put("precipitationChance", new ColumnInfo(0, 1, "precipitationChance", "REAL", null, true));
            _columns.put("precipitationAmount", new ColumnInfo(0, 1, "precipitationAmount", "REAL", null, true));
            _columns.put("maxUvIndex", new ColumnInfo(0, 1, "maxUvIndex", "INTEGER", null, true));
            _columns.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
            _columns.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoWeatherDay;
            _infoWeatherDay = new TableInfo("weather_day", _columns, _foreignKeys, _indices);
            final TableInfo _existingWeatherDay;
            _existingWeatherDay = TableInfoReader.read(db, "weather_day");
            if (!_infoWeatherDay.equals(_existingWeatherDay)) {
                return new ValidationResult(DbStatementUtil.concat("weather_day(nu.veldezo.event_core.data.model.WeatherDay).\n Expected:\n", _infoWeatherDay, "\n Found:\n", _existingWeatherDay), false);
            }
        }
        {
            // Keyed by the TEXT dateTime. dayDate is stored as a separate column and indexed by
            // index_weather_hourly_dayDate, the only index in this schema outside participant.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(10);
            _columns.put("dateTime", new ColumnInfo(1, 1, "dateTime", "TEXT", null, true));
            _columns.put("dayDate", new ColumnInfo(0, 1, "dayDate", "TEXT", null, true));
            _columns.put("temperature", new ColumnInfo(0, 1, "temperature", "REAL", null, true));
            _columns.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
            _columns.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
            _columns.put("precipitationAmount", new ColumnInfo(0, 1, "precipitationAmount", "REAL", null, true));
            _columns.put("uvIndex", new ColumnInfo(0, 1, "uvIndex", "INTEGER", null, true));
            _columns.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
            _columns.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(1);
            _indices.add(new IndexInfo("index_weather_hourly_dayDate", false, ListUtils.listOf("dayDate"), ListUtils.listOf("ASC")));
            final TableInfo _infoWeatherHourly;
            _infoWeatherHourly = new TableInfo("weather_hourly", _columns, _foreignKeys, _indices);
            final TableInfo _existingWeatherHourly;
            _existingWeatherHourly = TableInfoReader.read(db, "weather_hourly");
            if (!_infoWeatherHourly.equals(_existingWeatherHourly)) {
                return new ValidationResult(DbStatementUtil.concat("weather_hourly(nu.veldezo.event_core.data.model.WeatherHourly).\n Expected:\n", _infoWeatherHourly, "\n Found:\n", _existingWeatherHourly), false);
            }
        }
        {
            // 18 columns keyed by a TEXT id. Every column is NOT NULL except selectedEventId,
            // whose ColumnInfo passes false to match the plain INTEGER in its CREATE TABLE.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(18);
            _columns.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
            _columns.put("conditionCode", new ColumnInfo(0, 1, "conditionCode", "TEXT", null, true));
            _columns.put("daylight", new ColumnInfo(0, 1, "daylight", "INTEGER", null, true));
            _columns.put("humidity", new ColumnInfo(0, 1, "humidity", "REAL", null, true));
            _columns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            _columns.put("precipitationIntensity", new ColumnInfo(0, 1, "precipitationIntensity", "REAL", null, true));
            _columns.put("pressure", new ColumnInfo(0, 1, "pressure", "REAL", null, true));
            _columns.put("pressureTrend", new ColumnInfo(0, 1, "pressureTrend", "TEXT", null, true));
            _columns.put("temperature", new ColumnInfo(0, 1, "temperature", "REAL", null, true));
            _columns.put("temperatureApparent", new ColumnInfo(0, 1, "temperatureApparent", "REAL", null, true));
            _columns.put("temperatureDewPoint", new ColumnInfo(0, 1, "temperatureDewPoint", "REAL", null, true));
            _columns.put("uvIndex", new ColumnInfo(0, 1, "uvIndex", "INTEGER", null, true));
            _columns.put("visibility", new ColumnInfo(0, 1, "visibility", "REAL", null, true));
            _columns.put("windDirection", new ColumnInfo(0, 1, "windDirection", "INTEGER", null, true));
            _columns.put("windGust", new ColumnInfo(0, 1, "windGust", "REAL", null, true));
            _columns.put("windSpeed", new ColumnInfo(0, 1, "windSpeed", "REAL", null, true));
            _columns.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, false), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoCurrentWeather;
            _infoCurrentWeather = new TableInfo("current_weather", _columns, _foreignKeys, _indices);
            final TableInfo _existingCurrentWeather;
            _existingCurrentWeather = TableInfoReader.read(db, "current_weather");
            if (!_infoCurrentWeather.equals(_existingCurrentWeather)) {
                return new ValidationResult(DbStatementUtil.concat("current_weather(nu.veldezo.event_core.data.model.CurrentWeatherEntity).\n Expected:\n", _infoCurrentWeather, "\n Found:\n", _existingCurrentWeather), false);
            }
        }
        {
            // AUTOINCREMENT key id. description, detailsUrl, severity, source,
            // lastUpdatedTimestamp and selectedEventId are NOT NULL. The other eight columns, from
            // attributionURL to urgency, may be null.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(15);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("attributionURL", new ColumnInfo(0, 1, "attributionURL", "TEXT", null, false));
            _columns.put("certainty", new ColumnInfo(0, 1, "certainty", "TEXT", null, false));
            _columns.put("countryCode", new ColumnInfo(0, 1, "countryCode", "TEXT", null, false));
            _columns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, true));
            _columns.put("detailsUrl", new ColumnInfo(0, 1, "detailsUrl", "TEXT", null, true));
            _columns.put("eventSource", new ColumnInfo(0, 1, "eventSource", "TEXT", null, false));
            _columns.put("expireTime", new ColumnInfo(0, 1, "expireTime", "TEXT", null, false));
            _columns.put("importance", new ColumnInfo(0, 1, "importance", "TEXT", null, false));
            _columns.put("issuedTime", new ColumnInfo(0, 1, "issuedTime", "TEXT", null, false));
            _columns.put("severity", new ColumnInfo(0, 1, "severity", "TEXT", null, true));
            _columns.put("source", new ColumnInfo(0, 1, "source", "TEXT", null, true));
            _columns.put("urgency", new ColumnInfo(0, 1, "urgency", "TEXT", null, false));
            _columns.put("lastUpdatedTimestamp", new ColumnInfo(0, 1, "lastUpdatedTimestamp", "INTEGER", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "selectedEventId", new ColumnInfo(0, 1, "selectedEventId", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoWeatherAlerts;
            _infoWeatherAlerts = new TableInfo("weather_alerts", _columns, _foreignKeys, _indices);
            final TableInfo _existingWeatherAlerts;
            _existingWeatherAlerts = TableInfoReader.read(db, "weather_alerts");
            if (!_infoWeatherAlerts.equals(_existingWeatherAlerts)) {
                return new ValidationResult(DbStatementUtil.concat("weather_alerts(nu.veldezo.event_core.data.model.WeatherAlertEntity).\n Expected:\n", _infoWeatherAlerts, "\n Found:\n", _existingWeatherAlerts), false);
            }
        }
        {
            // Keyed by raceId. timestamp here is an INTEGER, unlike the TEXT timestamp in
            // gps_ping.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(3);
            _columns.put("raceId", new ColumnInfo(1, 1, "raceId", "INTEGER", null, true));
            _columns.put("elevationData", new ColumnInfo(0, 1, "elevationData", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "timestamp", new ColumnInfo(0, 1, "timestamp", "INTEGER", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoRaceElevation;
            _infoRaceElevation = new TableInfo("race_elevation", _columns, _foreignKeys, _indices);
            final TableInfo _existingRaceElevation;
            _existingRaceElevation = TableInfoReader.read(db, "race_elevation");
            if (!_infoRaceElevation.equals(_existingRaceElevation)) {
                return new ValidationResult(DbStatementUtil.concat("race_elevation(nu.veldezo.event_core.data.model.RaceElevationCache).\n Expected:\n", _infoRaceElevation, "\n Found:\n", _existingRaceElevation), false);
            }
        }
        {
            // id is a plain INTEGER key without AUTOINCREMENT, and userId is TEXT. All eight
            // columns are NOT NULL. This is the last table checked for the event schema.
            final HashMap _columns;
            _columns = new HashMap<String, ColumnInfo>(8);
            _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            _columns.put("userId", new ColumnInfo(0, 1, "userId", "TEXT", null, true));
            _columns.put("participant", new ColumnInfo(0, 1, "participant", "TEXT", null, true));
            _columns.put("latitude", new ColumnInfo(0, 1, "latitude", "REAL", null, true));
            _columns.put("longitude", new ColumnInfo(0, 1, "longitude", "REAL", null, true));
            _columns.put("speed", new ColumnInfo(0, 1, "speed", "REAL", null, true));
            _columns.put("timestamp", new ColumnInfo(0, 1, "timestamp", "TEXT", null, true));
            final HashSet _foreignKeys;
            _foreignKeys = DbStatementUtil.putColumn(_columns, "distanceFromStart", new ColumnInfo(0, 1, "distanceFromStart", "REAL", null, true), 0);
            final HashSet _indices;
            _indices = new HashSet<IndexInfo>(0);
            final TableInfo _infoGpsPing;
            _infoGpsPing = new TableInfo("gps_ping", _columns, _foreignKeys, _indices);
            final TableInfo _existingGpsPing;
            _existingGpsPing = TableInfoReader.read(db, "gps_ping");
            if (!_infoGpsPing.equals(_existingGpsPing)) {
                return new ValidationResult(DbStatementUtil.concat("gps_ping(nu.veldezo.event_core.data.db.model.GpsPingEntity).\n Expected:\n", _infoGpsPing, "\n Found:\n", _existingGpsPing), false);
            }
        }
        // Reached only after all 31 tables compared equal.
        return new ValidationResult(null, true);
    }

    /**
     * Creates every table and index of the database chosen by databaseIndex, then records an
     * identity string in room_master_table. Every statement uses IF NOT EXISTS. Running it against
     * existing tables therefore leaves them and their data unchanged, even when their definition
     * differs from the text here. Any such difference then shows up only in onValidateSchema.
     */
    @Override
    public final void createAllTables(final SupportDatabase db) {
        // Same dispatch as the other hooks: 0 and 1 are explicit cases, and default covers the
        // event database.
        switch (databaseIndex) {
            case 0: {
                // These column lists are what the validation blocks mirror. For example, app_user
                // declares 26 columns with only internalAppUserId in its PRIMARY KEY clause,
                // matching the 26 ColumnInfo entries in validateCloseSchema.
                // chat_message_x_purchased_item_collection references purchased_item_collection
                // before that table is created later in this branch. SQLite does not require a
                // referenced table to exist when a foreign key is declared.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))", "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Each CREATE INDEX comes after the CREATE TABLE of its table, sometimes in the
                // following call. The first two indexes here belong to the join table created at
                // the end of the previous call. Any regrouping must keep that order, because
                // SQLite rejects an index on a table that does not exist.
                DbStatementUtil.execAll(db, "CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)", "CREATE INDEX IF NOT EXISTS `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product` (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                DbStatementUtil.execAll(db, "CREATE INDEX IF NOT EXISTS `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)", "CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE INDEX IF NOT EXISTS `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)", "CREATE INDEX IF NOT EXISTS `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)");
                // Three of these tables, chat_storage, event_type_translation and geofence_entity,
                // use INTEGER PRIMARY KEY AUTOINCREMENT in the column definition instead of a
                // PRIMARY KEY clause. With AUTOINCREMENT, SQLite does not reuse the rowid of a
                // deleted row. Creating the first such table also creates SQLite's sqlite_sequence
                // table.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)", "CREATE TABLE IF NOT EXISTS `event_type_translation` (`eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `geofence_entity` (`geofenceId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `showPushNotification` INTEGER NOT NULL, `message` TEXT, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`imageKey`))");
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `invitation` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `invitedByUserId` INTEGER NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT NOT NULL, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)", "CREATE TABLE IF NOT EXISTS `photo_filter` (`photoFilterId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `name` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `active` INTEGER NOT NULL, `startDateTime` INTEGER, `endDateTime` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // preloaded_chat_message is created without any link to chat_message.
                // purchased_item_collection holds only its uuid key. It is created after the join
                // table that references it and before purchased_item, which references it with ON
                // DELETE CASCADE in the next call.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `preloaded_chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, `infoSpaceSortOrder` INTEGER, `showPushNotification` INTEGER NOT NULL, `triggerType` TEXT NOT NULL, `triggerStartDateTime` INTEGER, `triggerEndDateTime` INTEGER, `triggerGeofenceId` INTEGER, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `hitDateTime` INTEGER, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))", "CREATE TABLE IF NOT EXISTS `publisher` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `privacyUrl` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                // purchased_item and purchased_item_property each come with an index on their
                // foreign key column, named after that column. Together they form the cascade
                // chain from purchased_item_collection.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `numberOfTicketImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, `receiver` TEXT, `receiverState` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                // queue_item declares its AUTOINCREMENT id as the third column. shop_product is
                // created before shop_product_property, the table that cascades from it, and its
                // index follows in the same call.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `queue_item` (`uuid` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `executeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `pickUpToken` TEXT, `status` TEXT NOT NULL, `chatId` INTEGER, `message` TEXT, `userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)", "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                // survey uses chatMessageUuid as its PRIMARY KEY, and survey_answer uses an
                // AUTOINCREMENT id. survey_question is created here, before survey_question_option
                // references it in the next call.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `show` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `name` TEXT NOT NULL, `eventType` TEXT NOT NULL, `chatNickname` TEXT NOT NULL, `startDateTime` INTEGER NOT NULL, `endDateTime` INTEGER NOT NULL, `displayStartDateTime` INTEGER NOT NULL, `venue` TEXT NOT NULL, `optInText` TEXT NOT NULL, `optOutText` TEXT NOT NULL, `useServerSms` INTEGER NOT NULL, `smsInvitationMessage` TEXT NOT NULL, `chatMessageBackgroundColor` TEXT NOT NULL, `chatMessageTextColor` TEXT NOT NULL, `inviteFriendsEnabled` INTEGER NOT NULL, `publicId` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `survey` (`chatMessageUuid` TEXT NOT NULL, `id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `hasHeaderImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `body` TEXT NOT NULL, `sendButtonText` TEXT NOT NULL, `cancelButtonText` TEXT NOT NULL, `editButtonText` TEXT NOT NULL, `recoverButtonText` TEXT NOT NULL, `thankYouMessage` TEXT NOT NULL, `showSubmitButton` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `status` TEXT NOT NULL, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`chatMessageUuid`))", "CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT)", "CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `questionType` TEXT NOT NULL, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))");
                // survey_question_option and timetable_time_slot both cascade deletes from their
                // parents. timetable is created between them, before the slot table that
                // references it.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`surveyQuestionId`) REFERENCES `survey_question`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `surveyQuestionOptionSurveyQuestionId` ON `survey_question_option` (`surveyQuestionId`)", "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The last statements create room_master_table if needed and write a fixed
                // identity string into the row with id 42. INSERT OR REPLACE replaces any existing
                // row with that id, so running creation again leaves one row rather than adding a
                // second.
                DbStatementUtil.execAll(db, "CREATE INDEX IF NOT EXISTS `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)", "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `userProfileImageUpdatedAt` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c127df7f7d1dff8c0fccbfc19a91c9b')");
                break;
            }
            // Index 1 has a single table, user, whose columns differ from the index 0 user. It has
            // first_name, last_name, avatar and an INTEGER age, with date_of_birth as INTEGER.
            case 1: {
                // Nine columns. Besides id, only first_name, last_name and avatar are NOT NULL,
                // and onValidateSchema case 1 expects exactly these nine with the same flags.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` INTEGER, `email` TEXT, `country` TEXT, `gender` TEXT, `avatar` TEXT NOT NULL, `age` INTEGER, PRIMARY KEY(`id`))");
                // The same room_master_table statement as in the other branches. IF NOT EXISTS
                // keeps it from failing when the table is already present.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same row id 42 as in the other branches, with this branch's own identity
                // string. The string is written as a literal and nothing in this class derives or
                // reads it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64ac29c2f9b50812c10a5ef7c6f4364')");
                break;
            }
            default: {
                // The event branch declares no foreign keys at all, matching the empty foreign key
                // sets in validateEventSchema. event alone has 37 columns. live_passing, with its
                // prefixed participant columns, is created before the participant table itself,
                // which works because no key links them.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `date_to` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `live_passing` (`id` INTEGER NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline` TEXT NOT NULL, `timeline_name` TEXT, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `delayed_time` INTEGER, `participant_id` INTEGER NOT NULL, `participant_first_name` TEXT NOT NULL, `participant_last_name` TEXT NOT NULL, `participant_chip_code` TEXT, `participant_start_number` TEXT, `participant_start` TEXT NOT NULL, `participant_ranking_start` TEXT, `participant_finish_time` TEXT, `participant_race_id` INTEGER NOT NULL, `participant_race_distance` REAL NOT NULL, `participant_current_position` INTEGER, `participant_gender` TEXT, `participant_state` TEXT NOT NULL, `participant_positions` TEXT NOT NULL, `participant_speed` REAL NOT NULL, `participant_is_following` INTEGER NOT NULL, `participant_is_linked_participant` INTEGER NOT NULL, `participant_profile` TEXT, `participant_event` TEXT, `participant_race` TEXT, `participant_last_passing` TEXT, `participant_paused_at` TEXT, `participant_order` INTEGER, `participant_gps_enabled` INTEGER, `participant_can_be_followed` INTEGER, `participant_tracx_plus` INTEGER, `participant_personalUrl` TEXT NOT NULL, `participant_lastGpsPing` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT NOT NULL, `distance` REAL NOT NULL, `state` TEXT NOT NULL, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT NOT NULL, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT NOT NULL, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`))");
                // `order`, `Order`, `Start number` and `Following` must stay in backticks: order
                // is an SQL keyword and the other index names either match a keyword or contain
                // spaces. The index Order and the column order can share a spelling because
                // indexes and columns are separate kinds of names.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `chip_code` TEXT, `start_number` TEXT, `start` TEXT NOT NULL, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL, `race_distance` REAL NOT NULL, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL, `positions` TEXT NOT NULL, `speed` REAL NOT NULL, `is_following` INTEGER NOT NULL, `is_linked_participant` INTEGER NOT NULL, `profile` TEXT, `event` TEXT, `race` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, `personalUrl` TEXT NOT NULL, `lastGpsPing` TEXT, PRIMARY KEY(`id`))", "CREATE INDEX IF NOT EXISTS `Order` ON `participant` (`order`)", "CREATE INDEX IF NOT EXISTS `Start number` ON `participant` (`start_number`)", "CREATE INDEX IF NOT EXISTS `Following` ON `participant` (`is_following`)");
                // The composite index lists is_following and then race_id, the order
                // validateEventSchema expects. The PRIMARY KEY of ranking_filter puts rankingId
                // before eventId, which the key positions 1 and 2 in its validation block follow.
                DbStatementUtil.execAll(db, "CREATE INDEX IF NOT EXISTS `Following + Race ID` ON `participant` (`is_following`, `race_id`)", "CREATE TABLE IF NOT EXISTS `participant_splits` (`participantId` INTEGER NOT NULL, `splits` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `participant_mellarel_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `parameters` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`))");
                // sponsor_category is the first of the two AUTOINCREMENT tables in this branch,
                // and weather_alerts is the other. contact_info and profile use plain INTEGER
                // keys.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `timetable_cache` (`raceId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`raceId`))", "CREATE TABLE IF NOT EXISTS `contact_info` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT)", "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL, `followers_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Three composite keys are declared here: ranking on (id, race_id), rankings_cache
                // on (eventId, rankingId) and poi_cache on (eventId, raceId).
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `notifications_cache` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `ranking` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`, `race_id`))", "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))", "CREATE TABLE IF NOT EXISTS `poi_cache` (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`eventId`, `raceId`))");
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `favourite_events_cache` (`id` INTEGER NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `list_shortcuts_cache` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `shortcuts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`eventId`))", "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participant` TEXT NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // weather_hourly gets its dayDate index in the same call, after the table.
                // weather_day and weather_hourly are keyed by TEXT date values rather than
                // integers.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `participant_passings` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))", "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`))", "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`))", "CREATE INDEX IF NOT EXISTS `index_weather_hourly_dayDate` ON `weather_hourly` (`dayDate`)");
                // current_weather leaves selectedEventId nullable, while weather_day,
                // weather_hourly and weather_alerts declare it NOT NULL. gps_ping is the last
                // table created.
                DbStatementUtil.execAll(db, "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `race_elevation` (`raceId` INTEGER NOT NULL, `elevationData` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`raceId`))", "CREATE TABLE IF NOT EXISTS `gps_ping` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `participant` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timestamp` TEXT NOT NULL, `distanceFromStart` REAL NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is handled last in this branch, after all 31 tables, as in the
                // index 0 branch.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 again, with the event branch's own identity string. INSERT OR REPLACE
                // keeps a single row across repeated creation.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce8d9e46ec5c0980e0073e24cb25be8b')");
                break;
            }
        }
    }

    /**
     * Drops every table of the selected schema using IF EXISTS, so a table that is already missing
     * raises no error, and then checks the database's callbacks list. The check runs after all
     * drops, so an exception it throws leaves the tables already dropped.
     */
    @Override
    public final void dropAllTables(final SupportDatabase db) {
        switch (databaseIndex) {
            case 0: {
                // Four DROP statements per call, in the same order the index 0 tables are created.
                // Indexes are not dropped separately, because SQLite removes a table's indexes
                // together with the table.
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `app_user`", "DROP TABLE IF EXISTS `chat`", "DROP TABLE IF EXISTS `chat_message`", "DROP TABLE IF EXISTS `chat_message_x_purchased_item_collection`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `chat_message_x_shop_product`", "DROP TABLE IF EXISTS `chat_message_x_timetable`", "DROP TABLE IF EXISTS `chat_storage`", "DROP TABLE IF EXISTS `event_type_translation`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `geofence_entity`", "DROP TABLE IF EXISTS `image_meta`", "DROP TABLE IF EXISTS `invitation`", "DROP TABLE IF EXISTS `local_chat_state`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `photo_filter`", "DROP TABLE IF EXISTS `preloaded_chat_message`", "DROP TABLE IF EXISTS `public_image`", "DROP TABLE IF EXISTS `publisher`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `purchased_item_collection`", "DROP TABLE IF EXISTS `purchased_item`", "DROP TABLE IF EXISTS `purchased_item_property`", "DROP TABLE IF EXISTS `queue_item`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `shop_product`", "DROP TABLE IF EXISTS `shop_product_property`", "DROP TABLE IF EXISTS `show`", "DROP TABLE IF EXISTS `survey`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `survey_answer`", "DROP TABLE IF EXISTS `survey_question`", "DROP TABLE IF EXISTS `survey_question_option`", "DROP TABLE IF EXISTS `timetable`");
                // The last two index 0 tables are dropped with single execSQL calls instead of
                // execAll. `user` here is the index 0 table on this connection.
                db.execSQL("DROP TABLE IF EXISTS `timetable_time_slot`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                // callbacks is read from the concrete CloseDatabase_Impl. A null list and an empty
                // list both pass through. A list with at least one entry makes the method throw
                // the error that CallbackErrors.unexpectedCallback builds from the iterator.
                final List _closeCallbacks;
                _closeCallbacks = ((CloseDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            case 1: {
                // Index 1 has only its user table to remove. Its callback check reads
                // SportIdDatabase_Impl.callbacks.
                db.execSQL("DROP TABLE IF EXISTS `user`");
                final List _closeCallbacks;
                _closeCallbacks = ((SportIdDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            default: {
                // The event tables are dropped in the same order they are created. With no foreign
                // keys in this schema, that order is not constrained by references between tables.
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `event`", "DROP TABLE IF EXISTS `timeline`", "DROP TABLE IF EXISTS `live_passing`", "DROP TABLE IF EXISTS `race`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `participant`", "DROP TABLE IF EXISTS `participant_splits`", "DROP TABLE IF EXISTS `participant_mellarel_stats`", "DROP TABLE IF EXISTS `ranking_filter`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `timetable_cache`", "DROP TABLE IF EXISTS `contact_info`", "DROP TABLE IF EXISTS `sponsor_category`", "DROP TABLE IF EXISTS `profile`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `notifications_cache`", "DROP TABLE IF EXISTS `ranking`", "DROP TABLE IF EXISTS `rankings_cache`", "DROP TABLE IF EXISTS `poi_cache`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `events_overview`", "DROP TABLE IF EXISTS `favourite_events_cache`", "DROP TABLE IF EXISTS `event_filter`", "DROP TABLE IF EXISTS `article`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `list_shortcuts_cache`", "DROP TABLE IF EXISTS `shortcuts`", "DROP TABLE IF EXISTS `anonymous_settings`", "DROP TABLE IF EXISTS `gps_live_tracking_session`");
                DbStatementUtil.execAll(db, "DROP TABLE IF EXISTS `participant_passings`", "DROP TABLE IF EXISTS `weather_day`", "DROP TABLE IF EXISTS `weather_hourly`", "DROP TABLE IF EXISTS `current_weather`");
                db.execSQL("DROP TABLE IF EXISTS `weather_alerts`");
                db.execSQL("DROP TABLE IF EXISTS `race_elevation`");
                db.execSQL("DROP TABLE IF EXISTS `gps_ping`");
                // Same callback check, this time against EventDatabase_Impl.callbacks, after all
                // 31 drops.
                final List _closeCallbacks;
                _closeCallbacks = ((EventDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs no SQL of its own. Each branch only casts database to the class matching databaseIndex
     * and checks its callbacks list, which throws when the list holds anything and does nothing
     * when it is null or empty.
     */
    @Override
    public final void onCreate(final SupportDatabase db) {
        switch (databaseIndex) {
            case 0: {
                final List _closeCallbacks;
                _closeCallbacks = ((CloseDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            case 1: {
                final List _closeCallbacks;
                _closeCallbacks = ((SportIdDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            default: {
                final List _closeCallbacks;
                _closeCallbacks = ((EventDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onOpen(final SupportDatabase db) {
        switch (databaseIndex) {
            case 0: {
                ((CloseDatabase_Impl) database).mDb = db;
                // SQLite leaves foreign key enforcement off by default and sets it per connection,
                // so it is switched on every time a connection opens. Without it, the CASCADE and
                // NO ACTION keys of the index 0 schema would not be enforced. It runs after mDb is
                // assigned and before internalInitInvalidationTracker.
                db.execSQL("PRAGMA foreign_keys = ON");
                ((CloseDatabase_Impl) database).internalInitInvalidationTracker(db);
                final List _closeCallbacks;
                _closeCallbacks = ((CloseDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            case 1: {
                ((SportIdDatabase_Impl) database).mDb = db;
                ((SportIdDatabase_Impl) database).internalInitInvalidationTracker(db);
                final List _closeCallbacks;
                _closeCallbacks = ((SportIdDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
            default: {
                ((EventDatabase_Impl) database).mDb = db;
                ((EventDatabase_Impl) database).internalInitInvalidationTracker(db);
                final List _closeCallbacks;
                _closeCallbacks = ((EventDatabase_Impl) database).callbacks;
                if (_closeCallbacks != null) {
                    Iterator iterator = _closeCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw CallbackErrors.unexpectedCallback(iterator);
                    }
                }
                break;
            }
        }
    }

    /**
     * Indexes 0, 1 and 2 all fall into one empty case, so nothing runs before migrations. A value
     * outside that range matches no case and likewise does nothing.
     */
    @Override
    public final void onPreMigrate(final SupportDatabase db) {
        switch (databaseIndex) {
            case 0:
            case 1:
            case 2:
                break;
        }
    }

    /**
     * Every branch makes the same single call, SchemaChecks.verify on the connection, so the
     * result does not depend on databaseIndex. The method declares IOException and catches
     * nothing, so an exception from verify reaches the caller.
     */
    @Override
    public final void onPostMigrate(final SupportDatabase db) throws IOException {
        switch (databaseIndex) {
            case 0: {
                SchemaChecks.verify(db);
                break;
            }
            case 1: {
                SchemaChecks.verify(db);
                break;
            }
            default: {
                SchemaChecks.verify(db);
                break;
            }
        }
    }

    /**
     * Dispatches to the schema check of the selected database: validateCloseSchema for index 0, an
     * inline check of the single user table for index 1, and validateEventSchema otherwise. Cases
     * 0 and default return their result directly. Only case 1 falls through to the final success
     * value when its table matches.
     */
    @Override
    public final ValidationResult onValidateSchema(final SupportDatabase db) throws IOException {
        switch (databaseIndex) {
            case 0: {
                // The result of validateCloseSchema is returned as is, whether it reports success
                // or the first table that differs.
                return validateCloseSchema(db);
            }
            // The nine expected columns mirror the index 1 CREATE TABLE. id has key position 1,
            // first_name, last_name and avatar are NOT NULL, and date_of_birth, email, country,
            // gender and age are nullable. The capacity 9 counts eight puts plus age.
            case 1: {
                final HashMap _columns;
                _columns = new HashMap<String, ColumnInfo>(9);
                _columns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                _columns.put("first_name", new ColumnInfo(0, 1, "first_name", "TEXT", null, true));
                _columns.put("last_name", new ColumnInfo(0, 1, "last_name", "TEXT", null, true));
                _columns.put("date_of_birth", new ColumnInfo(0, 1, "date_of_birth", "INTEGER", null, false));
                _columns.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, false));
                _columns.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
                _columns.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
                _columns.put("avatar", new ColumnInfo(0, 1, "avatar", "TEXT", null, true));
                final HashSet _foreignKeys;
                // Uses DbStatementUtil.putColumn and TableInfoReader.read, like the event schema,
                // with 0 foreign keys and an empty index set.
                _foreignKeys = DbStatementUtil.putColumn(_columns, "age", new ColumnInfo(0, 1, "age", "INTEGER", null, false), 0);
                final HashSet _indices;
                _indices = new HashSet<IndexInfo>(0);
                final TableInfo _infoUser;
                _infoUser = new TableInfo("user", _columns, _foreignKeys, _indices);
                final TableInfo _existingUser;
                _existingUser = TableInfoReader.read(db, "user");
                // A mismatch returns a failure whose label names this user table's model class,
                // followed by the expected and found descriptions. A match breaks out to the
                // success value below.
                if (!_infoUser.equals(_existingUser)) {
                    return new ValidationResult(DbStatementUtil.concat("user(nu.veldezo.sportid.data.model.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser), false);
                }
                break;
            }
            default: {
                // The result of validateEventSchema is returned directly for index 2.
                return validateEventSchema(db);
            }
        }
        // Reached only from case 1, after its user table matched.
        return new ValidationResult(null, true);
    }

    /**
     * Delegate for the SportIdDatabase_Impl database. Index 1 selects the single-table user
     * branches in every hook.
     */
    public RoomSchemaDelegate(final SportIdDatabase_Impl database) {
        super(4, 1);
        this.databaseIndex = 1;
        this.database = database;
    }

    /**
     * Delegate for the EventDatabase_Impl database. Index 2 matches the default branch of every
     * switch except in onPreMigrate, where it shares the empty case with 0 and 1.
     */
    public RoomSchemaDelegate(final EventDatabase_Impl database) {
        super(249, 1);
        this.databaseIndex = 2;
        this.database = database;
    }
}
