/*
 * Pairs each notification header constant with the string resource used as its text.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class NotificationHeader(@StringRes val textRes: Int) {
    RECENT(R.string.notification_header_recent),
    EARLIER(R.string.notification_header_earlier),
}
