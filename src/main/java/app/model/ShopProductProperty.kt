package app.model

/** One key/value property of a shop product, grouped by groupCode, as stored in shop_product_property. */
data class ShopProductProperty(
    val uuid: String?,
    val shopProductUuid: String?,
    val groupCode: Int,
    val groupSortOrder: Int,
    val groupName: String?,
    val keyCode: Int,
    val keySortOrder: Int,
    val keyName: String?,
    val value: String?,
)
