package nu.veldezo.event_core.feature.race_finish

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** Base of the app's content dialogs: a dialog fragment whose view is inflated from [contentLayoutId]. */
abstract class EventDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
