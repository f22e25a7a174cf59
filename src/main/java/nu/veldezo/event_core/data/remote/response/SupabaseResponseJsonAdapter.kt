/*
 * Reads and writes the generic SupabaseResponse wrapper, whose "data" element type is fixed per
 * adapter by the single type argument passed in. fromJson records in a bitmask whether "count"
 * appeared. If it did, the public constructor is called directly. If it did not, a cached
 * reflective constructor receives the mask so that the class default for count applies. data and
 * message must be present and non-null, while count may be null or absent.
 */
package nu.veldezo.event_core.data.remote.response

import app.core.DispatchHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import moshiutil.Util
import moshiutil.Util.missingProperty
import moshiutil.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class SupabaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<SupabaseResponse<T>>() {
    init {
        // The types array holds the type arguments for T, and exactly one is needed to build the
        // list adapter below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
        }
    }

    private val options: DispatchHolder = DispatchHolder.fromStrings("data", "message", "count")

    private val listAdapter: JsonAdapter<List<T>> = run {
        // Example: for SupabaseResponse<SupabaseElevationDto>, types[0] is SupabaseElevationDto,
        // and this builds an adapter for List<SupabaseElevationDto>.
        val t = Types.newParameterizedType(List::class.java, types[0])
        moshi.adapter<List<T>>(t, emptySet(), "data")
    }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    /**
     * Uses the boxed Integer type, so a JSON null for count reads as null.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<SupabaseResponse<T>>? = null

    override fun fromJson(reader: JsonReader): SupabaseResponse<T> {
        var dataValue: List<T>? = null
        var stringValue: String? = null
        var nullableIntValue: Int? = null
        // All bits start set. Bit 2 (value 4) stands for count and is cleared once count is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dataValue = listAdapter.fromJson(reader)
                    if (dataValue == null) {
                        throw unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    stringValue = stringAdapter.fromJson(reader)
                    if (stringValue == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    // An explicit JSON null still counts as present: count becomes null and its
                    // bit is cleared below.
                    nullableIntValue = nullableIntAdapter.fromJson(reader)
                    // Marks "count" as present so the default value is not applied
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // Example: -1 and 0xFFFFFFFB gives 0xFFFFFFFB (-5), so any object that contains count,
        // even "count":null, takes this direct path. Without count the mask stays -1 and execution
        // falls through.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return SupabaseResponse<T>(
                dataValue ?: throw missingProperty("data_", "data", reader),
                stringValue ?: throw missingProperty("message", "message", reader),
                nullableIntValue,
            )
        }

        // Looks up the constructor that takes the three properties, an int mask and a marker, and
        // runs the lookup only while constructorRef is null.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: (SupabaseResponse::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ) as Constructor<SupabaseResponse<T>>).also { constructorRef = it }

        // mask0 is -1 here, so count's bit is set and the constructor applies the class default
        // for count. The marker argument is passed as null.
        return constructor.newInstance(
            dataValue ?: throw missingProperty("data_", "data", reader),
            stringValue ?: throw missingProperty("message", "message", reader),
            nullableIntValue,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupabaseResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("count")
        // count is always handed to the nullable adapter, so a null count is written or dropped
        // according to the writer's null handling rather than being skipped here.
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupabaseResponse)"
}
