/*
 * Shows the subscription screen as Compose content built from this fragment. The content has
 * access to a fragment-scoped view model, the navigation arguments and a purchase handler. Hilt
 * injects the purchase handler into a field, so it exists only once the fragment is attached.
 * paymentManager passes that same handler on under a second name.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import Kh.PurchaseHandler
import Lg.SubscribeViewModel
import Lg.TracxPlusSubscribeFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import t1.ViewDisposalStrategy

@AndroidEntryPoint
class TracxPlusSubscribeFragment : Hilt_TracxPlusSubscribeFragment() {

    /**
     * A lateinit field, so reading it before Hilt has injected the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var purchaseHandler: PurchaseHandler

    internal val viewModel: SubscribeViewModel by viewModels()

    internal val navController = g_2.K(this)

    internal val args: TracxPlusSubscribeFragmentArgs by navArgs()

    /**
     * Hosts the screen in a [ComposeView].
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ViewDisposalStrategy.INSTANCE)
        view.setContent(composition.TrackedComposable(-1219466153, app.compare.ScreenContentLambda2(11, this@TracxPlusSubscribeFragment), true))
        return view
    }


    // The injected purchase handler (the Plus payment manager) under the name the screen's
    // content reads
    val paymentManager: Kh.PurchaseHandler get() = purchaseHandler
}
