/*
 * Binds entity fields into prepared SQL and supplies the SQL text for a fixed set of table
 * operations. One integer chosen at construction decides both. m switches on variant, casts the
 * entity to the class that case expects, and passes its fields to the statement one by one at
 * numbered positions. c switches on the same variant and returns the DELETE or UPDATE OR ABORT
 * text whose ? marks those numbers fill, in order. The two methods stay in step only through their
 * shared case numbers, so changing one case's SQL needs the matching change to the same case in
 * the other method.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase_Impl;

/**
 * Delete and update statements for the Room entities; {@link #variant} selects the
 * entity type and the statement that is bound.
 */
public final class EntityDeleteUpdateAdapter extends X2.k_2 {
    /**
     * Set once per instance and read by both m and c. Values 0 to 28 each pick a named case. Any
     * other value, 29 included, reaches default in both methods, which is the survey_answer
     * update, so a stray number does not fail here but selects that statement.
     */
    public final int variant;

    /**
     * Stores the case number after the super call. Nothing checks that i lies in 0 to 28, so an
     * out-of-range value quietly selects the default survey_answer binding and SQL.
     */
    public EntityDeleteUpdateAdapter(X2.w_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    // The first argument is not used.
    public EntityDeleteUpdateAdapter(java.lang.Object owner, CloseDatabase_Impl database, int i) {
        // Unlike the other constructor, this one hands the superclass an extra 0 alongside the
        // database. The case number is kept the same way, so both constructors yield instances
        // that behave alike in m and c.
        super(database, 0);
        this.variant = i;
    }

    /**
     * Casts entity to the class the current variant expects and passes its fields to the statement
     * in the order of the ? marks in c(). For example, variant 5 sends chatMessageUuid to 1 and
     * shopProductUuid to 2, matching the two ? marks of its DELETE. Each nullable field is tested
     * before use, so a null goes down its own branch instead of being skipped. Passing an entity
     * of another class for the variant throws ClassCastException at the cast.
     */
    @Override
    public final void m(d3.j_2 statement, java.lang.Object entity) {
        // Read once into a local. The case labels below must cover the same numbers, with the same
        // meaning, as the switch in c().
        int i = this.variant;
        // Only case 23 assigns str, from the message origin. Starting it at null is what sends a
        // missing origin to the null branch for position 14; no other case reads it.
        java.lang.String str = null;
        switch (i) {
            // shop_product delete: the single position is the uuid that WHERE `uuid` = ? matches.
            // A null uuid is still handed to the statement through the null branch, not left
            // unbound.
            case 0:
                java.lang.String str2 = ((app.model.ShopProduct) entity).uuid;
                if (str2 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str2);
                    return;
                }
            // image_meta rows are keyed by imageKey, which is not a String.
            // ImageKeyConverter.fromImageKey turns it into one first, and a null result from the
            // converter takes the null branch.
            case 1:
                java.lang.String g2 = app.converter.ImageKeyConverter.fromImageKey(((app.model.ImageMeta) entity).imageKey);
                if (g2 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, g2);
                    return;
                }
            // shop_product_property delete by uuid. It pairs with the full update in case 7, which
            // works on the same entity class.
            case 2:
                java.lang.String str3 = ((app.model.ShopProductProperty) entity).uuid;
                if (str3 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str3);
                    return;
                }
            // image_meta update with seven positions: six SET columns, then the key again for the
            // WHERE clause.
            case 3:
                // The entity is cast once into a local here because this case reads several
                // fields, unlike the one-position delete cases that cast inline.
                app.model.ImageMeta imageMeta = (app.model.ImageMeta) entity;
                java.lang.String g3 = app.converter.ImageKeyConverter.fromImageKey(imageMeta.imageKey);
                if (g3 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, g3);
                }
                // width and height go to positions 2 and 3 with no null test, unlike the String
                // and converted fields around them.
                statement.z(2, imageMeta.width);
                statement.z(3, imageMeta.height);
                java.lang.String str4 = imageMeta.format;
                if (str4 == null) {
                    statement.V(4);
                } else {
                    statement.n(4, str4);
                }
                java.lang.String str5 = imageMeta.imagePath;
                if (str5 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str5);
                }
                // updatedAt is turned into a Long by DateConverter.toTimestamp, and that Long can
                // be null. The test has to come before longValue(), because unboxing a null Long
                // throws NullPointerException.
                java.lang.Long e = app.converter.DateConverter.toTimestamp(imageMeta.updatedAt);
                if (e == null) {
                    statement.V(6);
                } else {
                    statement.z(6, e.longValue());
                }
                // The key is converted a second time from the same imageKey field, for the WHERE
                // position. Positions 1 and 7 therefore come from one field, so the row is matched
                // by the key it is being written with.
                java.lang.String g4 = app.converter.ImageKeyConverter.fromImageKey(imageMeta.imageKey);
                if (g4 == null) {
                    statement.V(7);
                    return;
                } else {
                    statement.n(7, g4);
                    return;
                }
            // purchased_item update: 21 SET columns followed by the uuid for WHERE, 22 positions
            // in all. Unlike most cases, the values are read through getters rather than public
            // fields.
            case 4:
                app.model.PurchasedItem purchasedItem = (app.model.PurchasedItem) entity;
                java.lang.String str6 = purchasedItem.getUuid();
                if (str6 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str6);
                }
                java.lang.String str7 = purchasedItem.getPurchasedItemCollectionUuid();
                if (str7 == null) {
                    statement.V(2);
                } else {
                    statement.n(2, str7);
                }
                // typeCode, templateCode and sortOrder fill positions 3 to 5 with no null test.
                // Positions 8 and 9 below, the image counts, are passed the same way.
                statement.z(3, purchasedItem.getTypeCode());
                statement.z(4, purchasedItem.getTemplateCode());
                statement.z(5, purchasedItem.getSortOrder());
                java.lang.String str8 = purchasedItem.getScanCode();
                if (str8 == null) {
                    statement.V(6);
                } else {
                    statement.n(6, str8);
                }
                java.lang.String str9 = purchasedItem.getHumanReadableCode();
                if (str9 == null) {
                    statement.V(7);
                } else {
                    statement.n(7, str9);
                }
                statement.z(8, purchasedItem.getNumberOfImages());
                statement.z(9, purchasedItem.getNumberOfTicketImages());
                java.lang.String str10 = purchasedItem.getName();
                if (str10 == null) {
                    statement.V(10);
                } else {
                    statement.n(10, str10);
                }
                java.lang.String str11 = purchasedItem.getDescription();
                if (str11 == null) {
                    statement.V(11);
                } else {
                    statement.n(11, str11);
                }
                java.lang.String str12 = purchasedItem.getCurrency();
                if (str12 == null) {
                    statement.V(12);
                } else {
                    statement.n(12, str12);
                }
                // price, tax and priceInclTax come back as Integer, so each is checked for null
                // before intValue(). Without that check, a missing price would throw
                // NullPointerException instead of reaching the null branch.
                java.lang.Integer num = purchasedItem.getPrice();
                if (num == null) {
                    statement.V(13);
                } else {
                    statement.z(13, num.intValue());
                }
                java.lang.Integer num2 = purchasedItem.getTax();
                if (num2 == null) {
                    statement.V(14);
                } else {
                    statement.z(14, num2.intValue());
                }
                java.lang.Integer num3 = purchasedItem.getPriceInclTax();
                if (num3 == null) {
                    statement.V(15);
                } else {
                    statement.z(15, num3.intValue());
                }
                // The two URL and two button-text strings fill positions 16 to 19 in the same
                // order as infoUrl, infoButtonText, buyMoreUrl, buyMoreButtonText in the SQL from
                // c().
                java.lang.String str13 = purchasedItem.getInfoUrl();
                if (str13 == null) {
                    statement.V(16);
                } else {
                    statement.n(16, str13);
                }
                java.lang.String str14 = purchasedItem.getInfoButtonText();
                if (str14 == null) {
                    statement.V(17);
                } else {
                    statement.n(17, str14);
                }
                java.lang.String str15 = purchasedItem.getBuyMoreUrl();
                if (str15 == null) {
                    statement.V(18);
                } else {
                    statement.n(18, str15);
                }
                java.lang.String str16 = purchasedItem.getBuyMoreButtonText();
                if (str16 == null) {
                    statement.V(19);
                } else {
                    statement.n(19, str16);
                }
                // receiver and receiverState close the SET list at positions 20 and 21, right
                // before the WHERE key.
                java.lang.String str17 = purchasedItem.getReceiver();
                if (str17 == null) {
                    statement.V(20);
                } else {
                    statement.n(20, str17);
                }
                java.lang.String str18 = purchasedItem.getReceiverState();
                if (str18 == null) {
                    statement.V(21);
                } else {
                    statement.n(21, str18);
                }
                // getUuid() is read again for position 22, the WHERE key. Positions 1 and 22 carry
                // the same value, so the uuid column is rewritten with what it already holds when
                // the row matches.
                java.lang.String str19 = purchasedItem.getUuid();
                if (str19 == null) {
                    statement.V(22);
                    return;
                } else {
                    statement.n(22, str19);
                    return;
                }
            // Delete from a link table keyed by a pair of columns. Position 1 is chatMessageUuid
            // and 2 is shopProductUuid, and the WHERE needs both to match, joined by AND.
            case 5:
                app.model.ChatMessageShopProduct chatMessageShopProduct = (app.model.ChatMessageShopProduct) entity;
                java.lang.String str20 = chatMessageShopProduct.chatMessageUuid;
                if (str20 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str20);
                }
                java.lang.String str21 = chatMessageShopProduct.shopProductUuid;
                if (str21 == null) {
                    statement.V(2);
                    return;
                } else {
                    statement.n(2, str21);
                    return;
                }
            // purchased_item_property update: nine SET columns, then uuid again at position 10 for
            // the WHERE clause.
            case 6:
                app.model.PurchasedItemProperty purchasedItemProperty = (app.model.PurchasedItemProperty) entity;
                java.lang.String str22 = purchasedItemProperty.uuid;
                if (str22 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str22);
                }
                java.lang.String str23 = purchasedItemProperty.purchasedItemUuid;
                if (str23 == null) {
                    statement.V(2);
                } else {
                    statement.n(2, str23);
                }
                // groupCode and groupSortOrder fill 3 and 4, and keyCode and keySortOrder fill 6
                // and 7, without null tests. The groupName and keyName strings sit between them at
                // 5 and 8, following the column list in c().
                statement.z(3, purchasedItemProperty.groupCode);
                statement.z(4, purchasedItemProperty.groupSortOrder);
                java.lang.String str24 = purchasedItemProperty.groupName;
                if (str24 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str24);
                }
                statement.z(6, purchasedItemProperty.keyCode);
                statement.z(7, purchasedItemProperty.keySortOrder);
                java.lang.String str25 = purchasedItemProperty.keyName;
                if (str25 == null) {
                    statement.V(8);
                } else {
                    statement.n(8, str25);
                }
                java.lang.String str26 = purchasedItemProperty.value;
                if (str26 == null) {
                    statement.V(9);
                } else {
                    statement.n(9, str26);
                }
                java.lang.String str27 = purchasedItemProperty.uuid;
                if (str27 == null) {
                    statement.V(10);
                    return;
                } else {
                    statement.n(10, str27);
                    return;
                }
            // Same ten-position layout as case 6, but for shop_product_property. shopProductUuid
            // takes position 2 where case 6 puts purchasedItemUuid.
            case 7:
                app.model.ShopProductProperty shopProductProperty = (app.model.ShopProductProperty) entity;
                java.lang.String str28 = shopProductProperty.uuid;
                if (str28 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str28);
                }
                java.lang.String str29 = shopProductProperty.shopProductUuid;
                if (str29 == null) {
                    statement.V(2);
                } else {
                    statement.n(2, str29);
                }
                statement.z(3, shopProductProperty.groupCode);
                statement.z(4, shopProductProperty.groupSortOrder);
                java.lang.String str30 = shopProductProperty.groupName;
                if (str30 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str30);
                }
                statement.z(6, shopProductProperty.keyCode);
                statement.z(7, shopProductProperty.keySortOrder);
                java.lang.String str31 = shopProductProperty.keyName;
                if (str31 == null) {
                    statement.V(8);
                } else {
                    statement.n(8, str31);
                }
                java.lang.String str32 = shopProductProperty.value;
                if (str32 == null) {
                    statement.V(9);
                } else {
                    statement.n(9, str32);
                }
                // uuid is bound a second time at position 10 so the WHERE finds the row under the
                // same key it sets at position 1.
                java.lang.String str33 = shopProductProperty.uuid;
                if (str33 == null) {
                    statement.V(10);
                    return;
                } else {
                    statement.n(10, str33);
                    return;
                }
            // timetable delete by uuid. It pairs with the full timetable update in case 14.
            case 8:
                java.lang.String str34 = ((app.model.Timetable) entity).uuid;
                if (str34 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str34);
                    return;
                }
            // timetable_time_slot delete by uuid. It pairs with the slot update in case 16.
            case 9:
                java.lang.String str35 = ((app.model.TimeSlotEntity) entity).uuid;
                if (str35 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str35);
                    return;
                }
            // invitation delete by numeric id. This case has no null branch: the id goes straight
            // to position 1.
            case 10:
                statement.z(1, ((app.model.Invitation) entity).id);
                return;
            // Delete from the chat_message_x_timetable link table. Both halves of the pair are
            // bound, 1 for chatMessageUuid and 2 for timetableUuid.
            case 11:
                app.model.ChatMessageTimetableLink chatMessageTimetableLink = (app.model.ChatMessageTimetableLink) entity;
                java.lang.String str36 = chatMessageTimetableLink.chatMessageUuid;
                if (str36 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str36);
                }
                java.lang.String str37 = chatMessageTimetableLink.timetableUuid;
                if (str37 == null) {
                    statement.V(2);
                    return;
                } else {
                    statement.n(2, str37);
                    return;
                }
            // chat delete by numeric id. This class has no update case here.
            case 12:
                statement.z(1, ((app.model.Chat) entity).id);
                return;
            // invitation update with six positions. Only purchasedItemCollectionUuid is
            // null-tested, and id reappears at position 6 as the WHERE key.
            case 13:
                app.model.Invitation invitation = (app.model.Invitation) entity;
                statement.z(1, invitation.id);
                statement.z(2, invitation.chatId);
                statement.z(3, invitation.showId);
                statement.z(4, invitation.invitedByUserId);
                java.lang.String str38 = invitation.purchasedItemCollectionUuid;
                if (str38 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str38);
                }
                statement.z(6, invitation.id);
                return;
            // timetable update with 13 positions: uuid at 1, eight colour strings at 2 to 9, two
            // flags at 10 and 11, hideWidgetAt at 12, and uuid again at 13.
            case 14:
                app.model.Timetable timetable = (app.model.Timetable) entity;
                java.lang.String str39 = timetable.uuid;
                if (str39 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str39);
                }
                java.lang.String str40 = timetable.beginTimeColor;
                if (str40 == null) {
                    statement.V(2);
                } else {
                    statement.n(2, str40);
                }
                java.lang.String str41 = timetable.endTimeColor;
                if (str41 == null) {
                    statement.V(3);
                } else {
                    statement.n(3, str41);
                }
                java.lang.String str42 = timetable.nameColor;
                if (str42 == null) {
                    statement.V(4);
                } else {
                    statement.n(4, str42);
                }
                java.lang.String str43 = timetable.backgroundColor;
                if (str43 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str43);
                }
                java.lang.String str44 = timetable.separatorColor;
                if (str44 == null) {
                    statement.V(6);
                } else {
                    statement.n(6, str44);
                }
                java.lang.String str45 = timetable.arrowColor;
                if (str45 == null) {
                    statement.V(7);
                } else {
                    statement.n(7, str45);
                }
                java.lang.String str46 = timetable.countdownTimeColor;
                if (str46 == null) {
                    statement.V(8);
                } else {
                    statement.n(8, str46);
                }
                java.lang.String str47 = timetable.countdownNameColor;
                if (str47 == null) {
                    statement.V(9);
                } else {
                    statement.n(9, str47);
                }
                // Booleans become the longs 1 and 0. For example, displayEndTimes true gives 1L at
                // position 10 and displayDates false gives 0L at position 11.
                statement.z(10, timetable.displayEndTimes ? 1L : 0L);
                statement.z(11, timetable.displayDates ? 1L : 0L);
                // hideWidgetAt goes through the same date conversion as the other timestamps here.
                // A null result takes the null branch before longValue() is ever called.
                java.lang.Long e2 = app.converter.DateConverter.toTimestamp(timetable.hideWidgetAt);
                if (e2 == null) {
                    statement.V(12);
                } else {
                    statement.z(12, e2.longValue());
                }
                // The uuid is read again for the WHERE key at position 13, matching the ? after
                // WHERE in c().
                java.lang.String str48 = timetable.uuid;
                if (str48 == null) {
                    statement.V(13);
                    return;
                } else {
                    statement.n(13, str48);
                    return;
                }
            // show delete by numeric id. It pairs with the show update in case 17.
            case 15:
                statement.z(1, ((app.model.Show) entity).id);
                return;
            // timetable_time_slot update with nine positions: eight SET columns, then uuid for
            // WHERE.
            case 16:
                app.model.TimeSlotEntity timeSlotEntity = (app.model.TimeSlotEntity) entity;
                java.lang.String str49 = timeSlotEntity.uuid;
                if (str49 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str49);
                }
                java.lang.String str50 = timeSlotEntity.timetableUuid;
                if (str50 == null) {
                    statement.V(2);
                } else {
                    statement.n(2, str50);
                }
                // beginTime and endTime are converted separately. Either may yield a null Long, so
                // each has its own test before longValue().
                java.lang.Long e3 = app.converter.DateConverter.toTimestamp(timeSlotEntity.beginTime);
                if (e3 == null) {
                    statement.V(3);
                } else {
                    statement.z(3, e3.longValue());
                }
                java.lang.Long e4 = app.converter.DateConverter.toTimestamp(timeSlotEntity.endTime);
                if (e4 == null) {
                    statement.V(4);
                } else {
                    statement.z(4, e4.longValue());
                }
                java.lang.String str51 = timeSlotEntity.name;
                if (str51 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str51);
                }
                java.lang.String str52 = timeSlotEntity.description;
                if (str52 == null) {
                    statement.V(6);
                } else {
                    statement.n(6, str52);
                }
                // countdownTo becomes 1L or 0L at position 7, and sortOrder is passed directly at
                // 8.
                statement.z(7, timeSlotEntity.countdownTo ? 1L : 0L);
                statement.z(8, timeSlotEntity.sortOrder);
                java.lang.String str53 = timeSlotEntity.uuid;
                if (str53 == null) {
                    statement.V(9);
                    return;
                } else {
                    statement.n(9, str53);
                    return;
                }
            // show update with 18 positions: 17 SET columns, then the id again for WHERE.
            case 17:
                app.model.Show show = (app.model.Show) entity;
                statement.z(1, show.id);
                statement.z(2, show.publisherId);
                java.lang.String str54 = show.name;
                if (str54 == null) {
                    statement.V(3);
                } else {
                    statement.n(3, str54);
                }
                java.lang.String str55 = show.eventType;
                if (str55 == null) {
                    statement.V(4);
                } else {
                    statement.n(4, str55);
                }
                java.lang.String str56 = show.chatNickname;
                if (str56 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str56);
                }
                // startDateTime and endDateTime each pass through DateConverter.toTimestamp, and a
                // null Long from either goes to the null branch rather than being unboxed.
                java.lang.Long e5 = app.converter.DateConverter.toTimestamp(show.startDateTime);
                if (e5 == null) {
                    statement.V(6);
                } else {
                    statement.z(6, e5.longValue());
                }
                java.lang.Long e6 = app.converter.DateConverter.toTimestamp(show.endDateTime);
                if (e6 == null) {
                    statement.V(7);
                } else {
                    statement.z(7, e6.longValue());
                }
                // displayStartDateTime, useServerSms and inviteFriendsEnabled become 1L or 0L at
                // positions 8, 12 and 16.
                statement.z(8, show.displayStartDateTime ? 1L : 0L);
                java.lang.String str57 = show.venue;
                if (str57 == null) {
                    statement.V(9);
                } else {
                    statement.n(9, str57);
                }
                java.lang.String str58 = show.optInText;
                if (str58 == null) {
                    statement.V(10);
                } else {
                    statement.n(10, str58);
                }
                java.lang.String str59 = show.optOutText;
                if (str59 == null) {
                    statement.V(11);
                } else {
                    statement.n(11, str59);
                }
                statement.z(12, show.useServerSms ? 1L : 0L);
                java.lang.String str60 = show.smsInvitationMessage;
                if (str60 == null) {
                    statement.V(13);
                } else {
                    statement.n(13, str60);
                }
                java.lang.String str61 = show.chatMessageBackgroundColor;
                if (str61 == null) {
                    statement.V(14);
                } else {
                    statement.n(14, str61);
                }
                java.lang.String str62 = show.chatMessageTextColor;
                if (str62 == null) {
                    statement.V(15);
                } else {
                    statement.n(15, str62);
                }
                statement.z(16, show.inviteFriendsEnabled ? 1L : 0L);
                java.lang.String str63 = show.publicId;
                if (str63 == null) {
                    statement.V(17);
                } else {
                    statement.n(17, str63);
                }
                // id fills both position 1 and position 18, so the row matched by WHERE `id` = ?
                // keeps its id.
                statement.z(18, show.id);
                return;
            // purchased_item_collection delete by uuid. It pairs with the one-column update in
            // case 28.
            case 18:
                java.lang.String str64 = ((app.model.PurchasedItemCollection) entity).uuid;
                if (str64 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str64);
                    return;
                }
            // purchased_item delete. Like case 4, it reads the key through getUuid() rather than a
            // field.
            case 19:
                java.lang.String str65 = ((app.model.PurchasedItem) entity).getUuid();
                if (str65 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str65);
                    return;
                }
            // chat_message delete by uuid. It pairs with the 24-position update in case 23.
            case 20:
                java.lang.String str66 = ((app.model.ChatMessage) entity).uuid;
                if (str66 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str66);
                    return;
                }
            // purchased_item_property delete by uuid. It pairs with case 6.
            case 21:
                java.lang.String str67 = ((app.model.PurchasedItemProperty) entity).uuid;
                if (str67 == null) {
                    statement.V(1);
                    return;
                } else {
                    statement.n(1, str67);
                    return;
                }
            // survey_question update with 11 positions. id and surveyId lead, the three strings
            // follow, then the three numeric limits without null tests.
            case 22:
                app.model.SurveyQuestion surveyQuestion = (app.model.SurveyQuestion) entity;
                statement.z(1, surveyQuestion.id);
                statement.z(2, surveyQuestion.surveyId);
                java.lang.String str68 = surveyQuestion.name;
                if (str68 == null) {
                    statement.V(3);
                } else {
                    statement.n(3, str68);
                }
                java.lang.String str69 = surveyQuestion.description;
                if (str69 == null) {
                    statement.V(4);
                } else {
                    statement.n(4, str69);
                }
                java.lang.String str70 = surveyQuestion.questionType;
                if (str70 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str70);
                }
                statement.z(6, surveyQuestion.minimumValue);
                statement.z(7, surveyQuestion.maximumValue);
                statement.z(8, surveyQuestion.maximumLength);
                // valueInt is an Integer and may be null, so it is tested before intValue().
                // valueString at 10 gets the usual String test.
                java.lang.Integer num4 = surveyQuestion.valueInt;
                if (num4 == null) {
                    statement.V(9);
                } else {
                    statement.z(9, num4.intValue());
                }
                java.lang.String str71 = surveyQuestion.valueString;
                if (str71 == null) {
                    statement.V(10);
                } else {
                    statement.n(10, str71);
                }
                // id is passed again at 11 for the WHERE key, as in the other id-keyed updates.
                statement.z(11, surveyQuestion.id);
                return;
            // chat_message update, the longest here at 24 positions: 23 SET columns, then uuid for
            // WHERE.
            case 23:
                app.model.ChatMessage chatMessage = (app.model.ChatMessage) entity;
                java.lang.String str72 = chatMessage.uuid;
                if (str72 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str72);
                }
                statement.z(2, chatMessage.chatId);
                // sticky becomes 1L or 0L. chatId, fromUserId and toUserId are passed directly
                // with no null test.
                statement.z(3, chatMessage.sticky ? 1L : 0L);
                statement.z(4, chatMessage.fromUserId);
                statement.z(5, chatMessage.toUserId);
                java.lang.Long e7 = app.converter.DateConverter.toTimestamp(chatMessage.messageTime);
                if (e7 == null) {
                    statement.V(6);
                } else {
                    statement.z(6, e7.longValue());
                }
                // The `type` column is fed by getTypeName() rather than a field, so what lands at
                // position 7 is whatever that method returns.
                java.lang.String str73 = chatMessage.getTypeName();
                if (str73 == null) {
                    statement.V(7);
                } else {
                    statement.n(7, str73);
                }
                java.lang.String str74 = chatMessage.body;
                if (str74 == null) {
                    statement.V(8);
                } else {
                    statement.n(8, str74);
                }
                java.lang.String str75 = chatMessage.buttonText;
                if (str75 == null) {
                    statement.V(9);
                } else {
                    statement.n(9, str75);
                }
                java.lang.String str76 = chatMessage.url;
                if (str76 == null) {
                    statement.V(10);
                } else {
                    statement.n(10, str76);
                }
                statement.z(11, chatMessage.openUrlInApp ? 1L : 0L);
                statement.z(12, chatMessage.width);
                statement.z(13, chatMessage.height);
                // origin is stored as its toString() text. A null origin leaves str at the null it
                // was given on entry, so position 14 takes the null branch instead of calling
                // toString() on null.
                app.types.MessageOrigin messageOrigin = chatMessage.origin;
                if (messageOrigin != null) {
                    str = messageOrigin.toString();
                }
                if (str == null) {
                    statement.V(14);
                } else {
                    statement.n(14, str);
                }
                java.lang.String str77 = chatMessage.backgroundColor;
                if (str77 == null) {
                    statement.V(15);
                } else {
                    statement.n(15, str77);
                }
                java.lang.String str78 = chatMessage.textColor;
                if (str78 == null) {
                    statement.V(16);
                } else {
                    statement.n(16, str78);
                }
                java.lang.String str79 = chatMessage.carousel;
                if (str79 == null) {
                    statement.V(17);
                } else {
                    statement.n(17, str79);
                }
                // carouselSortOrder is a Long that may be null, so it is checked before
                // longValue().
                java.lang.Long carouselSortOrder = chatMessage.carouselSortOrder;
                if (carouselSortOrder == null) {
                    statement.V(18);
                } else {
                    statement.z(18, carouselSortOrder.longValue());
                }
                java.lang.String str80 = chatMessage.title;
                if (str80 == null) {
                    statement.V(19);
                } else {
                    statement.n(19, str80);
                }
                java.lang.String str81 = chatMessage.description;
                if (str81 == null) {
                    statement.V(20);
                } else {
                    statement.n(20, str81);
                }
                statement.z(21, chatMessage.sortOrder);
                // updatedAt goes through the same date conversion at position 22. localStateFlags
                // follows at 23 without a null test.
                java.lang.Long e8 = app.converter.DateConverter.toTimestamp(chatMessage.updatedAt);
                if (e8 == null) {
                    statement.V(22);
                } else {
                    statement.z(22, e8.longValue());
                }
                statement.z(23, chatMessage.localStateFlags);
                // uuid is read again for position 24, the WHERE key. This keeps the count at 24,
                // matching the ? marks in the chat_message UPDATE.
                java.lang.String str82 = chatMessage.uuid;
                if (str82 == null) {
                    statement.V(24);
                    return;
                } else {
                    statement.n(24, str82);
                    return;
                }
            // Delete from the chat_message_x_purchased_item_collection link table. Its entity
            // class comes from the entities package, not app.model like the rest.
            case 24:
                entities.ChatMessagePurchasedItemCollectionLink chatMessageCollection = (entities.ChatMessagePurchasedItemCollectionLink) entity;
                java.lang.String str83 = chatMessageCollection.chatMessageUuid;
                if (str83 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str83);
                }
                java.lang.String str84 = chatMessageCollection.purchasedItemCollectionUuid;
                if (str84 == null) {
                    statement.V(2);
                    return;
                } else {
                    statement.n(2, str84);
                    return;
                }
            // Update of survey_question_option with six positions, keyed by uuid at positions 1
            // and 6. surveyQuestionId and sortOrder are passed without null tests.
            case 25:
                app.model.SelectorOption selectorOption = (app.model.SelectorOption) entity;
                java.lang.String str85 = selectorOption.uuid;
                if (str85 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str85);
                }
                statement.z(2, selectorOption.surveyQuestionId);
                java.lang.String str86 = selectorOption.value;
                if (str86 == null) {
                    statement.V(3);
                } else {
                    statement.n(3, str86);
                }
                java.lang.String str87 = selectorOption.name;
                if (str87 == null) {
                    statement.V(4);
                } else {
                    statement.n(4, str87);
                }
                statement.z(5, selectorOption.sortOrder);
                java.lang.String str88 = selectorOption.uuid;
                if (str88 == null) {
                    statement.V(6);
                    return;
                } else {
                    statement.n(6, str88);
                    return;
                }
            // user delete by numeric id. This class has no update case here.
            case 26:
                statement.z(1, ((app.model.User) entity).id);
                return;
            // Index 1 is the PhotoFilter's id, the key of the WHERE clause.
            case 27:
                statement.z(1, ((app.model.PhotoFilter) entity).getId());
                return;
            // Both positions take the same uuid field, so the SET writes back the value the WHERE
            // matches on. For example, uuid "a" gives SET `uuid` = "a" WHERE `uuid` = "a".
            case 28:
                app.model.PurchasedItemCollection purchasedItemCollection = (app.model.PurchasedItemCollection) entity;
                java.lang.String str89 = purchasedItemCollection.uuid;
                if (str89 == null) {
                    statement.V(1);
                } else {
                    statement.n(1, str89);
                }
                java.lang.String str90 = purchasedItemCollection.uuid;
                if (str90 == null) {
                    statement.V(2);
                    return;
                } else {
                    statement.n(2, str90);
                    return;
                }
            // Reached by 29 and by any variant outside 0 to 28. It casts to SurveyAnswer, so an
            // instance built with a stray number throws ClassCastException here unless it is
            // handed a SurveyAnswer.
            default:
                app.model.SurveyAnswer surveyAnswer = (app.model.SurveyAnswer) entity;
                statement.z(1, surveyAnswer.id);
                statement.z(2, surveyAnswer.surveyQuestionId);
                statement.z(3, surveyAnswer.chatId);
                java.lang.Integer num5 = surveyAnswer.valueInt;
                if (num5 == null) {
                    statement.V(4);
                } else {
                    statement.z(4, num5.intValue());
                }
                java.lang.String str91 = surveyAnswer.valueString;
                if (str91 == null) {
                    statement.V(5);
                } else {
                    statement.n(5, str91);
                }
                // id is passed again at position 6 for the WHERE key. Position 4 has the same null
                // test on valueInt as survey_question.
                statement.z(6, surveyAnswer.id);
                return;
        }
    }

    /**
     * Returns the fixed SQL for the variant. Deletes name only their key columns; updates list the
     * columns to write and repeat the key in WHERE. The number of ? marks in each string equals
     * the highest position m uses for that case, from 1 for single-key deletes up to 24 for
     * chat_message.
     */
    @Override
    public final java.lang.String c() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `shop_product` WHERE `uuid` = ?";
            case 1:
                return "DELETE FROM `image_meta` WHERE `imageKey` = ?";
            case 2:
                return "DELETE FROM `shop_product_property` WHERE `uuid` = ?";
            // OR ABORT is SQLite's conflict clause: a constraint violation stops this one
            // statement, backs out its changes and reports the error.
            case 3:
                return "UPDATE OR ABORT `image_meta` SET `imageKey` = ?,`width` = ?,`height` = ?,`format` = ?,`imagePath` = ?,`updatedAt` = ? WHERE `imageKey` = ?";
            case 4:
                return "UPDATE OR ABORT `purchased_item` SET `uuid` = ?,`purchasedItemCollectionUuid` = ?,`typeCode` = ?,`templateCode` = ?,`sortOrder` = ?,`scanCode` = ?,`humanReadableCode` = ?,`numberOfImages` = ?,`numberOfTicketImages` = ?,`name` = ?,`description` = ?,`currency` = ?,`price` = ?,`tax` = ?,`priceInclTax` = ?,`infoUrl` = ?,`infoButtonText` = ?,`buyMoreUrl` = ?,`buyMoreButtonText` = ?,`receiver` = ?,`receiverState` = ? WHERE `uuid` = ?";
            // The link-table deletes in cases 5, 11 and 24 name two key columns. Their order here
            // fixes which field m must bind first.
            case 5:
                return "DELETE FROM `chat_message_x_shop_product` WHERE `chatMessageUuid` = ? AND `shopProductUuid` = ?";
            case 6:
                return "UPDATE OR ABORT `purchased_item_property` SET `uuid` = ?,`purchasedItemUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?";
            case 7:
                return "UPDATE OR ABORT `shop_product_property` SET `uuid` = ?,`shopProductUuid` = ?,`groupCode` = ?,`groupSortOrder` = ?,`groupName` = ?,`keyCode` = ?,`keySortOrder` = ?,`keyName` = ?,`value` = ? WHERE `uuid` = ?";
            case 8:
                return "DELETE FROM `timetable` WHERE `uuid` = ?";
            case 9:
                return "DELETE FROM `timetable_time_slot` WHERE `uuid` = ?";
            case 10:
                return "DELETE FROM `invitation` WHERE `id` = ?";
            case 11:
                return "DELETE FROM `chat_message_x_timetable` WHERE `chatMessageUuid` = ? AND `timetableUuid` = ?";
            case 12:
                return "DELETE FROM `chat` WHERE `id` = ?";
            case 13:
                return "UPDATE OR ABORT `invitation` SET `id` = ?,`chatId` = ?,`showId` = ?,`invitedByUserId` = ?,`purchasedItemCollectionUuid` = ? WHERE `id` = ?";
            case 14:
                return "UPDATE OR ABORT `timetable` SET `uuid` = ?,`beginTimeColor` = ?,`endTimeColor` = ?,`nameColor` = ?,`backgroundColor` = ?,`separatorColor` = ?,`arrowColor` = ?,`countdownTimeColor` = ?,`countdownNameColor` = ?,`displayEndTimes` = ?,`displayDates` = ?,`hideWidgetAt` = ? WHERE `uuid` = ?";
            case 15:
                return "DELETE FROM `show` WHERE `id` = ?";
            case 16:
                return "UPDATE OR ABORT `timetable_time_slot` SET `uuid` = ?,`timetableUuid` = ?,`beginTime` = ?,`endTime` = ?,`name` = ?,`description` = ?,`countdownTo` = ?,`sortOrder` = ? WHERE `uuid` = ?";
            case 17:
                return "UPDATE OR ABORT `show` SET `id` = ?,`publisherId` = ?,`name` = ?,`eventType` = ?,`chatNickname` = ?,`startDateTime` = ?,`endDateTime` = ?,`displayStartDateTime` = ?,`venue` = ?,`optInText` = ?,`optOutText` = ?,`useServerSms` = ?,`smsInvitationMessage` = ?,`chatMessageBackgroundColor` = ?,`chatMessageTextColor` = ?,`inviteFriendsEnabled` = ?,`publicId` = ? WHERE `id` = ?";
            case 18:
                return "DELETE FROM `purchased_item_collection` WHERE `uuid` = ?";
            case 19:
                return "DELETE FROM `purchased_item` WHERE `uuid` = ?";
            case 20:
                return "DELETE FROM `chat_message` WHERE `uuid` = ?";
            case 21:
                return "DELETE FROM `purchased_item_property` WHERE `uuid` = ?";
            case 22:
                return "UPDATE OR ABORT `survey_question` SET `id` = ?,`surveyId` = ?,`name` = ?,`description` = ?,`questionType` = ?,`minimumValue` = ?,`maximumValue` = ?,`maximumLength` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?";
            case 23:
                return "UPDATE OR ABORT `chat_message` SET `uuid` = ?,`chatId` = ?,`sticky` = ?,`fromUserId` = ?,`toUserId` = ?,`messageTime` = ?,`type` = ?,`body` = ?,`buttonText` = ?,`url` = ?,`openUrlInApp` = ?,`width` = ?,`height` = ?,`origin` = ?,`backgroundColor` = ?,`textColor` = ?,`carousel` = ?,`carouselSortOrder` = ?,`title` = ?,`description` = ?,`sortOrder` = ?,`updatedAt` = ?,`localStateFlags` = ? WHERE `uuid` = ?";
            case 24:
                return "DELETE FROM `chat_message_x_purchased_item_collection` WHERE `chatMessageUuid` = ? AND `purchasedItemCollectionUuid` = ?";
            case 25:
                return "UPDATE OR ABORT `survey_question_option` SET `uuid` = ?,`surveyQuestionId` = ?,`value` = ?,`name` = ?,`sortOrder` = ? WHERE `uuid` = ?";
            case 26:
                return "DELETE FROM `user` WHERE `id` = ?";
            case 27:
                return "DELETE FROM `photo_filter` WHERE `id` = ?";
            // The shortest update: one SET column and one WHERE column, both the uuid that case 28
            // in m binds twice.
            case 28:
                return "UPDATE OR ABORT `purchased_item_collection` SET `uuid` = ? WHERE `uuid` = ?";
            // Shares the fall-through rule with m. Any variant outside 0 to 28 gets this
            // survey_answer UPDATE with its six ? marks.
            default:
                return "UPDATE OR ABORT `survey_answer` SET `id` = ?,`surveyQuestionId` = ?,`chatId` = ?,`valueInt` = ?,`valueString` = ? WHERE `id` = ?";
        }
    }
}
