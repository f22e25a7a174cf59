package app.purchase

import app.chat.ui.GetPurchasedItemUseCase
import app.chat.ui.ImageInfo
import app.chat.ui.PurchasedItemEntry
import app.image.ImageKey
import app.model.ImageType
import app.model.relation.ChatMessageWithPurchasedItemCollections
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Turns a message's purchased-item collections into the purchases viewer's pages ([kind] 0): one
 * PurchasedItemEntry per item, in collection order, with its stored images of [types] (read off
 * the main thread); the pages are posted to [target].
 */
class PurchasedItemsMapper(
    private val useCase: GetPurchasedItemUseCase,
    private val types: List<ImageType>,
    private val target: MediatorLiveData<Any>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val collections = (value as ChatMessageWithPurchasedItemCollections?)?.collections ?: emptyList()
        GlobalScope.launch(Dispatchers.IO) {
            val entries = collections.flatMap { it.items }.map { item ->
                val images = HashMap<ImageType, ImageInfo>()
                for (type in types) {
                    val meta = useCase.imageService.imageMetaDao.findImageMeta(ImageKey(type.name, item.item.uuid))
                    if (meta?.imagePath != null) images[type] = ImageInfo(meta.imagePath, CORNER_RADIUS)
                }
                PurchasedItemEntry(item, images)
            }
            target.postValue(entries)
        }
    }

    private companion object {
        const val CORNER_RADIUS = 16
    }
}
