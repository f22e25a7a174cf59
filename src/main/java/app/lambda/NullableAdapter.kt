package app.lambda

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Wraps the converter that comes after it in the REST client's list (kind 1): an empty body (a
 * 204 or a call that answers nothing) reads as null instead of reaching [delegate], which would
 * fail on it.
 */
class NullableAdapter(val kind: Int, val delegate: Converter<ResponseBody, Any>) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? =
        if (value.contentLength() == 0L) {
            value.close()
            null
        } else {
            delegate.convert(value)
        }
}
