/*
 * Base for an overlay choice: it holds an int button-text resource, while subclasses build the
 * participant's overlay view and navigation target.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.view.View
import androidx.annotation.Keep
import androidx.navigation.NavDirections

@Keep
abstract class DynamicOverlayData(
    val buttonTextRes: Int
) {
    abstract fun getOverlayView(context: Context, participant: Participant): View
    abstract fun getNavDirections(participant: Participant): NavDirections
}
