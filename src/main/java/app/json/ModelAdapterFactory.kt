/*
 * Supplies Retrofit converters whose selection is fixed by kind. With kind 0 it matches response
 * types by exact raw class and hands each to a JsonConverter or PagedResponseConverter set up for
 * that shape. With kind 1 it builds Moshi adapters that honour JSON qualifier annotations for
 * request and response bodies. With any other kind it only takes PagedCollection responses, and a
 * null return lets Retrofit ask the next registered factory.
 */
package app.json

import bk.a_2
import bk.b_2
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.Collections
import java.util.LinkedHashSet

/**
 * A [Converter.Factory] whose behaviour depends on [kind]:
 * 0 parses the event model responses, 1 converts bodies with plain Moshi adapters
 * and any other value parses [PagedCollection] responses.
 */
class ModelAdapterFactory(val moshi: Moshi, val kind: Int) : Converter.Factory() {

    /**
     * Calling it with moshi alone selects the PagedCollection mode through kind 2.
     */
    constructor(moshi: Moshi) : this(moshi, 2)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only kind 1 makes request converters; other kinds fall back to the base
        // Converter.Factory, which returns null.
        return when (kind) {
            1 -> {
                val annotations = jsonQualifiers(parameterAnnotations)
                val adapter = moshi.adapter<Any>(type, annotations, null)
                a_2(adapter)
            }

            else -> super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when (kind) {
            0 -> {
                val rawType = Types.getRawType(type)
                when {
                    // Raw classes are compared with ==, so subclasses of these models are not
                    // matched. Timeline gets kind 4, which JsonConverter handles in its else
                    // branch.
                    rawType == Timeline::class.java -> JsonConverter(moshi, 4)
                    rawType == EventsOverview::class.java -> JsonConverter(moshi, 0)
                    rawType == Shortcut::class.java -> JsonConverter(moshi, 2)
                    // The (moshi, type) argument order selects PagedResponseConverter's kind 0,
                    // which keeps the ranking meta; the (type, moshi) order in the last branch
                    // selects kind 1.
                    rawType == RankingPagedCollection::class.java -> PagedResponseConverter(moshi, type)
                    // Only List<Shortcut> is taken here; a list of any other element type returns
                    // null.
                    rawType == List::class.java &&
                        Types.collectionElementType(type, rawType) == Shortcut::class.java -> JsonConverter(moshi, 1)

                    else -> null
                }
            }

            1 -> {
                val qualifiers = jsonQualifiers(annotations)
                val adapter = moshi.adapter<Any>(type, qualifiers, null)
                b_2(adapter)
            }

            else -> if (Types.getRawType(type) == PagedCollection::class.java) {
                PagedResponseConverter(type, moshi)
            } else {
                null
            }
        }
    }

    companion object {
        @JvmStatic
        fun of(moshi: Moshi?): ModelAdapterFactory {
            if (moshi == null) {
                throw NullPointerException("moshi == null")
            }
            return ModelAdapterFactory(moshi, 1)
        }

        @JvmStatic
        fun jsonQualifiers(annotations: Array<Annotation>): Set<Annotation> {
            // The set is created only when the first qualifier is found and keeps insertion order;
            // with no qualifiers the shared empty set is returned.
            var result: MutableSet<Annotation>? = null
            for (annotation in annotations) {
                // An annotation counts as a qualifier when its own annotation class carries
                // @JsonQualifier.
                if (annotation.annotationClass.java
                        .isAnnotationPresent(JsonQualifier::class.java)
                ) {
                    if (result == null) {
                        result = LinkedHashSet()
                    }
                    result.add(annotation)
                }
            }
            return if (result != null) Collections.unmodifiableSet(result) else emptySet()
        }
    }

}
