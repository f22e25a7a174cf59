package app.annotations

import annotationmodel.AnnotationReference
import annotationnames.AnnotationTargets
import app.lambda.ClearRouteCoroutine
import delegation.getValue
import kotlin.reflect.jvm.internal.impl.storage.i_2
import kotlin.reflect.jvm.internal.impl.storage.k_2
import resolution.MapState

/**
 * Second [LazyAnnotationDescriptor] over an [AnnotationReference] whose value-argument map is
 * computed once, on first use, through the storage manager of the context.
 */
class LazyAnnotationValuesAlt(annotation: AnnotationReference, c: MapState) : LazyAnnotationDescriptor(c, annotation, AnnotationTargets.altValuesAnnotationName) {
    /**
     * Same lazy storage as LazyAnnotationValues, but ClearRouteCoroutine gets 11 so its body
     * differs; only the annotation name passed to the base class separates them otherwise.
     */
    override val allValueArguments by i_2(c.components.storageManager as k_2, ClearRouteCoroutine(11, this))
}
