/*
 * Base fragment that turns changes in its on-screen state into visible and hidden callbacks.
 * onResume starts a VisibilityThread given this fragment, and onPause calls updateVisibility
 * itself before interrupting that thread. Becoming visible stops the close-channel controller's
 * fragment transition timer and starts two app services, either at once or after a delay. Becoming
 * hidden cancels that pending start and starts the timer. It also makes an analytics tracker in
 * onCreate and supplies a view model factory.
 */
package app.closefragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.AnalyticsTracker
import closechannel.CloseViewModel
import closechannel.VisibilityThread
import com.garnoro.close.application.BackgroundService
import com.garnoro.close.application.QueueRunnerService
import com.garvizo.close.channel.sdk.CloseChannelController
import layout.ContactCallback
import app.model.PropertyGetter
import chat2.FunctionDelegate

abstract class BaseCloseFragment : Fragment() {
    /**
     * Holds only the delayed service start that onFragmentVisible may post; onFragmentHidden
     * clears everything on it.
     */
    private val handler = Handler()
    private var visibilityThread: Thread? = null
    /**
     * Stays null until the first updateVisibility, so a first not-visible result passes without an
     * onFragmentHidden call.
     */
    internal var latestIsFragmentVisible: Boolean? = null
    open fun onBackPressed(): Boolean = false

    internal open val handleFailure: (Any?) -> Unit = PropertyGetter(1, 24) as (Any?) -> Unit

    internal lateinit var tracker: AnalyticsTracker

    /** Closes the screen this fragment fills (the viewer activity that hosts it). */
    fun closeCurrentPage() {
        activity?.finish()
    }

    /** The tracker once onCreate has made it (the viewers' getTracker()). */
    fun getTracker(): AnalyticsTracker? = if (::tracker.isInitialized) tracker else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = AnalyticsTracker(requireActivity())
    }

    /**
     * Compares the fresh added, visible and resumed check with the stored value, so repeated equal
     * results do nothing. For example, null then false stores false with no callback, false then
     * true calls onFragmentVisible, and true then false calls onFragmentHidden.
     */
    fun updateVisibility() {
        val visible = isAdded && isVisible && isResumed
        if (latestIsFragmentVisible != visible) {
            val wasVisible = latestIsFragmentVisible
            latestIsFragmentVisible = visible
            if (visible) {
                onFragmentVisible()
            } else if (wasVisible != null) {
                onFragmentHidden()
            }
        }
    }

    /**
     * Called when fragment transitions from visible to not-visible.
     */
    open fun onFragmentHidden() {
        // Passing null removes every pending callback, so a start posted a moment earlier does not
        // run after the fragment is hidden.
        handler.removeCallbacksAndMessages(null)
        CloseChannelController.getInstance(requireActivity().application).startFragmentTransitionTimer()
    }

    /**
     * Called when fragment transitions from not-visible to visible.
     */
    open fun onFragmentVisible() {
        CloseChannelController.getInstance(requireActivity().application).stopFragmentTransitionTimer()

        // From API 26 on, starting a service while the app is not in the foreground can throw. So
        // when the process lifecycle is not yet RESUMED, the start is deferred by
        // START_SERVICES_DELAY_MILLIS, and any failure is caught in startBackgroundServices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val state = ProcessLifecycleOwner.get().lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                startBackgroundServices()
            } else {
                handler.postDelayed({
                    startBackgroundServices()
                }, START_SERVICES_DELAY_MILLIS)
            }
        } else {
            startBackgroundServices()
        }
    }

    /**
     * Starts each service only while its static running flag is false. The intents are built once
     * and kept in the companion, shared by every instance, and a fragment with no context skips
     * the start call.
     */
    fun startBackgroundServices() {
        try {
            if (!QueueRunnerService.running) {
                if (mQueueRunnerServiceIntent == null) {
                    mQueueRunnerServiceIntent = Intent(context, QueueRunnerService::class.java)
                }
                context?.startService(mQueueRunnerServiceIntent)
            }
            if (!BackgroundService.running) {
                if (mBackgroundServiceIntent == null) {
                    mBackgroundServiceIntent = Intent(context, BackgroundService::class.java)
                }
                context?.startService(mBackgroundServiceIntent)
            }
        } catch (e: Exception) {
            // Failures to start the services are ignored
        }
    }

    override fun onResume() {
        super.onResume()
        visibilityThread = VisibilityThread(0, this)
        visibilityThread!!.start()
    }

    override fun onPause() {
        super.onPause()
        updateVisibility()
        visibilityThread?.interrupt()
    }

    companion object {
        private const val TAG = "CloseFragment"
        private var mBackgroundServiceIntent: Intent? = null
        private var mQueueRunnerServiceIntent: Intent? = null

        private const val START_SERVICES_DELAY_MILLIS: Long = 300
        private const val VISIBILITY_POLLING_FOR_INTERVAL_TIME_MS: Long = 100
    }

    /**
     * Observes the state of the given view model with this fragment as lifecycle owner.
     */
    fun subscribeUi(viewModel: CloseViewModel) {
        viewModel.state.observe(
            this@BaseCloseFragment,
            FunctionDelegate(ContactCallback(24, this@BaseCloseFragment), 15)
        )
    }

    // The chat screens' view models are built with the application, but their base (the app's
    // BaseViewModel) is no AndroidViewModel, which alone the default factory hands it to
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() {
            val fallback = super.defaultViewModelProviderFactory
            return object : androidx.lifecycle.ViewModelProvider.Factory {
                override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                    // Accepts only a constructor whose sole parameter is an Application. For
                    // example, constructor(Application) gets requireActivity().application, while
                    // a class with no such constructor, or with extra parameters, goes to the
                    // default factory.
                    val withApplication = modelClass.constructors.firstOrNull {
                        it.parameterTypes.contentEquals(arrayOf(android.app.Application::class.java))
                    } ?: return fallback.create(modelClass)
                    @Suppress("UNCHECKED_CAST")
                    return withApplication.newInstance(requireActivity().application) as T
                }
            }
        }
}
