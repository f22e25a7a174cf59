/*
 * Builds a FragmentSettingsPinCodeBinding from an inflated root view by resolving its required
 * children in a fixed order and wrapping the indicator and keyboard in their own bindings. Each
 * lookup result is null-checked before the next lookup starts, and id always holds the ID most
 * recently tried. As a result, the first missing view ends the chain and falls through to the
 * exception at the end, which names that view.
 */
package app.settings.pincode

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import databinding.FragmentSettingsPinCodeBinding
import app.databinding.LoaderItemBinding
import app.databinding.MultiLayoutBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import nu.veldezo.event_core.components.EventActionButton

object PinCodeBindingFunction : (Any?) -> Any {
  override fun invoke(argument: Any?): Any {
    // The argument must be a View; any other type throws ClassCastException here.
    val view = argument as View
    // id is reassigned before every lookup so that, when a check fails, it still names the view
    // that was missing.
    var id = R.id.close
    val close = e_2.i(id, view) as EventActionButton?
    if (close != null) {
      id = com.davemorrissey.labs.subscaleview.R.id.content
      val content = e_2.i(id, view) as ConstraintLayout?
      if (content != null) {
        id = com.davemorrissey.labs.subscaleview.R.id.image
        val image = e_2.i(id, view) as ImageView?
        if (image != null) {
          id = R.id.imageContainer
          val imageContainer = e_2.i(id, view) as CardView?
          if (imageContainer != null) {
            id = R.id.indicator
            val indicator = e_2.i(id, view)
            if (indicator != null) {
              // The cast happens only after the null check, and the same layout is passed twice to
              // the loader binding.
              val indicatorLayout = indicator as LinearLayout
              val indicatorBinding = LoaderItemBinding(5, indicatorLayout, indicatorLayout)
              id = R.id.initials
              val initials = e_2.i(id, view) as TextView?
              if (initials != null) {
                id = R.id.keyboard
                val keyboard = e_2.i(id, view)
                if (keyboard != null) {
                  // keyboard is handed to bindDigitPad without a cast.
                  val keyboardBinding = MultiLayoutBinding.bindDigitPad(keyboard)
                  id = R.id.keyboardGuide
                  val keyboardGuide = e_2.i(id, view) as Guideline?
                  if (keyboardGuide != null) {
                    id = R.id.loadingIndicator
                    val loadingIndicator = e_2.i(id, view) as ProgressBar?
                    if (loadingIndicator != null) {
                      id = R.id.loadingOverlay
                      val loadingOverlay = e_2.i(id, view) as FrameLayout?
                      if (loadingOverlay != null) {
                        id = R.id.name
                        val name = e_2.i(id, view) as TextView?
                        if (name != null) {
                          id = R.id.progress
                          val progress = e_2.i(id, view) as DonutProgress?
                          if (progress != null) {
                            id = R.id.status
                            val status = e_2.i(id, view) as TextView?
                            if (status != null) {
                              // The root itself must be a FrameLayout, or this cast throws.
                              return FragmentSettingsPinCodeBinding(view as FrameLayout, close,
                                  content, image, indicatorBinding, initials, keyboardBinding,
                                  loadingIndicator, loadingOverlay, name, status)
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the last tried id into its
    // resource name for the message, and throws Resources.NotFoundException if the id has no name.
    val missingId = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
