/*
 * Short name of the reflective Kotlin adapter factory that the SmartAccess API's Moshi adds
 * (kind 6); hands on to the real served com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory.
 */
package Ta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

class f_2(val kind: Int) : JsonAdapter.Factory {
    private val factory = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        factory.create(type, annotations, moshi)
}
