package nu.veldezo.event_core.feature.ranking

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the event screens that inflate one layout: a fragment of the event's activity whose view
 * models come from the app's view-model factory (those with constructor arguments too).
 */
abstract class EventFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = androidx.camera.core.c_2.w(this, super.defaultViewModelProviderFactory)
}
