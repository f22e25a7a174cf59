package app.converter

import java.util.Optional
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Hands a body on to [delegate]; kind 17 (Optional responses) wraps what it reads in an
 * [Optional], empty when the delegate reads null.
 */
class DelegatingConverter(val kind: Int, val delegate: Converter<ResponseBody, Any>) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? =
        if (kind == 17) Optional.ofNullable(delegate.convert(value)) else delegate.convert(value)
}
