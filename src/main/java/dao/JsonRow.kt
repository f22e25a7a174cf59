package dao

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.api.ApiMoshi
import com.squareup.moshi.Moshi
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The column binding and row reading of a table whose columns are the fields of its entity's JSON
 * (as the REST API sends it): the hand-written DAO implementations' stand-in for the type
 * converters the Room processor would call for each column. A column is stored by its [Kind]:
 * numbers and booleans as INTEGER/REAL, strings as TEXT, nested objects and lists as their JSON
 * text, as the event schema's TEXT columns hold them.
 *
 * Each column is "name" or "name:jsonKey" when the entity's JSON names it differently; a key
 * "outer.inner" reaches into a nested object (an embedded entity's prefixed columns).
 */
class JsonRow<T : Any>(
    private val type: Class<T>,
    columns: List<Pair<String, Kind>>,
    moshi: Moshi = ApiMoshi.moshi,
) {
    enum class Kind { BOOLEAN, INTEGER, REAL, TEXT, JSON }

    private val adapter = moshi.adapter(type)
    private val columns: List<Triple<String, String, Kind>> = columns.map { (spec, kind) ->
        val name = spec.substringBefore(':')
        Triple(name, spec.substringAfter(':', name), kind)
    }

    /** The column names in order, back-quoted and comma-separated, for an INSERT. */
    val columnList: String = this.columns.joinToString(",") { "`${it.first}`" }

    /** As many `?` as there are columns. */
    val placeholders: String = this.columns.joinToString(",") { "?" }

    /** Binds [entity]'s fields to the statement's parameters 1..n, in column order. */
    fun bind(statement: SupportSQLiteStatement, entity: T) {
        val json = JSONObject(adapter.toJson(entity))
        columns.forEachIndexed { i, (_, key, kind) ->
            val index = i + 1
            val value = lookup(json, key)
            if (value == null || value == JSONObject.NULL) {
                statement.bindNull(index)
                return@forEachIndexed
            }
            when (kind) {
                Kind.BOOLEAN -> statement.bindLong(index, if (value as Boolean) 1L else 0L)
                Kind.INTEGER -> statement.bindLong(index, (value as Number).toLong())
                Kind.REAL -> statement.bindDouble(index, (value as Number).toDouble())
                Kind.TEXT -> statement.bindString(index, value.toString())
                Kind.JSON -> statement.bindString(index, if (value is String) JSONObject.quote(value) else value.toString())
            }
        }
    }

    /** The entity of the cursor's current row. */
    fun read(cursor: Cursor): T {
        val json = JSONObject()
        for ((name, key, kind) in columns) {
            val index = getColumnIndexOrThrow(cursor, name)
            val (target, leaf) = parentOf(json, key)
            if (cursor.isNull(index)) {
                target.put(leaf, JSONObject.NULL)
                continue
            }
            target.put(
                leaf,
                when (kind) {
                    Kind.BOOLEAN -> cursor.getLong(index) != 0L
                    Kind.INTEGER -> cursor.getLong(index)
                    Kind.REAL -> cursor.getDouble(index)
                    Kind.TEXT -> cursor.getString(index)
                    Kind.JSON -> JSONTokener(cursor.getString(index)).nextValue()
                },
            )
        }
        return adapter.fromJson(json.toString()) ?: error("Expected NON-NULL '${type.name}', but it was NULL.")
    }

    private fun lookup(json: JSONObject, key: String): Any? {
        var node: Any? = json
        for (part in key.split('.')) node = (node as? JSONObject)?.opt(part)
        return node
    }

    /** The object that holds [key]'s last part (nested objects made as needed), and that part. */
    private fun parentOf(json: JSONObject, key: String): Pair<JSONObject, String> {
        var node = json
        val parts = key.split('.')
        for (part in parts.dropLast(1)) node = node.optJSONObject(part) ?: JSONObject().also { node.put(part, it) }
        return node to parts.last()
    }

    /** Every row of the cursor. */
    fun readAll(cursor: Cursor): List<T> = buildList { while (cursor.moveToNext()) add(read(cursor)) }
}
