/*
 * Binds the appearance settings layout by finding the appearance input, back button and content
 * layout in that order. It wraps them, with the root cast to LinearLayout, in
 * FragmentSettingsAppearanceBinding.
 */
package app.settings.appearance

import android.view.View
import android.widget.LinearLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding

object SettingsAppearanceBinder {
  fun bind(view: View): FragmentSettingsAppearanceBinding {
    // i always holds the ID looked up last, so on failure it names the first missing view.
    var i: Int = R.id.appearance
    val appearance: EventInput? = view.findViewById(i)
    if (appearance != null) {
      i = R.id.back
      val back: EventActionButton? = view.findViewById(i)
      if (back != null) {
        i = com.davemorrissey.labs.subscaleview.R.id.content
        val content: LinearLayout? = view.findViewById(i)
        if (content != null) {
          return FragmentSettingsAppearanceBinding((view as LinearLayout), appearance, back, content)
        }
      }
    }
    // For example, if back is missing, i is still R.id.back and its resource name goes into the
    // exception message.
    val missingId: String = view.getResources().getResourceName(i)
    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}
