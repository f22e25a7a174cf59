package chatconverters

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The JSON list converter of the chat DAOs: kind 1 stores a List of String, any other kind a List
 * of Long, as one JSON text column.
 */
class ChatJsonConverter(@JvmField val kind: Int) {

    /** Writes a list as its JSON text (f), as the update adapters call it. */
    class ListAdapter(private val adapter: com.squareup.moshi.JsonAdapter<List<Any?>>) {
        fun f(value: List<*>?): String = adapter.toJson(value?.let { ArrayList<Any?>(it) })
        fun fromJson(json: String): List<Any?>? = adapter.fromJson(json)
    }

    /** The Moshi adapter of the list (toJson / fromJson), as the insert adapters call it. */
    @JvmField
    val listAdapter: com.squareup.moshi.JsonAdapter<List<Any?>> = Moshi.Builder().build().adapter(
        Types.newParameterizedType(List::class.java, if (kind == 1) String::class.java else java.lang.Long::class.java)
    )

    @JvmField
    val adapter: ListAdapter = ListAdapter(listAdapter)

    /** The list stored in [json]; null for null input. */
    @Suppress("UNCHECKED_CAST")
    fun toList(json: String?): List<String>? = json?.let { adapter.fromJson(it) as List<String>? }

    /** The stored list of ids (kinds other than 1). */
    @Suppress("UNCHECKED_CAST")
    fun toLongList(json: String?): List<Long>? = json?.let { adapter.fromJson(it) as List<Long>? }
}
