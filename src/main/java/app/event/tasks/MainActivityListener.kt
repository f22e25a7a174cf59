/*
 * Handles three kinds of main-screen events for one activity: bottom-navigation selections,
 * observed values and window insets. A menu selection moves the activity's nav controller.
 * Observed values go to one of two branches chosen by switchId. Id 2 is the push-registration
 * flag, and any other id is the result of the in-app update flow. Insets set the toolbar's
 * margins. switchId has no effect on navigation or insets, only on onChanged.
 */
package app.event.tasks

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.helpers.EventAppHelpers
import app.logging.AppLogger
import app.menu.NavigationHelper
import app.navigation.NavGraph
import app.navigationbar.ItemSelectedListener
import activityresult.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.view.ViewModelState
import app.view.WindowInsetsListener
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.feature.main.MainActivity

class MainActivityListener(
    val activity: MainActivity,
    val switchId: Int,
) : WindowInsetsListener, ItemSelectedListener, ActivityResultCallback {

    /**
     * The tracking item goes to a fixed destination, and every other item goes through
     * NavigationHelper. An exception from NavigationHelper is logged rather than thrown, so a
     * failed navigation does not escape the selection handler. The controller is then moved by id
     * again. For a nested graph, that id comes from y1_2.i instead of the graph's own id.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val startupModeNone = MainActivity.STARTUP_MODE_NONE
        if (item.itemId == R.id.tracking) {
            c_2.w(activity.navController, EventAppHelpers.createWithDefaults(7, 0L, 0L))
        } else {
            try {
                NavigationHelper.navigate(item, activity.navController)
            } catch (e: Exception) {
                AppLogger.instance.logErrorException(e)
            }
        }

        val destinationId = item.itemId
        val destination = activity.navController.findDestination(destinationId)
        if (destination is NavGraph) {
            activity.navController.navigateById(y1_2.i(destination).id, false)
        } else {
            activity.navController.navigateById(destinationId, false)
        }
        // Always true, so the selection is always reported as handled.
        return true
    }

    override fun onChanged(value: Any) {
        val activity = this.activity
        when (switchId) {
            2 -> {
                // A value that is not a Boolean throws ClassCastException here. A false value does
                // nothing.
                val booleanValue = value as Boolean
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                if (booleanValue) {
                    val viewModel = activity.eventViewModel
                    val controller = CloseChannelController.getInstance(viewModel.appContext)
                    try {
                        // The token arrives asynchronously. Registration runs only on success,
                        // using the controller fetched above.
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            viewModel.registerPushToken(controller, token)
                        }
                    } catch (e: IllegalStateException) {
                        val logger = AppLogger.instance
                        logger.recordException(e)
                        logger.logMessage("Please setup firebase first, before you can register push")
                    }
                }
                return
            }

            else -> {
                // Any switchId other than 2 expects an ActivityResult here, so any other type
                // throws ClassCastException.
                value as ActivityResult
                val startupModeNone = MainActivity.STARTUP_MODE_NONE
                when (value.resultCode) {
                    Activity.RESULT_OK -> {
                        AppLogger.instance.logVerbose("MyActivity", "Update flow completed!")
                    }

                    Activity.RESULT_CANCELED -> {
                        AppLogger.instance.logVerbose("MyActivity", "User cancelled Update flow!")
                        // A cancelled update closes the activity only in update mode 1. In any
                        // other mode the activity stays open.
                        if (activity.appUpdateMode == 1) {
                            activity.finish()
                        }
                    }

                    else -> {
                        val code = value.resultCode
                        AppLogger.instance.logVerbose("MyActivity", "Update flow failed with resultCode:$code")
                    }
                }
                return
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: ViewModelState): ViewModelState {
        val startupModeNone = MainActivity.STARTUP_MODE_NONE
        // Only the left, right and top insets are used. The toolbar's bottom margin is never
        // changed here.
        val bars = insets.impl.getInsets(519)
        val toolbar = activity.binding.toolbar
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = bars.left
        params.rightMargin = bars.right
        params.topMargin = bars.top
        // The params are assigned back so the toolbar lays out with its new margins.
        toolbar.layoutParams = params
        // The insets are returned as received, not consumed.
        return insets
    }
}
