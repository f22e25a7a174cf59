/*
 * Shows the compare-to-category screen entirely in Compose, with no XML layout. onCreateView
 * returns a ComposeView whose content is ScreenContentLambda2 kind 2, built with this fragment.
 * Because viewModel, compareViewModel and navController are internal, that content can read them
 * within the module. close pops the back stack through the same accessor that CompareFragment
 * navigates with.
 */
package nu.veldezo.event_core.feature.plus.compare.category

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
import category.CompareToCategoryFragmentArgs
import compare.CompareSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import selection.CompareSelectionViewModel

@AndroidEntryPoint
internal class CompareToCategoryFragment : Hilt_CompareToCategoryFragment() {

    internal val viewModel: CompareSelectionViewModel by viewModels()
    /**
     * Shared across the activity with CompareFragment, which declares the same activityViewModels
     * delegate.
     */
    internal val compareViewModel: CompareSharedViewModel by activityViewModels()
    internal val navController = provideFragmentAccessor()
    private val args by navArgs<CompareToCategoryFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle ends, not the fragment
        // itself, so it doesn't outlive the view while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(composition.TrackedComposable(-1097215467, app.compare.ScreenContentLambda2(2, this@CompareToCategoryFragment), true))
    }

    /** Leaves the screen (its close button). */
    fun close() {
        // Returns to the destination below this one; the Boolean result is ignored.
        navController.value.popBackStack()
    }
}
