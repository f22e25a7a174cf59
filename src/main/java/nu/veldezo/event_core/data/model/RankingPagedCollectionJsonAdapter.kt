/*
 * Converts RankingPagedCollection objects to and from JSON objects keyed pagination, ranking_meta
 * and items. pagination may be absent or null. ranking_meta is required, and a JSON null for it
 * throws. items is optional, but a JSON null for it also throws. A bit mask records whether items
 * was read, and this picks the constructor. When items is present, the primary constructor is
 * used. When it is absent, the synthetic default-argument constructor is found by reflection,
 * cached, and called so the class's emptyList() default is applied.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull
import nu.veldezo.shared.data.model.Pagination
import java.lang.reflect.Constructor

class RankingPagedCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RankingPagedCollection>() {

    /**
     * The key order fixes the indexes 0, 1 and 2 that the when branches below test.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination", "ranking_meta", "items"
    )
    private val paginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(
        Pagination::class.java, emptySet(), "pagination"
    )
    private val rankingMetaAdapter: JsonAdapter<RankingMeta> = moshi.adapter(
        RankingMeta::class.java, emptySet(), "ranking_meta"
    )
    private val itemsAdapter: JsonAdapter<List<Participant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Participant::class.java),
        emptySet(),
        "items",
    )

    @Volatile
    private var constructor: Constructor<RankingPagedCollection>? = null

    override fun fromJson(reader: JsonReader): RankingPagedCollection {
        var pagination: Pagination? = null
        var rankingMeta: RankingMeta? = null
        var items: List<Participant>? = null
        // A set bit means "use the default for this parameter"; -1 starts with every parameter
        // defaulted.
        var mask1 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable pagination is stored as read, with no null check and no
                // missing-property check.
                0 -> pagination = paginationAdapter.fromJson(reader)

                1 -> rankingMeta = rankingMetaAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ranking_meta", "ranking_meta", reader)

                2 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("items", "items", reader)
                    // Clearing bit 2 (value 4) marks the third parameter, items, as supplied. For
                    // example, -1 and 0xfffffffb gives 0xfffffffb, which equals -5.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used
        if (mask1 == 0xfffffffb.toInt()) {
            // Here items was read and is non-null, so the cast succeeds and the primary
            // constructor receives real values.
            return RankingPagedCollection(
                pagination = pagination,
                ranking_meta = rankingMeta ?: throw missingProperty("ranking_meta", "ranking_meta", reader),
                items = items as List<Participant>,
            )
        } else {
            // The lookup runs only on the first parse without items. The types follow the
            // constructor parameters, then an Int mask and the marker class.
            val localConstructor: Constructor<RankingPagedCollection> = this.constructor ?: run {
                    RankingPagedCollection::class.java.getDeclaredConstructor(
                        Pagination::class.java,
                        RankingMeta::class.java,
                        List::class.java,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructor = it }
                }
            // items is null on this path, but the mask still has bit 2 set, so the constructor
            // uses emptyList() instead. The final null fills the marker parameter.
            val localResult = localConstructor.newInstance(
                pagination, rankingMeta ?: throw missingProperty("ranking_meta", "ranking_meta", reader),
                items, mask1, null
            )
            return localResult
        }
    }

    override fun toJson(writer: JsonWriter, value_: RankingPagedCollection?) {
        // A null collection is rejected; use nullSafe() to allow one.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("ranking_meta")
        rankingMetaAdapter.toJson(writer, value_.ranking_meta)
        // items is always written, even when it is empty, producing [].
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(RankingPagedCollection)") }
}
