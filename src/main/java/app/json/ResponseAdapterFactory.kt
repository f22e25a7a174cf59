/*
 * Supplies Retrofit converters chosen by kind. Kind 0 wraps whatever converter follows this
 * factory. Kind 1 serves RequestBody, ResponseBody, Void and, when V_2.b holds, Unit. Any other
 * kind serves Optional responses by delegating for the type that V_2.g derives.
 */
package app.json

import ak.V_2
import ak.a_2
import app.converter.DelegatingConverter
import app.lambda.NullableAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Streaming

/**
 * A [Converter.Factory] whose behaviour depends on [kind]:
 * 0 wraps the next converter, 1 handles the built-in body types
 * and any other value handles [Optional] responses.
 */
class ResponseAdapterFactory(val kind: Int) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return when (kind) {
            // A converter is given only when the class V_2.h returns for the type is RequestBody
            // or a subtype.
            1 -> if (RequestBody::class.java.isAssignableFrom(V_2.h(type))) a_2.d else null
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
                // Passing this as skipPast makes Retrofit search only the factories after this
                // one, so the result is never this factory's own wrapper.
                val nextAdapter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                NullableAdapter(1, nextAdapter)
            }

            1 -> if (type == ResponseBody::class.java) {
                // A @Streaming annotation selects a_2.e instead of a_2.c for ResponseBody.
                if (V_2.l(annotations, Streaming::class.java)) a_2.e else a_2.c
            } else if (type == Void::class.java) {
                a_2.g
            } else if (V_2.b && type == Unit::class.java) {
                a_2.f
            } else {
                null
            }

            else -> {
                val rawType = V_2.h(type)
                var converter: DelegatingConverter? = null
                if (rawType == Optional::class.java) {
                    // A null skipPast starts the search at the first registered factory. An
                    // Optional type that is not a ParameterizedType makes the cast throw
                    // ClassCastException.
                    val nextAdapter = retrofit.nextResponseBodyConverter<Any>(
                        null, V_2.g(0, type as ParameterizedType), annotations
                    )
                    converter = DelegatingConverter(17, nextAdapter)
                }
                converter
            }
        }
    }
}
