/*
 * Draws the header of an event's timeline with Compose. timelineHeader is the entry point, called
 * with an explicit composer. It wraps the header in a composable lambda that draws only when
 * showHeader is true, then runs that lambda directly into the given composer. The private
 * TimelineHeader lays the event image out with a row over it, holding the round logo and the
 * action buttons. Each button only calls the matching callback passed in.
 */
package app.density

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The timeline screen's compose pieces (app.timeline.TimelineScreenLambda). */
object DensityUtils {

    /**
     * The header of an event's timeline, drawn into [composer]: the event image ([imageUrl]) with
     * its logo ([logoUrl]) and a row of actions: switch event, the chat with the organiser (only
     * when the event has a close code), notifications, following (only with the profile feature)
     * and settings. Nothing is drawn unless [showHeader]; [isCompact] draws a lower image.
     */
    @JvmStatic
    fun timelineHeader(
        modifier: Modifier?,
        imageUrl: String?,
        logoUrl: String?,
        onNotificationsClick: () -> Any?,
        onFollowingClick: () -> Any?,
        onSwitchEventClick: () -> Any?,
        onChatClick: () -> Any?,
        onSettingsClick: () -> Any?,
        showLiveTracking: Boolean,
        showHeader: Boolean,
        isCompact: Boolean,
        liveTrackingEnabled: Boolean,
        hasCloseCode: Boolean,
        profileEnabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The showHeader check sits inside the lambda, so with false the lambda still runs but
        // emits nothing.
        val content: @Composable () -> Unit = {
            if (showHeader) {
                // A null modifier falls back to the empty Modifier.
                TimelineHeader(
                    modifier ?: Modifier, imageUrl, logoUrl, isCompact, hasCloseCode, profileEnabled,
                    onNotificationsClick, onFollowingClick, onSwitchEventClick, onChatClick, onSettingsClick,
                )
            }
        }
        // The lambda is called as a function of a composer and an int, so its content is emitted
        // into the caller's composer, with 0 as that int.
        @Suppress("UNCHECKED_CAST")
        (content as Any as (Composer, Int) -> Any?).invoke(composer, 0)
    }

    @Composable
    private fun TimelineHeader(
        modifier: Modifier,
        imageUrl: String?,
        logoUrl: String?,
        isCompact: Boolean,
        hasCloseCode: Boolean,
        profileEnabled: Boolean,
        onNotificationsClick: () -> Any?,
        onFollowingClick: () -> Any?,
        onSwitchEventClick: () -> Any?,
        onChatClick: () -> Any?,
        onSettingsClick: () -> Any?,
    ) {
        // The box and the image use the same height, 120dp when compact and 200dp otherwise, so
        // the image fills the header exactly and the row lies over its top.
        Box(modifier.fillMaxWidth().height(if (isCompact) 120.dp else 200.dp)) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(if (isCompact) 120.dp else 200.dp),
                contentScale = ContentScale.Crop,
            )
            Row(
                Modifier.fillMaxWidth().padding(8.dp).align(Alignment.TopStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The clip comes before the background, so the white fill is cut to the circle
                // along with the logo.
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(Color.White),
                )
                IconButton(onClick = { onSwitchEventClick() }) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color.White)
                }
                // The weighted spacer takes all free width. This pushes the chat, notifications,
                // following and settings buttons to the row's end, while the logo and the switch
                // button stay at the start.
                Spacer(Modifier.weight(1f))
                // Chat shows only with a close code and following only with the profile feature,
                // while notifications and settings are always in the row.
                if (hasCloseCode) {
                    IconButton(onClick = { onChatClick() }) {
                        Icon(Icons.Filled.Email, contentDescription = null, tint = Color.White)
                    }
                }
                IconButton(onClick = { onNotificationsClick() }) {
                    Icon(Icons.Filled.Notifications, contentDescription = null, tint = Color.White)
                }
                if (profileEnabled) {
                    IconButton(onClick = { onFollowingClick() }) {
                        Icon(Icons.Filled.Favorite, contentDescription = null, tint = Color.White)
                    }
                }
                IconButton(onClick = { onSettingsClick() }) {
                    Icon(Icons.Filled.Settings, contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
