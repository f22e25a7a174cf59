/*
 * Stores and reads shop products, their properties and their links to chat messages. Reading full
 * products takes two stages. loadShopProducts queries the products for a map of uuids and collects
 * their uuids into a second map. It has loadProperties fill that map, then pairs each product with
 * its property list as a PurchaseOffer appended to the caller's list. Every write checks that it
 * runs off the main thread and opens its own transaction. syncShopProductProperties upserts a
 * product, then compares the stored properties with the given ones to update, insert or delete
 * each.
 */
package app.chat.dao

import android.database.Cursor
import collection.GroupedMap
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.measurement.internal.r0_2
import com.garnoro.close.persistence.CloseDatabase_Impl
import conversion.ChatJsonConverter
import db.Flow2
import db.RoomDatabaseUtils
import db.SqlQuery
import app.model.ChatMessageShopProduct
import app.model.ShopProduct
import app.model.ShopProductProperty
import relation.PurchaseOffer
import sql.SqlPlaceholders
import java.util.ArrayList

/**
 * Built around one database instance; all adapters and the converter are created with it and
 * shared by the methods below.
 */
class ShopProductDao(val database: CloseDatabase_Impl) {

	/**
	 * Turns the stored paymentOptions text into the ShopProduct's list inside loadShopProducts.
	 */
	val listConverter = ChatJsonConverter(1)

	/**
	 * Writes the product row for insertShopProductFull.
	 */
	val shopProductInsertionAdapter = DaoInsertAdapter(this, database, 2)

	/**
	 * Writes single properties for insertProperty, which both insertShopProductFull and the sync
	 * call.
	 */
	val propertyInsertionAdapter = EntityInsertAdapter(database, 23)

	/**
	 * Writes chat message to product links for insertChatMessageShopProduct.
	 */
	val chatMessageJoinAdapter = EntityInsertAdapter(database, 24)

	val productDeleteAdapter = EntityDeleteAdapter(database, 0)

	/**
	 * Receives the stored properties that syncShopProductProperties finds missing from the given
	 * product.
	 */
	val propertyDeleteAdapter = EntityDeleteAdapter(database, 2)


	val productUpdateAdapter = EntityDeleteAdapter(database, 5)

	/**
	 * Writes the product row at the start of syncShopProductProperties.
	 */
	val productUpsertAdapter = EntityUpsert(this, database, 1)

	/**
	 * Receives each given property whose uuid is already stored for the product during the sync.
	 */
	val propertyUpdateAdapter = EntityDeleteAdapter(database, 7)


