/*
 * Reads and writes EventCategoryCollection JSON through Moshi, handing each of the three keys to
 * its own adapter, built once per instance. fromJson matches keys by their position in the options
 * list, skips unknown keys and rejects explicit nulls. A bitmask records whether items was
 * present, so the result is built either directly or through the reflective default-arguments
 * constructor, which is looked up once and cached. toJson writes all three keys in a fixed order
 * and refuses a null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import moshiutil.Util
import java.lang.reflect.Constructor

class EventCategoryCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventCategoryCollection>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is category, 1 is count and
     * 2 is items.
     */
    private val options = Options.of("category", "count", "items")

    private val categoryAdapter = moshi.adapter<EventCategory>(EventCategory::class.java, emptySet(), "category")
    private val countAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    private val itemsAdapter = moshi.adapter<List<Event>>(
        Types.newParameterizedType(
            List::class.java,
            Event::class.java
        ), emptySet(), "items"
    )

    @Volatile
    private var constructorRef: Constructor<EventCategoryCollection>? = null

    override fun fromJson(reader: JsonReader): EventCategoryCollection {
        var category: EventCategory? = null
        var count: Int? = null
        var items: List<Event>? = null
        // Each set bit marks a constructor parameter to be filled from its default, and -1 starts
        // with every bit set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (index -1) are consumed as both name and value, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }

                1 -> {
                    count = countAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)
                }

                2 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    // Clears bit 2, the position of items: -1 with bit value 4 removed is -5,
                    // which means no default is needed.
                    mask = -5
                }
            }
        }
        reader.endObject()

        return if (mask == -5) {
            // Every parameter with a default value was read
            EventCategoryCollection(
                category ?: throw Util.missingProperty("category", "category", reader),
                count ?: throw Util.missingProperty("count", "count", reader),
                items as List<Event>
            )
        } else {
            // When items is absent, the synthetic constructor that takes the mask and a marker
            // applies the listOf() default. Its lookup is stored in the volatile field, so later
            // calls and other threads reuse it.
            val constructor = constructorRef ?: EventCategoryCollection::class.java.getDeclaredConstructor(
                EventCategory::class.java, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // Check for non-null constructor parameters
            if (category == null) {
                throw Util.missingProperty("category", "category", reader)
            }
            if (count == null) {
                throw Util.missingProperty("count", "count", reader)
            }

            // The trailing null fills the marker parameter. items is still null here and is
            // replaced by its default because its mask bit is set.
            constructor.newInstance(category, count, items, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EventCategoryCollection?) {
        if (value == null) {
            // Only null input reaches this branch; nullSafe() would intercept null before calling
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(EventCategoryCollection)") }

}
