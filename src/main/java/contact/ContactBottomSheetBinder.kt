/*
 * Binds the contact bottom sheet layout by looking up each required child view by ID in a fixed
 * order. From those views and the root, cast to NestedScrollView, it builds a
 * FragmentContactBottomSheetBinding. The variable id always holds the ID of the current lookup.
 * When a lookup returns null, the block exits and the thrown NullPointerException names that
 * view's resource.
 */
package contact

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.databinding.FragmentContactBottomSheetBinding
import app.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

object ContactBottomSheetBinder {
  fun bind(view: View): FragmentContactBottomSheetBinding {
    // Updated before each lookup, so after an early exit it still names the view that was not
    // found. For example, if R.id.email is absent, id equals R.id.email and the error reports its
    // resource name.
    var id = R.id.actionButton
    // Any missing view leaves the block and falls through to the error below
    run {
      // A view that exists but has the wrong type makes this cast throw ClassCastException instead
      // of reaching the missing-view error.
      val actionButton = ViewBindings.findChildViewById(id, view) as EventButton? ?: return@run
      id = R.id.addressHeader
      // addressHeader is only checked for presence; it is neither stored nor passed to the
      // binding.
      ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.container
      val container = ViewBindings.findChildViewById(id, view) as FrameLayout? ?: return@run
      id = com.davemorrissey.labs.subscaleview.R.id.content
      val content = ViewBindings.findChildViewById(id, view) as LinearLayout? ?: return@run
      id = R.id.countryInfo
      val countryInfo = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.email
      val email = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.emailContainer
      val emailContainer = ViewBindings.findChildViewById(id, view) as RelativeLayout? ?: return@run
      id = R.id.imageEmail
      val imageEmail = ViewBindings.findChildViewById(id, view) as ImageView? ?: return@run
      id = R.id.imagePhone
      val imagePhone = ViewBindings.findChildViewById(id, view) as ImageView? ?: return@run
      id = R.id.loader
      val loader = ViewBindings.findChildViewById(id, view) as ProgressBar? ?: return@run
      id = R.id.organization
      val organization = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.phone
      val phone = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.phoneContainer
      val phoneContainer = ViewBindings.findChildViewById(id, view) as RelativeLayout? ?: return@run
      id = R.id.postalcode
      val postalcode = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.socialContainer
      val socialContainer = ViewBindings.findChildViewById(id, view) as LinearLayout? ?: return@run
      id = R.id.socialHeader
      val socialHeader = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = R.id.street
      val street = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      id = com.davemorrissey.labs.subscaleview.R.id.text
      val text = ViewBindings.findChildViewById(id, view) as TextView? ?: return@run
      // Arguments follow the binding's constructor order; a root that is not a NestedScrollView
      // throws ClassCastException here.
      return FragmentContactBottomSheetBinding(view as NestedScrollView, actionButton, container, content, countryInfo, email, emailContainer, imageEmail, imagePhone, loader, organization, phone, phoneContainer, postalcode, socialContainer, socialHeader, street, text)
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
