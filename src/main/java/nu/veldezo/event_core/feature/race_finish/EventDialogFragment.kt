package nu.veldezo.event_core.feature.race_finish

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the app's content dialogs: a dialog fragment whose view is inflated from [contentLayoutId]
 * and whose view models come from the app's view-model factory (those with constructor arguments too).
 */
abstract class EventDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = androidx.camera.core.c_2.w(this, super.defaultViewModelProviderFactory)
}
