/*
 * Short name of the Date adapter that the SmartAccess API's Moshi uses (kind 9: RFC 3339 dates);
 * hands on to the real served com.squareup.moshi.adapters.Rfc3339DateJsonAdapter. e() is nullSafe().
 */
package Ta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

class K(val kind: Int) {
    fun e(): JsonAdapter<Date> = Rfc3339DateJsonAdapter().nullSafe()
}
