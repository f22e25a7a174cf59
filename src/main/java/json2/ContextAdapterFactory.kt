/*
 * Lets Moshi build Country values with access to a Context. It answers only for the exact Country
 * class and returns null for every other type, so Moshi moves on to its other factories.
 */
package json2

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

import android.content.Context

import java.lang.reflect.Type

import country.Country

/**
 * Supplies the [Context]-aware adapter for [Country].
 */
class ContextAdapterFactory(private val context: Context) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (type == Country::class.java) Ta.CountryJsonAdapter(context, moshi) else null
    }
}
