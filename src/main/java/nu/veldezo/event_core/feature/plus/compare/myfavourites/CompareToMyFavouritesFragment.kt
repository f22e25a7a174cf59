package nu.veldezo.event_core.feature.plus.compare.myfavourites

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
import selection.CompareSelectionViewModel
import event.compare.CompareToMyFavouritesFragmentArgs

@AndroidEntryPoint
class CompareToMyFavouritesFragment : Hilt_CompareToMyFavouritesFragment() {

    internal val viewModel: CompareSelectionViewModel by viewModels()
    /**
     * Activity scoped so the chosen favourite is shared with the compare screen that launched this
     * list.
     */
    internal val compareViewModel: CompareSharedViewModel by activityViewModels()
    internal val navController = provideFragmentAccessor()
    private val args by navArgs<CompareToMyFavouritesFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree lifecycle is destroyed, so it never
        // outlives the fragment's view on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(composition.TrackedComposable(-271834501, app.compare.ScreenContentLambda2(4, this@CompareToMyFavouritesFragment), true))
    }

    /** Leaves the screen (its close button). */
    fun close() {
        navController.value.popBackStack()
    }

    // What the favourites content reads (app/compare/ScreenContentLambda kind 1), in the
    // delegate form it reads them: the compared participant (its id, from the arguments) and the
    // view model that loads the favourites chart (the screen's own selection view model).
    internal val selectedParticipantId: Lazy<SelectedParticipant> = lazy { SelectedParticipant(args.selectedParticipantId) }
    internal val favouritesViewModel: Lazy<CompareSelectionViewModel> = viewModels()

    class SelectedParticipant(val id: Long)
}
