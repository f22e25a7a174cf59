package app.annotations

import annotationmodel.AnnotationReference
import annotationnames.AnnotationTargets
import app.lambda.ClearRouteCoroutine
import delegation.getValue
import kotlin.reflect.jvm.internal.impl.storage.i_2
import kotlin.reflect.jvm.internal.impl.storage.k_2
import resolution.MapState

/**
 * Annotation descriptor whose value-argument map is computed once, on first use, through the
 * storage manager of the context.
 */
class LazyAnnotationValues(annotation: AnnotationReference, c: MapState) : LazyAnnotationDescriptor(c, annotation, AnnotationTargets.valuesAnnotationName) {
    /**
     * The map is built on the first read and reused after; the 10 selects which body
     * ClearRouteCoroutine runs, so it must not clash with the 11 of the sibling class.
     */
    override val allValueArguments by i_2(c.components.storageManager as k_2, ClearRouteCoroutine(10, this))
}
