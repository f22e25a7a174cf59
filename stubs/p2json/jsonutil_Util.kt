/*
 * Stand-in: com.squareup.moshi.internal.Util under the short package `jsonutil`; hands on to the real served Moshi 1.15.2.
 */
package jsonutil

/** Moshi's generated-adapter support (com.squareup.moshi.internal.Util) under a short name. */
object Util {
    /**
     * Moshi's field is null when kotlin.jvm.internal.DefaultConstructorMarker can't be loaded;
     * here the !! makes this object's initialisation fail instead.
     */
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}

/** Moshi's generated-adapter support (com.squareup.moshi.internal.Util) under a short name. */
object JsonUtils {
    /**
     * As in Util above, a missing marker class fails initialisation here rather than giving
     * Moshi's null.
     */
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField val NO_ANNOTATIONS: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): com.squareup.moshi.JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}
