/*
 * Makes Moshi adapters for values marked with the Enveloped qualifier. It removes that annotation,
 * asks Moshi for the next adapter of the same type with the rest, and wraps that adapter in an
 * EnvelopeJsonAdapter. Without the qualifier it returns null.
 */
package network

import adapters.EnvelopeJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.network.Enveloped
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet

/**
 * A factory that uses [Enveloped] qualifier.
 */
object EnvelopedFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Checked on every call, and it throws IllegalArgumentException if Enveloped lacks
        // @JsonQualifier.
        require(Enveloped::class.java.isAnnotationPresent(JsonQualifier::class.java)) { "${Enveloped::class.java} is not a JsonQualifier." }
        val newAnnotations = if (annotations.isNotEmpty()) {
            val annotationIter = annotations.iterator()

            var annotation: Annotation
            do {
                if (!annotationIter.hasNext()) {
                    return null
                }

                annotation = annotationIter.next()
            } while (Enveloped::class.java != annotation.annotationClass.java)

            // For example, a set holding only Enveloped becomes an empty set, so the delegate is
            // the plain adapter for the type.
            val newSet = LinkedHashSet<Annotation>(annotations)
            newSet.remove(annotation)
            Collections.unmodifiableSet(newSet)
        } else {
            null
        }

        if (newAnnotations == null) {
            return null
        }

        // nextAdapter skips this factory, so the delegate never comes back into it.
        val delegate = moshi.nextAdapter<Any>(this, type, newAnnotations)
        return EnvelopeJsonAdapter(1, delegate)
    }
}
