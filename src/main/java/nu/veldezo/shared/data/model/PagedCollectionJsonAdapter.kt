/*
 * Converts PagedCollection of any item type to and from JSON. The item type comes from the single
 * type argument passed in, and it builds the adapter for List of T. When items is present, reading
 * builds the collection directly. When items is absent it uses the reflective default-argument
 * constructor so items becomes the declared empty list.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PagedCollectionJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PagedCollection<T>>() {
    init {
        // PagedCollection has exactly one type parameter, so any other count of type arguments is
        // rejected before types[0] is used.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("pagination", "items")

    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    /**
     * The list adapter's element type is types[0], so each item is decoded with whatever adapter
     * Moshi has for T.
     */
    private val itemsAdapter: JsonAdapter<List<T>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "items"
        )

    @Volatile
    private var cachedConstructor: Constructor<PagedCollection<T>>? = null

    override fun fromJson(reader: JsonReader): PagedCollection<T> {
        var pagination: Pagination? = null
        var items: List<T>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pagination = paginationAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for items throws; only a missing key falls back to the
                    // empty-list default.
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Bit 1 marks items; -1 with that bit cleared is -3, meaning items was read and the direct
        // constructor can be used.
        if (mask == -3) {
            return PagedCollection<T>(
                pagination = pagination,
                items = items as List<T>
            )
        } else {
            val localConstructor: Constructor<PagedCollection<T>>? = this.cachedConstructor
            val constructor: Constructor<PagedCollection<T>> =
                localConstructor ?: (PagedCollection::class.java.getDeclaredConstructor(
                    Pagination::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<PagedCollection<T>>).also {
                    this.cachedConstructor = it
                }
            // pagination carries no default and is passed as read, possibly null; the set bit 1 in
            // mask makes the constructor ignore the null items and use emptyList().
            return constructor.newInstance(pagination, items, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PagedCollection<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 21 + 15 + 1 = 37 characters for GeneratedJsonAdapter(PagedCollection).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PagedCollection").append(')')
    }
}
