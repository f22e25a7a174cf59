package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of event_alert_dialog.xml (the app's own alert dialog), built by
 * app.eventalert.EventAlertDialog once every view is found; the fields carry the names the dialog
 * reads (dividerView = the divider above the negative/positive row, negativeDivider = that row).
 */
class EventAlertDialogBinding(
    private val rootView: LinearLayout,
    @JvmField val button1Button: TextView,
    @JvmField val button1: LinearLayout,
    @JvmField val button2Button: TextView,
    @JvmField val button2: LinearLayout,
    @JvmField val button3Button: TextView,
    @JvmField val negativeDivider: LinearLayout,
    @JvmField val dividerView: View,
    @JvmField val frameLayout: FrameLayout,
    @JvmField val messageSpace: Space,
    @JvmField val messageText: TextView,
    @JvmField val negativePositiveDivider: View,
    @JvmField val negativeText: TextView,
    @JvmField val positiveText: TextView,
    @JvmField val titleContainer: LinearLayout,
    @JvmField val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
    // The description block under the message (read by tracking.TrackingMapCallback kind 6)
    val descriptionContainer: LinearLayout
        get() = rootView.findViewById<LinearLayout>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.description_container)!!
    val descriptionText: TextView
        get() = rootView.findViewById<TextView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.description_text)!!
    // The names the edit-profile photo dialog (app.profile3.EditProfileEventHandler) reads: the
    // title block, the extra button (button 3, whose tap goes to EventAlertDialog.extraListener;
    // setNeutralButton hides button 2 but leaves button 3) and its label.
    val header: LinearLayout get() = titleContainer
    val extraButton: LinearLayout
        get() = rootView.findViewById<LinearLayout>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.button_3_linear_layout)!!
    val label2: TextView get() = button3Button
    // The names the settings feedback dialog (app.settings.SettingsFragmentHandler) reads: the
    // default stacked button (button 2) that the extra button takes the place of, and the extra button's text.
    val defaultView: LinearLayout get() = button2
    val extraButtonText: TextView get() = button3Button
}
