/*
 * Converts Pagination to and from JSON, where all six keys are mandatory. Reading keeps each value
 * in a nullable local while it walks the object, and an explicit null throws at once. After the
 * object closes, any key that never appeared throws a missing-property error, so a Pagination is
 * only built when every field was given. Writing emits the six keys in declaration order.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "total",
            "count",
            "per_page",
            "current_page",
            "total_pages",
            "links"
        )

    /**
     * One Int adapter serves all five integer fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "total")

    private val linksAdapter: JsonAdapter<Links> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): Pagination {
        var total: Int? = null
        var count: Int? = null
        var perPage: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Options indexes 0 to 5 follow the order total, count, per_page, current_page,
            // total_pages, links; -1 is any other key, which is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails here as unexpected null, unlike an absent key,
                // which fails later as missing.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader
                )
                1 -> count =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                2 -> perPage =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "per_page",
                        "per_page",
                        reader
                    )
                3 -> currentPage =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "current_page",
                        "current_page",
                        reader
                    )
                4 -> totalPages =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total_pages",
                        "total_pages",
                        reader
                    )
                5 -> links =
                    linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first missing key reported is the earliest one
        // in that list; for example, an object lacking only links fails with links named as
        // missing.
        return Pagination(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            per_page = perPage ?: throw Util.missingProperty("per_page", "per_page", reader),
            current_page = currentPage ?: throw Util.missingProperty(
                "current_page",
                "current_page",
                reader
            ),
            total_pages = totalPages ?: throw Util.missingProperty(
                "total_pages",
                "total_pages",
                reader
            ),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    /**
     * Passing null throws; a nullable Pagination must be written through nullSafe as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("per_page")
        intAdapter.toJson(writer, value.per_page)
        writer.name("current_page")
        intAdapter.toJson(writer, value.current_page)
        writer.name("total_pages")
        intAdapter.toJson(writer, value.total_pages)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * 21 + 10 + 1 = 32, the length of GeneratedJsonAdapter(Pagination).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }
}