	/**
	 * Builds a query with one bound argument per uuid and returns a Room flow over it. The flow
	 * watches all three listed tables, so a change to properties or products, not only to the link
	 * table, runs the query again.
	 */
	fun observeByChatMessages(uuids: List<String>): Flow2<*> {
		val _stringBuilder = StringBuilder()
		_stringBuilder.append("SELECT * FROM  chat_message_x_shop_product  WHERE chatMessageUuid in (")
		val _inputSize = uuids.size
		// The loop below binds arguments 1 through n in list order, so the clause must hold
		// exactly uuids.size placeholders; for example, three uuids bind indices 1, 2 and 3.
		SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _statement = RoomDatabaseUtils.acquire(_inputSize, _sql)
		var _argIndex = 1
		for (_item in uuids) {
			if (_item == null) {
				_statement.bindNull(_argIndex)
			} else {
				_statement.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		// The true flag asks Room to run each execution of the query inside a transaction.
		return androidx.room.CoroutinesRoom.createFlow(database, true,
			arrayOf("shop_product_property", "shop_product", "chat_message_x_shop_product"),
			r0_2(3, this@ShopProductDao, _statement)
		)
	}

	/**
	 * Fills the caller's map in place. Each key is a product uuid, and each stored product with
	 * that uuid appends one PurchaseOffer to the key's list. Keys with no stored product keep
	 * their list unchanged.
	 */
	fun loadShopProducts(map: GroupedMap<String, ArrayList<PurchaseOffer>>) {
		val keySet = map.keys
		// With no keys the method returns before any SQL is built.
		if (keySet.isEmpty()) return
		// too many keys for one query: load them in chunks
		if (map.size > 999) {
			// The bound is checked with >, so a map of 1000 keys takes this branch while 999 keys
			// go to the single query below.
			com.google.common.util.concurrent.b_2.v(map) { loadShopProducts(it) }
			return
		}
		val _stringBuilder = StringBuilder()
		// This column list fixes the cursor positions read below by number: uuid at 0 through
		// paymentOptions at 14. Adding or moving a column means shifting every index after it.
		_stringBuilder.append("SELECT `uuid`,`typeCode`,`templateCode`,`numberOfImages`,`name`,`description`,`minimumQuantity`,`maximumQuantity`,`startQuantity`,`buyButtonText`,`currency`,`price`,`tax`,`priceInclTax`,`paymentOptions` FROM `shop_product` WHERE `uuid` IN (")
		val _inputSize = keySet.size
		SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _statement = RoomDatabaseUtils.acquire(_inputSize, _sql)
		var _argIndex = 1
		for (_item in keySet) {
			if (_item == null) {
				_statement.bindNull(_argIndex)
			} else {
				_statement.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		val _cursor = com.google.common.reflect.d_2.p0(this@ShopProductDao.database, _statement, true)
		try {
			// A -1 here ends the method with the caller's lists untouched; the finally block still
			// closes the cursor.
			val _itemKeyIndex: Int = U1_2.a0(_cursor, "uuid")
			if (_itemKeyIndex == -1) {
				return
			}
			// Maps product uuid to its properties. The first pass gives every non-null uuid an
			// empty list, so loadProperties knows which products to query.
			val _map: GroupedMap<String, ArrayList<ShopProductProperty>> =
				GroupedMap<String, ArrayList<ShopProductProperty>>(0)
			while (_cursor.moveToNext()) {
				val _tmpKey: String?
				if (_cursor.isNull(0)) {
					_tmpKey = null
				} else {
					_tmpKey = _cursor.getString(0)
				}
				if (_tmpKey == null) {
					continue
				}
				if (!_map.containsKey(_tmpKey)) {
					_map[_tmpKey] = ArrayList()
				}
			}
			// Rewinds to before the first row so the second loop sees every row again after
			// loadProperties has run its own query.
			_cursor.moveToPosition(-1)
			// Must run between the two passes: the first pass supplies its keys, and the second
			// pass reads the filled lists.
			loadProperties(_map)
			while (_cursor.moveToNext()) {
				val _key: String?
				if (_cursor.isNull(_itemKeyIndex)) {
					_key = null
				} else {
					_key = _cursor.getString(_itemKeyIndex)
				}
				if (_key == null) {
					continue
				}
				// Rows whose uuid has no list in the caller's map are skipped.
				val _tmpList: ArrayList<PurchaseOffer>? = map[_key]
				if (_tmpList == null) {
					continue
				}
				val _tmpUuid: String?
				if (_cursor.isNull(0)) {
					_tmpUuid = null
				} else {
					_tmpUuid = _cursor.getString(0)
				}
				val _tmpTypeCode: Long
				_tmpTypeCode = _cursor.getLong(1)
				val _tmpTemplateCode: Long
				_tmpTemplateCode = _cursor.getLong(2)
				val _tmpNumberOfImages: Int
				_tmpNumberOfImages = _cursor.getInt(3)
				val _tmpName: String?
				if (_cursor.isNull(4)) {
					_tmpName = null
				} else {
					_tmpName = _cursor.getString(4)
				}
				val _tmpDescription: String?
				if (_cursor.isNull(5)) {
					_tmpDescription = null
				} else {
					_tmpDescription = _cursor.getString(5)
				}
				val _tmpMinimumQuantity: Int
				_tmpMinimumQuantity = _cursor.getInt(6)
				val _tmpMaximumQuantity: Int
				_tmpMaximumQuantity = _cursor.getInt(7)
				val _tmpStartQuantity: Int
				_tmpStartQuantity = _cursor.getInt(8)
				val _tmpBuyButtonText: String?
				if (_cursor.isNull(9)) {
					_tmpBuyButtonText = null
				} else {
					_tmpBuyButtonText = _cursor.getString(9)
				}
				val _tmpCurrency: String?
				if (_cursor.isNull(10)) {
					_tmpCurrency = null
				} else {
					_tmpCurrency = _cursor.getString(10)
				}
				// price, tax and priceInclTax are nullable, so a SQL NULL stays null instead of
				// being read as 0 by getInt.
				val _tmpPrice: Int?
				if (_cursor.isNull(11)) {
					_tmpPrice = null
				} else {
					_tmpPrice = _cursor.getInt(11)
				}
				val _tmpTax: Int?
				if (_cursor.isNull(12)) {
					_tmpTax = null
				} else {
					_tmpTax = _cursor.getInt(12)
				}
				val _tmpPriceInclTax: Int?
				if (_cursor.isNull(13)) {
					_tmpPriceInclTax = null
				} else {
					_tmpPriceInclTax = _cursor.getInt(13)
				}
				val _tmp: String?
				if (_cursor.isNull(14)) {
					_tmp = null
				} else {
					_tmp = _cursor.getString(14)
				}
				// paymentOptions is stored as a single text value and is converted into the
				// product's list here.
				val _tmpPaymentOptions = listConverter.toList(_tmp)

				val _item_1 = ShopProduct(
					uuid = _tmpUuid,
					typeCode = _tmpTypeCode,
					templateCode = _tmpTemplateCode,
					numberOfImages = _tmpNumberOfImages,
					name = _tmpName,
					description = _tmpDescription,
					minimumQuantity = _tmpMinimumQuantity,
					maximumQuantity = _tmpMaximumQuantity,
					startQuantity = _tmpStartQuantity,
					buyButtonText = _tmpBuyButtonText,
					currency = _tmpCurrency,
					price = _tmpPrice,
					tax = _tmpTax,
					priceInclTax = _tmpPriceInclTax,
					paymentOptions = _tmpPaymentOptions
				)
				val _tmpKey_1_1_1: String?
				if (_cursor.isNull(0)) {
					_tmpKey_1_1_1 = null
				} else {
					_tmpKey_1_1_1 = _cursor.getString(0)
				}
				// The first pass put a list under every non-null uuid read from column 0, so for a
				// row with a non-null uuid this lookup finds one.
				val _tmpProperties: ArrayList<ShopProductProperty>?
				if (_tmpKey_1_1_1 != null) {
					_tmpProperties = _map[_tmpKey_1_1_1]
				} else {
					_tmpProperties = ArrayList()
				}
				val _item_2: PurchaseOffer = PurchaseOffer()
				_item_2.shopProduct = _item_1
				_item_2.properties = _tmpProperties!!
				// Appends rather than replaces, so calling this twice with the same map adds a
				// second offer per product.
				_tmpList.add(_item_2)
			}
		} finally {
			_cursor.close()
		}
	}


	/**
	 * Inserts the product in one transaction, then each property through insertProperty in its own
	 * transaction. If a property insert throws, the product and the properties before it stay
	 * stored.
	 */
	fun insertShopProductFull(shopProductFull: PurchaseOffer) {
		val shopProduct: ShopProduct = shopProductFull.shopProduct
		database.assertNotMainThread()
		database.beginTransaction()
		try {
			shopProductInsertionAdapter.insert(shopProduct)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
		for (property in shopProductFull.properties) {
			insertProperty(property)
		}
	}


	// What the shop product's store (app.chat.sync.ShopProductSync) asks: the
	// stored product with its properties, its link to a chat message and the link's insert

	/** The stored product [uuid] with its properties, or null when none is stored. */
	fun getShopProductFullByUuid(uuid: String?): PurchaseOffer? {
		// A null uuid returns null before any query runs.
		if (uuid == null) return null
		val map = GroupedMap<String, ArrayList<PurchaseOffer>>(0)
		// A one-key map, so loadShopProducts fills exactly this list; firstOrNull then gives null
		// when nothing is stored and the first offer otherwise.
		map[uuid] = ArrayList()
		loadShopProducts(map)
		return map[uuid]?.firstOrNull()
	}

	/** The stored link of the chat message [chatMessageUuid] to the product [shopProductUuid], or null. */
	fun getChatMessageShopProduct(chatMessageUuid: String, shopProductUuid: String?): ChatMessageShopProduct? {
		// Two arguments: the message uuid at 1 and the product uuid at 2.
		val _statement = RoomDatabaseUtils.acquire(2, "SELECT * FROM chat_message_x_shop_product WHERE chatMessageUuid = ? AND shopProductUuid = ?")
		_statement.bindString(1, chatMessageUuid)
		if (shopProductUuid == null) {
			// In SQL, = NULL never matches, so a null shopProductUuid always gives an empty cursor
			// and a null result.
			_statement.bindNull(2)
		} else {
			_statement.bindString(2, shopProductUuid)
		}
		val _cursor = com.google.common.reflect.d_2.p0(this@ShopProductDao.database, _statement, false)
		try {
			// The returned link is built from the two arguments, not from the row's columns; the
			// row only shows that the link exists.
			return if (_cursor.moveToFirst()) ChatMessageShopProduct(chatMessageUuid, shopProductUuid) else null
		} finally {
			_cursor.close()
		}
	}

	/**
	 * Writes the link in its own transaction; a throw in the adapter skips
	 * setTransactionSuccessful, so nothing is committed.
	 */
	fun insertChatMessageShopProduct(link: ChatMessageShopProduct) {
		database.assertNotMainThread()
		database.beginTransaction()
		try {
			chatMessageJoinAdapter.insert(link)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}


	/**
	 * Writes one property in its own transaction, so n properties mean n separate transactions.
	 */
	fun insertProperty(prop: ShopProductProperty) {
		database.assertNotMainThread()
		database.beginTransaction()
		try {
			this.propertyInsertionAdapter.insert(prop)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}


	/**
	 * Fills the caller's map in place with stored properties. Keys are product uuids, and each
	 * property row is appended to the list of its shopProductUuid. loadShopProducts calls it with
	 * the uuids found by its own query.
	 */
	fun loadProperties(map: GroupedMap<String, ArrayList<ShopProductProperty>>) {
		val keySet = map.keys
		if (keySet.isEmpty()) return
		// too many keys for one query: load them in chunks
		if (map.size > 999) {
			com.google.common.util.concurrent.b_2.v(map) { loadProperties(it) }
			return
		}
		val _stringBuilder = StringBuilder()
		// Fixed column order: uuid at 0 through value at 8, read by position below;
		// shopProductUuid, at 1, is also the key column looked up by name.
		_stringBuilder.append("SELECT `uuid`,`shopProductUuid`,`groupCode`,`groupSortOrder`,`groupName`,`keyCode`,`keySortOrder`,`keyName`,`value` FROM `shop_product_property` WHERE `shopProductUuid` IN (")
		val _inputSize = keySet.size
		SqlPlaceholders.appendPlaceholders(_inputSize, _stringBuilder)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _statement = RoomDatabaseUtils.acquire(_inputSize, _sql)
		var _argIndex = 1
		for (_item in keySet) {
			if (_item == null) {
				_statement.bindNull(_argIndex)
			} else {
				_statement.bindString(_argIndex, _item)
			}
			_argIndex++
		}
		val _cursor = com.google.common.reflect.d_2.p0(this@ShopProductDao.database, _statement, false)
		try {
			// A -1 means the key column was not found; the method returns with the lists
			// untouched.
			val _itemKeyIndex: Int = U1_2.a0(_cursor, "shopProductUuid")
			if (_itemKeyIndex == -1) {
				return
			}
			while (_cursor.moveToNext()) {
				val _key: String?
				if (_cursor.isNull(_itemKeyIndex)) {
					_key = null
				} else {
					_key = _cursor.getString(_itemKeyIndex)
				}
				if (_key == null) {
					continue
				}
				// Properties of products not in the map are skipped here, as rows with a null
				// shopProductUuid are above.
				val _tmpList: ArrayList<ShopProductProperty>? = map[_key]
				if (_tmpList == null) {
					continue
				}
				val _tmpUuid: String?
				if (_cursor.isNull(0)) {
					_tmpUuid = null
				} else {
					_tmpUuid = _cursor.getString(0)
				}
				val _tmpShopProductUuid: String?
				if (_cursor.isNull(1)) {
					_tmpShopProductUuid = null
				} else {
					_tmpShopProductUuid = _cursor.getString(1)
				}
				val _tmpGroupCode: Int
				_tmpGroupCode = _cursor.getInt(2)
				val _tmpGroupSortOrder: Int
				_tmpGroupSortOrder = _cursor.getInt(3)
				val _tmpGroupName: String?
				if (_cursor.isNull(4)) {
					_tmpGroupName = null
				} else {
					_tmpGroupName = _cursor.getString(4)
				}
				val _tmpKeyCode: Int
				_tmpKeyCode = _cursor.getInt(5)
				val _tmpKeySortOrder: Int
				_tmpKeySortOrder = _cursor.getInt(6)
				val _tmpKeyName: String?
				if (_cursor.isNull(7)) {
					_tmpKeyName = null
				} else {
					_tmpKeyName = _cursor.getString(7)
				}
				val _tmpValue: String?
				if (_cursor.isNull(8)) {
					_tmpValue = null
				} else {
					_tmpValue = _cursor.getString(8)
				}
				val _item_1 = ShopProductProperty(
					uuid = _tmpUuid,
					shopProductUuid = _tmpShopProductUuid,
					groupCode = _tmpGroupCode,
					groupSortOrder = _tmpGroupSortOrder,
					groupName = _tmpGroupName,
					keyCode = _tmpKeyCode,
					keySortOrder = _tmpKeySortOrder,
					keyName = _tmpKeyName,
					value = _tmpValue
				)
				// Properties are added in the order the cursor returns them; no sort is applied.
				_tmpList.add(_item_1)
			}
		} finally {
			_cursor.close()
		}
	}


	/**
	 * Brings the stored properties of one product in line with the given PurchaseOffer. The
	 * product is upserted, its stored properties are read, each given property is updated or
	 * inserted, and stored ones left over are deleted. Each step commits in its own transaction,
	 * so a failure partway through leaves the earlier steps stored.
	 */
	fun syncShopProductProperties(shopProductFull: PurchaseOffer) {
		val shopProduct: ShopProduct = shopProductFull.shopProduct
		database.assertNotMainThread()
		database.beginTransaction()
		try {
			productUpsertAdapter.upsert(shopProduct)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
		val save: List<ShopProductProperty> = shopProductFull.properties
		// With a null product uuid, the bound NULL matches no row, so no stored properties are
		// found and every given property is inserted.
		val _tmpProductUuid: String? = shopProductFull.shopProduct.uuid

		val _sql: String = "SELECT * FROM shop_product_property WHERE shopProductUuid = ?"
		val _statement: SqlQuery = RoomDatabaseUtils.acquire(1, _sql)
		if (_tmpProductUuid == null) {
			_statement.bindNull(1)
		} else {
			_statement.bindString(1, _tmpProductUuid)
		}
		val _result: MutableList<ShopProductProperty>
		database.assertNotMainThread()
		database.beginTransaction()
		// The read runs in its own transaction, which is marked successful only after every row
		// has been mapped.
		_result = try {
			val _cursor: Cursor = com.google.common.reflect.d_2.p0(database, _statement, false)
			try {
				val _cursorIndexOfUuid = U1_2.b0(_cursor, "uuid")
				val _cursorIndexOfShopProductUuid = U1_2.b0(_cursor, "shopProductUuid")
				val _cursorIndexOfGroupCode = U1_2.b0(_cursor, "groupCode")
				val _cursorIndexOfGroupSortOrder = U1_2.b0(_cursor, "groupSortOrder")
				val _cursorIndexOfGroupName = U1_2.b0(_cursor, "groupName")

				val _cursorIndexOfKeyCode = U1_2.b0(_cursor, "keyCode")
				val _cursorIndexOfKeySortOrder = U1_2.b0(_cursor, "keySortOrder")
				val _cursorIndexOfKeyName = U1_2.b0(_cursor, "keyName")
				val _cursorIndexOfValue = U1_2.b0(_cursor, "value")
				val _collectionLarge: MutableList<ShopProductProperty> =
					ArrayList<ShopProductProperty>(_cursor.count)
				while (_cursor.moveToNext()) {
					val _tmpUuid: String?
					if (_cursor.isNull(_cursorIndexOfUuid)) {
						_tmpUuid = null
					} else {
						_tmpUuid = _cursor.getString(_cursorIndexOfUuid)
					}
					val _tmpShopProductUuid: String?
					if (_cursor.isNull(_cursorIndexOfShopProductUuid)) {
						_tmpShopProductUuid = null
					} else {
						_tmpShopProductUuid = _cursor.getString(_cursorIndexOfShopProductUuid)
					}
					val _tmpGroupCode: Int
					_tmpGroupCode = _cursor.getInt(_cursorIndexOfGroupCode)
					val _tmpGroupSortOrder: Int
					_tmpGroupSortOrder = _cursor.getInt(_cursorIndexOfGroupSortOrder)
					val _tmpGroupName: String?
					if (_cursor.isNull(_cursorIndexOfGroupName)) {
						_tmpGroupName = null
					} else {
						_tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
					}
					val _tmpKeyCode: Int
					_tmpKeyCode = _cursor.getInt(_cursorIndexOfKeyCode)
					val _tmpKeySortOrder: Int
					_tmpKeySortOrder = _cursor.getInt(_cursorIndexOfKeySortOrder)
					val _tmpKeyName: String?
					if (_cursor.isNull(_cursorIndexOfKeyName)) {
						_tmpKeyName = null
					} else {
						_tmpKeyName = _cursor.getString(_cursorIndexOfKeyName)
					}
					val _tmpValue: String?
					if (_cursor.isNull(_cursorIndexOfValue)) {
						_tmpValue = null
					} else {
						_tmpValue = _cursor.getString(_cursorIndexOfValue)
					}
					val _item: ShopProductProperty = ShopProductProperty(
						uuid = _tmpUuid,
						shopProductUuid = _tmpShopProductUuid,
						groupCode = _tmpGroupCode,
						groupSortOrder = _tmpGroupSortOrder,
						groupName = _tmpGroupName,
						keyCode = _tmpKeyCode,
						keySortOrder = _tmpKeySortOrder,
						keyName = _tmpKeyName,
						value = _tmpValue
					)
					_collectionLarge.add(_item)
				}
				database.setTransactionSuccessful()
				_collectionLarge
			} finally {
				_cursor.close()
				// Released after the cursor is closed, both still inside the read transaction.
				_statement.release()
			}
		} finally {
			database.endTransaction()
		}

		// stored properties by uuid; whatever is left after the loop is no longer part of the product
		val todo = _result.associateBy { it.uuid }.toMutableMap()

		for (chat_variations in save) {

			if (todo.containsKey(chat_variations.uuid)) {
				database.assertNotMainThread()
				database.beginTransaction()
				try {
					propertyUpdateAdapter.handle(chat_variations)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
				// Removing the uuid marks it as kept; a second given property with the same uuid
				// then finds no entry and is inserted instead of updated.
				todo.remove(chat_variations.uuid)

			} else {
				insertProperty(chat_variations)
			}
		}

		// properties still in todo are stored but missing from the product, so they get deleted
		if (!todo.isEmpty()) {
			// Each leftover property is deleted in its own transaction, so a throw stops the loop
			// with the earlier deletions already committed.
			for (property in todo.values) {
				database.assertNotMainThread()
				database.beginTransaction()
				try {
					propertyDeleteAdapter.handle(property)
					database.setTransactionSuccessful()
				} finally {
					database.endTransaction()
				}
			}
		}
	}

}
