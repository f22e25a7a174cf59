package json2

import com.squareup.moshi.Moshi
import Ta.q_2
import Ta.r_2

import android.content.Context

import java.lang.reflect.Type

import country.Country

/**
 * Supplies the [Context]-aware adapter for [Country].
 */
class ContextAdapterFactory(private val context: Context) : q_2 {
    override fun a(type: Type, annotations: Set<Annotation?>, moshi: Moshi): r_2? {
        // Only the exact Country class is handled; returning null lets the next factory in the
        // chain try any other type.
        return if (type == Country::class.java) Ta.a_2(context, moshi) else null
    }
}
