/*
 * Stand-in names: Retrofit's internal helpers (retrofit2.Utils and BuiltInConverters, package-private
 * in the served retrofit, so they can't be named) under the short (minified) names the app's
 * response converter factory (app.json.ResponseAdapterFactory) calls: V_2 = the type helpers,
 * a_2 = the built-in body converters.
 */
package ak

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import retrofit2.Converter

object V_2 {
    /** Rethrows the errors a callback must not swallow (Utils.throwIfFatal). */
    @JvmStatic
    fun r(t: Throwable) {
        when (t) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw t
        }
    }

    /** Kotlin's Unit is on the class path (Retrofit checks this once), so Unit bodies are handled. */
    @JvmField
    val b: Boolean = true

    /** The raw class of [type] (Utils.getRawType). */
    @JvmStatic
    fun h(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is GenericArrayType -> java.lang.reflect.Array.newInstance(h(type.genericComponentType), 0).javaClass
        is TypeVariable<*> -> Any::class.java
        is WildcardType -> h(type.upperBounds[0])
        else -> throw IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type ${type.javaClass.name}")
    }

    /** Whether [annotations] hold one of class [cls] (Utils.isAnnotationPresent). */
    @JvmStatic
    fun l(annotations: Array<Annotation>, cls: Class<out Annotation>): Boolean = annotations.any { cls.isInstance(it) }

    /** The upper bound of type argument [index] of [type] (Utils.getParameterUpperBound). */
    @JvmStatic
    fun g(index: Int, type: ParameterizedType): Type {
        val types = type.actualTypeArguments
        require(index in types.indices) { "Index $index not in range [0,${types.size}) for $type" }
        val paramType = types[index]
        return if (paramType is WildcardType) paramType.upperBounds[0] else paramType
    }
}

object a_2 {
    /** A body read into memory, so it can be used after the call (BufferingResponseBodyConverter). */
    @JvmField
    val c: Converter<ResponseBody, ResponseBody> = Converter { value ->
        value.use {
            val buffer = Buffer()
            it.source().readAll(buffer)
            buffer.asResponseBody(it.contentType(), it.contentLength())
        }
    }

    /** A request body passed on as it is (RequestBodyConverter). */
    @JvmField
    val d: Converter<RequestBody, RequestBody> = Converter { value -> value }

    /** A @Streaming body passed on unread (StreamingResponseBodyConverter). */
    @JvmField
    val e: Converter<ResponseBody, ResponseBody> = Converter { value -> value }

    /** A body that a Unit return type drops (UnitResponseBodyConverter). */
    @JvmField
    val f: Converter<ResponseBody, Unit> = Converter { value -> value.close() }

    /** A body that a Void return type drops (VoidResponseBodyConverter). */
    @JvmField
    val g: Converter<ResponseBody, Void?> = Converter { value -> value.close(); null }
}
