/*
 * Shows the finish dialog for one participant. onCreate starts loading that participant by the id
 * from the navigation arguments, and onViewCreated rounds the dialog's corners, logs a view event,
 * sends button taps to the view model and observes its participant and share-image data. The share
 * image comes back as a content URI, and the fragment turns it into a chooser so the user can pick
 * the app that receives it.
 */
package nu.veldezo.event_core.feature.race_finish

import app.analytics.AnalyticsEvent
import app.analytics.StandardEvent
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentRaceFinishDialogBinding
import nu.veldezo.event_core.util.lazyNavController
import nu.veldezo.event_core.util.setClickAction
import nu.veldezo.event_core.util.viewBinding
import racefinish.RaceFinishDetailsViewModel
import racefinish.RaceFinishEventArgs
import theme.ThemeColors

@AndroidEntryPoint
class RaceFinishDialogFragment : EventDialogFragment(R.layout.fragment_race_finish_dialog) {

    val binding by viewBinding(FragmentRaceFinishDialogBinding::bind)

    private val viewModel: RaceFinishDetailsViewModel by viewModels()

    private val navController by lazyNavController()

    private val bindingProperties: RaceFinishEventArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate runs once per fragment instance, not each time the view is rebuilt;
        // the observer added in onViewCreated still gets the latest loaded value because LiveData
        // replays it.
        viewModel.participant.load(bindingProperties.participantId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Round corners on dialog
        val outlineProvider = object : ViewOutlineProvider() {
            // The rectangle covers the whole view and is rebuilt on each outline query, so it
            // follows the current size; the radius comes from a dimension resource.
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(
                0, 0, view.width, view.height, view.resources.getDimensionPixelSize(R.dimen.race_finish_dialog_corner_radius).toFloat()
            )
        }
        // Without clipping, the outline would only shape the shadow, and the content would still
        // draw square corners.
        view.clipToOutline = true
        view.outlineProvider = outlineProvider

        // This is logged on every view creation, so a recreated view logs the event again.
        viewModel.analytics.tracker.track(AnalyticsEvent("race_finish_view", StandardEvent()))

        // The confetti starts once its layer is laid out (its width spreads the pieces)
        androidx.camera.core.c_2.Q(binding.confetti, app.coroutine.ViewActionHandler(5, this))

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonSharePhoto.apply {
            setTextColor(ThemeColors.primaryTextColor())
            setOnClickListener {
                viewModel.sharePhoto()
            }
        }

        binding.buttonExplore.apply {
            setText(ThemeColors.appStyle().buttonTextRes)
            setOnClickListener {
                viewModel.exploreEvents()
                // The view model is told first and the dialog closes afterwards.
                dismiss()
            }
        }

        binding.layoutContent.setClickAction {
            viewModel.viewPhoto()
        }

        // The finished participant fills the dialog's title, race name and description
        viewModel.participant.data.observe(viewLifecycleOwner, app.timeline.FragmentObserver(15, this))

        viewModel.shareImage.observe(viewLifecycleOwner) {
            // A null URI means there is nothing to share, so no chooser opens.
            val uriToImage = it ?: return@observe
            val intentShareFile = Intent(Intent.ACTION_SEND)
            // The JPEG type and the stream extra let the chooser offer only apps that can take an
            // image attachment.
            intentShareFile.type = "image/jpeg"
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uriToImage)
            startActivity(
                Intent.createChooser(intentShareFile, getString(R.string.race_finish_share_intent_chooser_title))
            )
        }
    }
}
