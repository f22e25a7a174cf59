/*
 * Shows the compare screen as Compose content inside a ComposeView, with the content built from
 * this fragment instance. The screen's own view model is scoped to this fragment and ends with it.
 * The Plus view model is shared by the whole host activity, so its state outlives this screen.
 * Leaving the screen goes through close, which pops the navigation back stack.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx

import Bg.PlusViewModel
import Eg.CompareToTracxViewModel
import Kg.CompareToTracxFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import t1.ViewDisposalStrategy

@AndroidEntryPoint
class CompareToTracxFragment : Hilt_CompareToTracxFragment() {

    internal val viewModel: CompareToTracxViewModel by viewModels()

    /**
     * Activity-scoped: every fragment of the same activity that asks activityViewModels for
     * PlusViewModel gets this instance.
     */
    internal val plusViewModel: PlusViewModel by activityViewModels()

    internal val navController = g_2.K(this)

    private val args: CompareToTracxFragmentArgs by navArgs()

    /**
     * Hosts the screen in a [ComposeView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ViewDisposalStrategy.INSTANCE)
        // The content lambda is given this fragment, so the composed screen is tied to this
        // instance rather than to a copy of its state.
        view.setContent(composition.TrackedComposable(-1626131747, app.compare.ScreenContentLambda2(10, this@CompareToTracxFragment), true))
        return view
    }


    /** Leaves the screen (its close button). */
    fun close() {
        // Pops only the top entry. If the back stack has nothing to pop, popBackStack returns
        // false, which is ignored here, and the screen stays.
        navController.value.popBackStack()
    }
}
