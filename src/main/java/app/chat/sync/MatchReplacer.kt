/*
 * Renders the first capture group of a regex match through the template service for the given
 * timestamp and date. Kind 0 returns the result as it is, and any other kind returns it
 * URL-encoded as UTF-8.
 */
package app.chat.sync

import java.net.URLEncoder
import java.util.Date

class MatchReplacer(private val valueResolver: TemplateService?, private val timestamp: Long, private val date: Date?, private val kind: Int) : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence {
        when(kind){
            0 -> {
                val groupValue = matchResult.groupValues[1]
                // The resolver and the date must both be non-null, or the !! throws.
                return valueResolver!!.renderValue(groupValue, timestamp, date!!)
            }
            else -> {
                val groupValue = matchResult.groupValues[1]
                return URLEncoder.encode(
                    valueResolver!!.renderValue(
                        groupValue,
                        timestamp,
                        date!!
                    ), "utf-8"
                )
            }
        }
    }
}
