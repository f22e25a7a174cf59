// Stand-in for the HTTP library's URL-parameter encoder under the short name that
// app/settings2/CaseDispatchFunction calls (key=value query parts): hands on to Ktor's
// io.ktor.http.encodeURLParameter, and the encoded-text holder whose value it measures.
package encoding

import io.ktor.http.encodeURLParameter

object UriEncoder {
    fun encode(text: String, spaceToPlus: Boolean): String = text.encodeURLParameter(spaceToPlus)
}

class EncodedString(val value: String)
