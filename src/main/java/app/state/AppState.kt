package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import theme.ThemeColors

/** App-wide state as the timeline header content (app/compare/ScreenContentLambda2 kind 1) reads it. */
object AppState {
    /** Whether the current event shows its live tracking (it has a live tracking section). */
    val isActive: LiveData<Boolean> = ThemeColors.currentEvent.map { it?.liveTrackingTitle != null }
}
