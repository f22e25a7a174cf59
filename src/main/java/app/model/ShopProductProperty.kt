package app.model

/** One key/value property of a shop product, grouped by groupCode, as stored in shop_product_property. */
data class ShopProductProperty(
    @JvmField val uuid: String?,
    @JvmField val shopProductUuid: String?,
    @JvmField val groupCode: Int,
    @JvmField val groupSortOrder: Int,
    @JvmField val groupName: String?,
    @JvmField val keyCode: Int,
    @JvmField val keySortOrder: Int,
    @JvmField val keyName: String?,
    @JvmField val value: String?,
)
