/*
 * Bundles the product DAO and API facade; imageService is accepted but not kept as a property.
 */
package app.chat.sync

import com.garnoro.close.api.facade.ShopProductApiFacade
import app.chat.dao.ShopProductDao

class ShopProductRepository (
    val shopProductDao: ShopProductDao,
    val shopProductApiFacade: ShopProductApiFacade,
    imageService: ImageService
)
