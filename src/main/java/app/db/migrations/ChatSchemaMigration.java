/*
 * Applies one numbered step of a SQLite schema upgrade for the chat data: the constructor stores
 * the version range for the superclass and the step number, and migrate switches on that number to
 * run a fixed batch of SQL. Most steps add nullable or defaulted columns, create tables and
 * indexes, or rebuild a table through AppUserDao helpers, and a few also rewrite existing rows.
 * Every case ends the method, so one instance runs exactly one batch. Any number outside 0 to 28,
 * negative ones included, falls to the default batch that creates the timetable tables.
 */
package app.db.migrations;

import dbutil.DbStatementUtil;

import androidx.camera.core.impl.utils.executor.AppUserDao;

import java.sql.SQLException;

/**
 * One schema migration step; {@code id} selects which change is applied.
 */
public final class ChatSchemaMigration extends schema.SchemaMigration {
    /**
     * Chooses the batch that migrate runs; it is not range-checked, so every value other than 0 to
     * 28 takes the default branch.
     */
    public final int id;

    /**
     * The version pair goes to the superclass unchanged, and nothing here ties id to that pair;
     * the caller must give each step the id that matches its versions.
     */
    public ChatSchemaMigration(int startVersion, int endVersion, int id) {
        super(startVersion, endVersion);
        this.id = id;
    }

