/*
 * Shows the compare-to-event screen as a single ComposeView and hands its content,
 * ScreenContentLambda2 kind 3, this fragment. The content can reach the fragment's internal
 * members: a fragment-scoped selection view model, the activity-wide CompareSharedViewModel and
 * the navigation accessor. The composition lives as long as the fragment's view, and close leaves
 * the screen by popping the back stack.
 */
package nu.veldezo.event_core.feature.plus.compare.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.provideFragmentAccessor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import compare.CompareSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import compare.CompareToEventFragmentArgs
import selection.CompareSelectionViewModel

@AndroidEntryPoint
internal class CompareToEventFragment : Hilt_CompareToEventFragment() {

    internal val viewModel: CompareSelectionViewModel by viewModels()
    /**
     * Activity scope gives this screen the same instance that CompareFragment and the other
     * compare-to screens use.
     */
    internal val compareViewModel: CompareSharedViewModel by activityViewModels()
    internal val navController = provideFragmentAccessor()
    private val args by navArgs<CompareToEventFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(composition.TrackedComposable(1186542355, app.compare.ScreenContentLambda2(3, this@CompareToEventFragment), true))
    }

    /** Leaves the screen (its close button). */
    fun close() {
        // The accessor is read on each call, and the Boolean that popBackStack returns is not
        // used.
        navController.value.popBackStack()
    }
}
