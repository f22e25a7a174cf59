/*
 * Converts a Timeline to and from a JSON object with the keys id, pagination, header, shortcuts
 * and updates, through one Moshi sub-adapter per key built in the constructor. Reading stores each
 * key's value in a local and clears that key's bit in an int mask. If all five keys appeared it
 * calls the Timeline constructor directly; otherwise it calls a reflective default-arguments
 * constructor, which it looks up once and caches. Writing emits all five keys in that same order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonWriterHelper
import jsoninternal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import nu.veldezo.shared.data.model.Pagination

class TimelineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Timeline>() {

    /**
     * The order fixes the indices selectName returns: 0 is id through 4 is updates, and bit n of
     * the mask belongs to index n.
     */
    private val options: Options = Options.of(
        "id",
        "pagination",
        "header",
        "shortcuts",
        "updates"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(
        Pagination::class.java,
        emptySet(),
        "pagination"
    )
    private val headerAdapter: JsonAdapter<List<TimelineHeaderComponent>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TimelineHeaderComponent::class.java
        ),
        emptySet(),
        "header"
    )
    private val shortcutsAdapter: JsonAdapter<List<ListShortcut>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ListShortcut::class.java
        ),
        emptySet(),
        "shortcuts"
    )
    private val updatesAdapter: JsonAdapter<List<ListUpdate>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ListUpdate::class.java
        ),
        emptySet(),
        "updates"
    )

    @Volatile
    private var constructorRef: Constructor<Timeline>? = null

    override fun fromJson(reader: JsonReader): Timeline {
        reader.beginObject()
        // Reading all five keys clears the low five bits, turning -1 into -32.
        var mask0 = -1
        // Starts at 0L, not null, so an absent id reaches the reflective constructor as 0 with bit
        // 0 still set.
        var id: Long? = 0L
        var pagination: Pagination? = null
        var header_: List<TimelineHeaderComponent>? = null
        var shortcuts: List<ListShortcut>? = null
        var updates: List<ListUpdate>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // Only pagination accepts a JSON null; its bit is cleared anyway, so an
                    // explicit null counts as present.
                    pagination = paginationAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // A component of an unknown type reads as null and is left out of the header.
                    header_ = headerAdapter.fromJson(reader)?.filterNotNull()
                        ?: throw Util.unexpectedNull("header_", "header", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    shortcuts = shortcutsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortcuts", "shortcuts", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    updates = updatesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updates", "updates", reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON without pagination leaves bit 1 set, so the mask is -30 and the reflective
        // path runs.
        return if (mask0 == -32) {
            // All required non-primitive parameters are provided, invoke the primary constructor directly.
            Timeline(
                id!!,
                pagination,
                header_!!,
                shortcuts!!,
                updates!!
            )
        } else {
            // Finds Timeline's synthetic constructor, which takes the five values plus an int mask
            // and a marker parameter; a set mask bit makes it use that parameter's declared
            // default.
            val localConstructor = this.constructorRef ?: run {
                val constructorParams = arrayOf<Class<*>>(
                    Long::class.java,
                    Pagination::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                Timeline::class.java.getDeclaredConstructor(*constructorParams)
                    .also { this.constructorRef = it }
            }
            // Slots hold the five values, the mask, then null for the marker; an absent header,
            // shortcuts or updates goes in as null.
            val params = arrayOfNulls<Any>(7)
            params[0] = id
            params[1] = pagination
            params[2] = header_
            params[3] = shortcuts
            params[4] = updates
            params[5] = mask0
            params[6] = null
            localConstructor.newInstance(*params)
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullable fields need this adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Timeline?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        // No name call follows for pagination: its name is passed to this helper with the id, and
        // the pagination value is written next.
        JsonWriterHelper.writeLongThenName(value_.id, longAdapter, writer, "pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("shortcuts")
        shortcutsAdapter.toJson(writer, value_.shortcuts)
        writer.name("updates")
        updatesAdapter.toJson(writer, value_.updates)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Timeline").append(')')
    }
}
