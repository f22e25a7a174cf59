/*
 * Shows one share-result page: a static Google map and a progress bar that follow the shared
 * activity-scoped ShareViewModel. On view creation a coroutine waits for the map proxy and for its
 * first load, configures it, and only then stores it in map and starts observing mapPosition,
 * which moves the camera. A fragment result under "requestKey" opens MapOverlayActivity with the
 * current camera position and a clip-reveal transition from a view passed in the result bundle.
 * The map field links setup, the position observer and the result listener, and the latter two act
 * only while it is non-null.
 */
package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentShareResultSelfiePageBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.shared.MapListener
import maps.internal.proxy.GoogleMapProxy
import app.detail.ShareViewModel
import theme.ThemeColors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ScreenSlideShareResultSelfieFragment : Fragment() {

    val viewModel: ShareViewModel by activityViewModels()

    /**
     * Null until setupMap completes; the lambda given with the binding delegate also sets it back
     * to null.
     */
    var map: GoogleMapProxy? = null
    private val binding by b_2.i0(this, FragmentShareResultSelfiePageBinding::bind) {
        map = null
    }

    /**
     * Waits until the map is ready and loaded, then configures it.
     */
    private suspend fun setupMap() {
        // Reads the SupportMapFragment hosted in the mapSelfieResult container, so it needs the
        // view to exist and is called from the onViewCreated coroutine.
        val mapFragment = binding.mapSelfieResult.getFragment<SupportMapFragment>()
        // Suspends until the callback passed to mapFragment.i resumes with the map proxy; the wait
        // is cancelled along with the view lifecycle scope.
        val googleMap = suspendCancellableCoroutine<GoogleMapProxy> { continuation ->
            mapFragment.i { continuation.resume(it) }
        }

        // A second wait for the map-loaded callback, so configuration and position updates begin
        // only after the map has loaded.
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // The disable call comes after the defaults, so it is the last setting applied to the UI
        // settings.
        googleMap.uiSettings.applyDefaults()
        googleMap.uiSettings.setEnabled(false)

        googleMap.setOnMapClickListener(MapListener())
        googleMap.setOnMarkerClickListener(MapListener())

        // Assigned last, so observers never see a map that is not yet configured; a position that
        // arrived earlier is applied once setup is done.
        map = googleMap
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_share_result_selfie_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressbar.indeterminateTintList = ThemeColors.tint()

        // When hidden is true, alpha fades to 0 and visibility becomes GONE only at the end of the
        // animation; when false, alpha is reset to 0 and the bar made visible before fading to 1,
        // so it always fades in from transparent.
        viewModel.progressHidden.observe(viewLifecycleOwner) { hidden ->
            if (hidden) {
                binding.progressbar.animate().alpha(0f).withEndAction {
                    binding.progressbar.visibility = View.GONE
                }.start()
            } else {
                binding.progressbar.alpha = 0f
                binding.progressbar.visibility = View.VISIBLE
                binding.progressbar.animate().alpha(1f).start()
            }
        }

        // Launched in the view lifecycle scope, so a setup still waiting for the map stops when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()
            // Observed once the map is set up, so a position that arrived earlier is delivered now.
            viewModel.mapPosition.observe(viewLifecycleOwner) { position ->
                map?.apply {
                    // Jumps the camera without animation to the position's latitude and longitude
                    // at zoom 15; map?.apply skips the move while map is null.
                    moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(
                                LatLng(
                                    position.latitude, position.longitude
                                )
                            ).zoom(15f).build()
                        )
                    )
                }
            }
        }

        val activity = requireActivity()
        // Listens on the activity's fragment manager under "requestKey"; requests that arrive
        // before map is set are ignored.
        activity.supportFragmentManager.setFragmentResultListener(
            "requestKey",
            viewLifecycleOwner,
        ) { _, bundle ->
            val cameraPosition = map?.cameraPosition ?: return@setFragmentResultListener
            // Carries the live camera position so the overlay can open at the same view.
            val intent =
                Intent(requireActivity(), MapOverlayActivity::class.java).apply {
                    // Transfer current state to MapOverlayActivity
                    putExtra("position", cameraPosition)
                }
            // The "mapView" entry must be present, or the non-null assertion throws.
            val mapView = bundle.getParcelable<ViewDestination>("mapView")!!
            // The reveal starts at offset 0,0 and spans the destination view's width and height,
            // so the new activity grows out of that view's bounds.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                mapView.view,
                0,
                0,
                mapView.width,
                mapView.height
            )
            startActivity(intent, options.toBundle())
        }

    }
}
