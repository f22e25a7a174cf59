package chat2

import androidx.camera.camera2.internal.v0_2
import app.image.ImageKey
import app.model.ImageMeta
import app.model.ImageType
import results.ResultForwarder
import viewdata.PurchasedItemFull
import java.util.TreeMap

/**
 * The purchases list's image step (ImageCallback kind 0 starts it with a loader [loader]: a = the
 * purchased-item service, b = the keys asked for, c = the images stored by key, d = the items by
 * uuid, e = where the sorted items go). Kind 0 receives the images that arrived, kind 1 a failure;
 * both hand the items on, sorted, with the images known so far.
 */
class ImageLoadCallback(private val loader: v0_2, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        val fullMap = loader.d as TreeMap<String, PurchasedItemFull>
        if (kind == 0) {
            val storedImages = loader.c as HashMap<ImageKey, ImageMeta>
            for (image in (result as? List<*>).orEmpty()) {
                val meta = image as? ImageMeta ?: continue
                storedImages[meta.imageKey] = meta
                val type = ImageType.values().firstOrNull { it.name == meta.imageKey.type } ?: continue
                fullMap[meta.imageKey.id]?.images?.put(type, meta)
            }
        }
        (loader.e as ResultForwarder?)?.invoke(fullMap.values.sortedWith(PurchasedItemComparator(0)))
        return Unit
    }
}

/** Orders purchased items as their collection lists them (kind 0: by sort order, then uuid). */
class PurchasedItemComparator(private val kind: Int) : Comparator<PurchasedItemFull> {
    override fun compare(a: PurchasedItemFull, b: PurchasedItemFull): Int =
        compareValuesBy(a, b, { it.item.sortOrder }, { it.item.uuid })
}