    /**
     * Each case ends in return or break, and nothing follows the switch, so both simply end the
     * call after one batch.
     */
    @Override
    public final void migrate(sqlite.SqlDatabase db) {
        switch (id) {
            case 0:
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so
                // the empty-string default also fills every existing invitation row.
                db.execSql("ALTER TABLE invitation ADD COLUMN purchasedItemCollectionUuid TEXT NOT NULL DEFAULT('')");
                return;

            case 1:
                db.execSql("CREATE TABLE IF NOT EXISTS 'photo_filter' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'photoFilterId' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'chatId' INTEGER NOT NULL, 'active' INTEGER NOT NULL, 'startDateTime' INTEGER, 'endDateTime' INTEGER)");
                return;

            case 2:
                // The chat foreign key cascades deletes, so a chat's local state rows go with it.
                db.execSql("CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, FOREIGN KEY(`chatId`) REFERENCES `chat`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSql("CREATE  INDEX IF NOT EXISTS `index_local_chat_state_chatId` ON `local_chat_state` (`chatId`)");

                // This must run before chat is rebuilt below, because the rebuild drops
                // unreadPreloadedMessages. Each chat row gets one state row:
                // unreadPreloadedMessages goes into unreadChatMessages, unreadMessages goes into
                // notDownloadedChatMessages, and unreadInfoMessages starts at 0.
                db.execSql("INSERT INTO `local_chat_state` (`chatId`, `unreadChatMessages`, `notDownloadedChatMessages`, `unreadInfoMessages`) SELECT `id`, `unreadPreloadedMessages`, `unreadMessages`, '0' FROM `chat`");

                String next1 = "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT NOT NULL, `invitedUserIds` TEXT NOT NULL, `invitedPhoneNumbers` TEXT NOT NULL, PRIMARY KEY(`id`))";
                // Rebuilds chat from next1 without unreadPreloadedMessages.
                AppUserDao.recreateTableDroppingColumns(db, "chat", next1, new String[]{"unreadPreloadedMessages"});
                break;

            case 3:
                // Dropping both survey tables first discards any stored surveys, and the fresh
                // survey table is keyed by chatMessageUuid.
                DbStatementUtil.executeAll(db, "DROP TABLE IF EXISTS survey",
                        "CREATE TABLE IF NOT EXISTS 'survey' ('status' TEXT NOT NULL, 'saveDate' INTEGER, 'sendDate' INTEGER, 'chatMessageUuid' TEXT NOT NULL, 'id' INTEGER NOT NULL, 'showId' INTEGER NOT NULL, 'hasHeaderImage' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'body' TEXT NOT NULL, 'sendButtonText' TEXT NOT NULL, 'cancelButtonText' TEXT NOT NULL, 'thankYouMessage' TEXT NOT NULL, 'showSubmitButton' INTEGER NOT NULL, 'canEdit' INTEGER NOT NULL, PRIMARY KEY('chatMessageUuid'))",
                        "DROP TABLE IF EXISTS survey_question",
                        "CREATE TABLE IF NOT EXISTS 'survey_question' ('id' INTEGER NOT NULL, 'surveyId' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'description' TEXT NOT NULL, 'questionType' TEXT NOT NULL, 'minimumValue' INTEGER NOT NULL, 'maximumValue' INTEGER NOT NULL, 'maximumLength' INTEGER NOT NULL, 'options' TEXT, 'valueInt' INTEGER, 'valueString' TEXT, PRIMARY KEY('id'))");
                break;

            case 4:
                // The carousel columns are nullable, so existing message rows in both tables get
                // NULL.
                DbStatementUtil.executeAll(db, "ALTER TABLE chat_message ADD COLUMN carousel TEXT", "ALTER TABLE chat_message ADD COLUMN carouselSortOrder INTEGER", "ALTER TABLE preloaded_chat_message ADD COLUMN carousel TEXT", "ALTER TABLE preloaded_chat_message ADD COLUMN carouselSortOrder INTEGER");
                break;

            case 5:
                // useServerSms defaults to 1 and the three text columns to empty text, so each
                // existing show row gets these values.
                DbStatementUtil.executeAll(db, "ALTER TABLE show ADD COLUMN useServerSms INTEGER NOT NULL DEFAULT(1) ", "ALTER TABLE show ADD COLUMN smsInvitationMessage TEXT NOT NULL DEFAULT('') ", "ALTER TABLE show ADD COLUMN chatMessageBackgroundColor TEXT NOT NULL DEFAULT('') ", "ALTER TABLE show ADD COLUMN chatMessageTextColor TEXT NOT NULL DEFAULT('') ");
                break;

            case 6:
                // The same nullable column goes on both message tables.
                db.execSql("ALTER TABLE chat_message ADD COLUMN title TEXT");
                db.execSql("ALTER TABLE preloaded_chat_message ADD COLUMN title TEXT");
                return;

            case 7:
                // Runs in order: collection table, its unique uuid index, item table, then its
                // index. The items reference the collection's uuid, which the unique index covers.
                DbStatementUtil.executeAll(db, "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`))", "CREATE UNIQUE INDEX `uuid` ON `purchased_item_collection` (`uuid`)", "CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `hasPrimaryImage` INTEGER NOT NULL, `hasSecondaryImage` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `currency` TEXT NOT NULL, `price` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `priceInclTax` INTEGER NOT NULL, `infoUrl` TEXT, `buyMoreUrl` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE)", "CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                // Properties hang off items and are deleted with them through the cascade.
                db.execSql("CREATE TABLE IF NOT EXISTS `purchased_item_property` (`uuid` TEXT NOT NULL, `purchasedItemUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemUuid`) REFERENCES `purchased_item`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSql("CREATE INDEX `purchasedItemUuid` ON `purchased_item_property` (`purchasedItemUuid`)");
                return;

            case 8:
                // Existing rows on both tables get NULL.
                db.execSql("ALTER TABLE chat_message ADD COLUMN description TEXT");
                db.execSql("ALTER TABLE preloaded_chat_message ADD COLUMN description TEXT");
                return;

            case 9:
                // Existing rows on both tables get NULL.
                db.execSql("ALTER TABLE chat_message ADD COLUMN buttonText TEXT ");
                db.execSql("ALTER TABLE preloaded_chat_message ADD COLUMN buttonText TEXT ");
                return;

            case 10:
                // Existing messages start with 0 in localStateFlags.
                db.execSql("ALTER TABLE chat_message ADD COLUMN localStateFlags INTEGER NOT NULL DEFAULT(0)");
                return;

            case 11:
                // Drops stored purchased items. The rebuilt table makes name through priceInclTax
                // nullable.
                db.execSql("DROP TABLE IF EXISTS purchased_item");
                db.execSql("CREATE TABLE `purchased_item`  (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `hasPrimaryImage` INTEGER NOT NULL, `hasSecondaryImage` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `buyMoreUrl` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // SQLite drops a table's indexes with it, so this name is free to reuse after the
                // drop above.
                db.execSql("CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)");
                return;

            case 12:
                try {
                    // keeps the SQLException handler reachable for the compiler
                    if (false) {
                        throw (SQLException) null;
                    }

                    String create = "CREATE TABLE IF NOT EXISTS 'queue_item' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'executeAt' INTEGER NOT NULL, 'createdAt' INTEGER NOT NULL, 'pickUpToken' TEXT, 'status' TEXT NOT NULL, 'chatId' INTEGER, 'message' TEXT, 'userId' INTEGER, 'geofenceId' INTEGER, 'uuid' TEXT NOT NULL, 'type' TEXT NOT NULL)";
                    // Rebuilds queue_item from create without the jpegBase64 column.
                    AppUserDao.recreateTableDroppingColumns(db, "queue_item", create, new String[]{"jpegBase64"});

                    // Queued items still marked NEW become READY; other statuses are left as they
                    // are.
                    db.execSql("UPDATE queue_item SET status = 'READY' WHERE status = 'NEW' ");

                } catch (SQLException e)  {
                    // The exception is only printed and not rethrown, so migrate still returns
                    // normally.
                    e.printStackTrace();
                }
                break;

            case 13:
                // Drops and rebuilds purchased_item again: numberOfImages replaces the two image
                // flags, and the info and buy-more button texts are added. The shop product table
                // is created at the end.
                DbStatementUtil.executeAll(db, "DROP TABLE IF EXISTS purchased_item", "CREATE TABLE `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `scanCode` TEXT, `humanReadableCode` TEXT, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `infoUrl` TEXT, `infoButtonText` TEXT, `buyMoreUrl` TEXT, `buyMoreButtonText` TEXT, PRIMARY KEY(`uuid`), FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX `purchasedItemCollectionUuid` ON `purchased_item` (`purchasedItemCollectionUuid`)", "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, PRIMARY KEY(`uuid`))");
                // Each property row belongs to a shop product and is deleted with it.
                db.execSql("CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSql("CREATE INDEX `shopProductUuid` ON `shop_product_property` (`shopProductUuid`)");
                // A join table links messages and shop products; the composite key allows each
                // pair once.
                db.execSql("CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product`  (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`shopProductUuid`) REFERENCES `shop_product`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                return;

            case 14:
                // Only rows whose type is VIDEO are changed; others keep their openUrlInApp value.
                db.execSql("UPDATE chat_message SET openUrlInApp = 0 WHERE type = 'VIDEO' ");
                return;

            case 15:
                // Adds one index per column of the join table from id 13.
                db.execSql("CREATE INDEX `chatMessageShopProductChatMessageUuid` ON `chat_message_x_shop_product` (`chatMessageUuid`)");
                db.execSql("CREATE INDEX `chatMessageShopProductShopProductUuid` ON `chat_message_x_shop_product` (`shopProductUuid`)");
                return;

            case 16:
                // Existing chat states get JOINED.
                db.execSql("ALTER TABLE local_chat_state ADD COLUMN chatPresenceState TEXT NOT NULL DEFAULT('JOINED')");
                return;

            case 17:
                // The collection is rebuilt with only uuid as its primary key, which drops its
                // stored rows and its chatMessageUuid column. Messages now reach collections
                // through the new join table.
                DbStatementUtil.executeAll(db, "DROP TABLE IF EXISTS purchased_item_collection", "CREATE TABLE IF NOT EXISTS `purchased_item_collection` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))", "CREATE TABLE IF NOT EXISTS `chat_message_x_purchased_item_collection` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `purchasedItemCollectionUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`purchasedItemCollectionUuid`) REFERENCES `purchased_item_collection`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE  INDEX `chatMessagePurchasedItemCollectionChatMessageUuid` ON `chat_message_x_purchased_item_collection` (`chatMessageUuid`)");
                // Indexes the join table's other column, so lookups work from either side.
                db.execSql("CREATE  INDEX `chatMessagePurchasedItemCollectionUuid` ON `chat_message_x_purchased_item_collection` (`purchasedItemCollectionUuid`)");
                return;

            case 18:
                // Existing shows get EVENT and invite-friends turned on, as 1.
                db.execSql("ALTER TABLE show ADD COLUMN eventType TEXT NOT NULL DEFAULT('EVENT')");
                db.execSql("ALTER TABLE show ADD COLUMN inviteFriendsEnabled INTEGER NOT NULL DEFAULT(1)");
                return;

            case 19:
                // Nullable colour columns go on both message tables, so existing rows get NULL.
                DbStatementUtil.executeAll(db, "ALTER TABLE chat_message ADD COLUMN backgroundColor TEXT ", "ALTER TABLE chat_message ADD COLUMN textColor TEXT ", "ALTER TABLE preloaded_chat_message ADD COLUMN backgroundColor TEXT ", "ALTER TABLE preloaded_chat_message ADD COLUMN textColor TEXT ");
                break;

            case 20:
                // Holds label and translation text keyed by event type, with its own autoincrement
                // id.
                db.execSql("CREATE TABLE IF NOT EXISTS `event_type_translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `label` TEXT NOT NULL, `translation` TEXT NOT NULL)");
                return;

            case 21:
                // Adds origin and uuid as empty text, plus a uuid on queue_item that stays empty.
                // The last statement marks messages with fromUserId 0 as SHOW.
                DbStatementUtil.executeAll(db, "ALTER TABLE chat_message ADD COLUMN origin TEXT NOT NULL DEFAULT('') ", "ALTER TABLE chat_message ADD COLUMN uuid TEXT NOT NULL DEFAULT('') ", "ALTER TABLE queue_item ADD COLUMN uuid TEXT NOT NULL DEFAULT('') ", "UPDATE chat_message SET origin = 'SHOW' WHERE fromUserId = 0 AND origin = ''");
                // Each origin update touches only rows still empty, so the first match wins. A
                // message from 0 to 0 stays SHOW, and one from 7 to 7 becomes APP_USER.
                db.execSql("UPDATE chat_message SET origin = 'APP_USER' WHERE fromUserId = toUserId AND origin = '' ");
                // Catches the rest with a positive sender, such as from 7 to 3. A row with a
                // negative sender that differs from its receiver keeps empty origin.
                db.execSql("UPDATE chat_message SET origin = 'OTHER_USER' WHERE fromUserId > 0  AND origin = '' ");
                // Builds a 36-character uuid from the 24-character prefix, the id and fifteen
                // zeros, cut to 36. Id 5 gives prefix, 5, then eleven zeros, and id 123 gives
                // prefix, 123, then nine zeros.
                db.execSql("UPDATE chat_message SET uuid = SUBSTR('00000000-aa0d-494b-b750-' || id || '000000000000000', 1, 36) WHERE uuid = '' ");
                return;

            case 22:
                // The four app_user columns are nullable, so existing users get NULL.
                DbStatementUtil.executeAll(db, "ALTER TABLE app_user ADD COLUMN publicId TEXT", "ALTER TABLE app_user ADD COLUMN privateKey TEXT", "ALTER TABLE app_user ADD COLUMN publicKey TEXT", "ALTER TABLE app_user ADD COLUMN smartAccessPublicKey TEXT");
                // show and chat get publicId as NOT NULL with an empty default, unlike the
                // nullable one on app_user.
                db.execSql("ALTER TABLE show ADD COLUMN publicId TEXT NOT NULL DEFAULT('')");
                db.execSql("ALTER TABLE chat ADD COLUMN publicId TEXT NOT NULL DEFAULT('')");
                return;

            case 23:
                // Added first so existing messages hold 0 before the table is rebuilt from next11,
                // where updatedAt is NOT NULL.
                db.execSql("ALTER TABLE chat_message ADD COLUMN updatedAt INTEGER NOT NULL DEFAULT(0)");
                String next11 = "CREATE TABLE IF NOT EXISTS `chat_message` (`sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `body` TEXT, `buttonText` TEXT, `url` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT NOT NULL, `backgroundColor` TEXT, `textColor` TEXT, PRIMARY KEY(`uuid`))";
                // Rebuilds chat_message from next11; the column names passed are used by the
                // helper.
                AppUserDao.recreateTableWithColumn(db, "chat_message", next11, "sortOrder", "DEFAULT(0)", "sortOrderTimestamp");
                return;

            case 24:
                String next12 = "CREATE TABLE IF NOT EXISTS `app_user` (`userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `publicId` TEXT, `internalAppUserId` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))";
                // Rebuilds app_user without the three key columns added in id 22; publicId stays.
                AppUserDao.recreateTableDroppingColumns(db, "app_user", next12, new String[]{"privateKey", "publicKey", "smartAccessPublicKey"});
                break;

            case 25:
                // Only preloaded messages get this nullable column.
                db.execSql("ALTER TABLE preloaded_chat_message ADD COLUMN infoSpaceSortOrder INTEGER ");
                return;

            case 26:
                // Stores typed name and value text per chat and show under an autoincrement id.
                String sql = "CREATE TABLE IF NOT EXISTS `chat_storage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)";
                db.execSql(sql);
                return;

            case 27:
                // Existing chats get the text [] in both columns.
                db.execSql("ALTER TABLE chat ADD COLUMN invitedUserIds TEXT NOT NULL DEFAULT('[]')");
                db.execSql("ALTER TABLE chat ADD COLUMN invitedPhoneNumbers TEXT NOT NULL DEFAULT('[]')");
                break;

            case 28:
                // Image metadata is keyed by imageKey, so one row per key.
                String publicImage = "CREATE TABLE IF NOT EXISTS `public_image` (`imageKey` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, PRIMARY KEY(`imageKey`))";
                db.execSql(publicImage);
                return;


            default:
                // The join table references timetable before that table is created. SQLite checks
                // foreign keys only when rows change, so this order is accepted.
                DbStatementUtil.executeAll(db, "CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`), FOREIGN KEY(`chatMessageUuid`) REFERENCES `chat_message`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE  INDEX `chatMessageTimetableChatMessageUuid` ON `chat_message_x_timetable` (`chatMessageUuid`)", "CREATE  INDEX `chatMessageTimetableTimetableUuid` ON `chat_message_x_timetable` (`timetableUuid`)", "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT NOT NULL, `endTimeColor` TEXT NOT NULL, `nameColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `separatorColor` TEXT NOT NULL, `arrowColor` TEXT NOT NULL, `countdownTimeColor` TEXT NOT NULL, `countdownNameColor` TEXT NOT NULL, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))");
                // Time slots belong to a timetable and are deleted with it through the cascade.
                db.execSql("CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`), FOREIGN KEY(`timetableUuid`) REFERENCES `timetable`(`uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexes the slots' timetable column.
                db.execSql("CREATE  INDEX `timetableTimeSlotTimetableUuid` ON `timetable_time_slot` (`timetableUuid`)");

        }
    }
}
