package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonQualifier

/**
 * JSON qualifier for types and methods whose payload is wrapped in an envelope.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Enveloped
