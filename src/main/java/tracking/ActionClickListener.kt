/*
 * Routes clicks from many screens through one listener: the kind given at construction picks a
 * branch in onClick, which casts target and payload to the types that branch needs and calls into
 * them. The three constructor values must be chosen together, since a mismatched type fails with a
 * ClassCastException only when the view is clicked. Branches open map directions and links, open
 * settings or ask for permissions, toggle expandable filter rows, debounce a loading button, flip
 * chat read state and pass entered pins to view models.
 */
package tracking

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.g_2
import com.bumptech.glide.c_2
import app.analytics.AnalyticsEvent
import com.google.android.material.datepicker.MaterialDatePicker
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.utils.LogForCrashlyticsException
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import chatadapter.ChatAdapterOwner
import chat.ui.ChatMessageBinder
import chatcontent.ChatMessageContent
import app.chat.holder.MessageViewHolder
import app.chat.holder.SurveyMessageViewHolder
import app.model.ChatMessage
import app.model.QueueItem
import event.holder.ButtonHolder
import directions.EventProfileDirections
import eventinfo.EventInfo
import events.EventParams
import app.explore.AdapterItemClickListener
import app.route.ui.EventImageViewHolder
import filter.viewholder.ExpandableGroupHolder
import filter.viewholder.OnActionCallback
import filtermodel.FilterItem
import filteroption.FilterController
import gpssetup.GpsPermissionState
import survey.ChatMessageWithAnswers

// Click listener shared by several screens; [kind] picks the action and the types of [target] and [payload].
class ActionClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (kind) {
      // Kinds 0 and 13 do the same thing for different fragments: build a directions URL to the
      // point, e.g. a point at 52.1, 4.3 yields destination=52.1,4.3.
      0 -> with(target as TrackingMapFragment) {
        val poi = payload as Poi
        val latLng = poi.toLatLng()
        val poiLocation = "${latLng.latitude},${latLng.longitude}"
        val url =
          "https://www.google.com/maps/dir/?api=1&destination=${poiLocation}"
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
          startActivity(mapIntent)
        } catch (e: Exception) {
          Toast.makeText(
            requireContext(),
            R.string.general_no_app_found_for_navigation,
            Toast.LENGTH_SHORT
          ).show()
        }
      }

      1 -> with(target as EventProfileFragment) {
        val profile = payload as Profile
        // Both participant accesses use !!, so a profile without a participant throws here.
        c_2.w(fragmentLazy.value, EventProfileDirections.create(4, profile.participant!!.id, profile.participant!!.raceId))
      }

      2 -> with(target as ContactBottomSheetFragment) {
        val socialLink = payload as SocialLink
        g_2.N(this, socialLink.url)
      }

      3 -> with(target as ContactBottomSheetFragment) {
        val contactInfo = payload as ContactInfo
        g_2.N(this, contactInfo.website)
      }

      // In this branch the roles are swapped: payload holds the fragment and target holds the
      // permission state.
      4 -> with(payload as ProfileSetupGpsFragment) {
        val state = target as GpsPermissionState
        if (state == GpsPermissionState.LocationSettings) {
          startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else if (state == GpsPermissionState.PermissionRequest) {
          permissionLauncher.launch(arrayOf( Manifest.permission.ACCESS_FINE_LOCATION ,  Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if (state is GpsPermissionState.Granted) {
          setupViewModel.onNextClicked(state.withProfile)
        } else {
          // Reached by any state that is not one of the three handled cases.
          throw NoWhenBranchMatchedException()
        }
      }

      5 -> with(target as OnActionCallback) {
        val item = payload as FilterItem
        // Flips the body between shown and hidden, and the icon then follows the new state: minus
        // when shown, plus when hidden.
        value.bodyView.visibility = if (value.bodyView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        value.payload.setImageResource(if (value.bodyView.visibility == View.VISIBLE) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
        onItemSelected(item.key)
      }

      6 -> with(target as OnActionCallback) {
        onDatePicked(payload as MaterialDatePicker<*> )
      }

      7 -> with(target as ExpandableGroupHolder) {
        val item = payload as FilterItem
        // Works like kind 5, but the divider's visibility is the open state that the icon follows.
        binding.dividerView.visibility = if (binding.dividerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        (binding.iconView as android.widget.ImageView).setImageResource(if (binding.dividerView.visibility == View.VISIBLE) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
        callback(item.key)
      }

      8 -> with(target as ButtonHolder) {
        val country = payload as CountryCount
        callback.owner.onItemClick(country.country)
      }

      9 -> with(target as FilterController) {
        val option = payload as FilterOption
        onOptionSelected(option.key, null)
      }

      10 -> with(target as FilterController) {
        val option = payload as FilterOption
        onOptionSelected(option.key, null)
      }

      11 -> with(target as ExploreFragment) {
        val socialLink = payload as SocialLink
        val eventId = EventInfo.getId()
        viewModel.dispatcher?.tracker?.track(
          AnalyticsEvent(
            "explore_click_social",
            EventParams(
              mapOf(
                "social_name" to socialLink.name,
                "event_id" to eventId.takeIf { it != -1L }?.toString(),
                "event_name" to EventInfo.getName().takeIf { it.isNotEmpty() },
              )
            )
          )
        )
        g_2.N(this, socialLink.url)
      }

      12 -> with(target as AdapterItemClickListener) {
        invoke((payload as EventImageViewHolder).item)
      }

      13 -> with(target as RouteMapFragment) {
        val poi = payload as Poi
        val latLng = poi.toLatLng()
        val poiLocation = "${latLng.latitude},${latLng.longitude}"
        val url =
          "https://www.google.com/maps/dir/?api=1&destination=${poiLocation}"
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
          startActivity(mapIntent)
        } catch (e: Exception) {
          Toast.makeText(
            requireContext(),
            R.string.general_no_app_found_for_navigation,
            Toast.LENGTH_SHORT
          ).show()
        }
      }

      14 -> with(target as LoadingButton) {
        val onClickListener = payload as View.OnClickListener?
        removeCallbacks(enableRunnable)
        binding.button.isEnabled = false
        postDelayed(enableRunnable, 500L)
        // The wrapped listener runs after the button is disabled; with a null payload only the
        // debounce happens.
        onClickListener?.onClick(binding.button)
      }

      15 -> with(target as ChatMessageBinder) {
        val message = payload as ChatMessage
        owner.chatFragment?.openUrl(message) ?: LogForCrashlyticsException("Open url not possible. ChatFragment == null", null)
      }

      16 -> with(target as ChatAdapterOwner) {
        val itemId = payload as String
        // Toggles the read flag: false becomes true, true becomes false, and a missing entry
        // becomes false.
        readStates[itemId] = readStates[itemId] == false
        adapter.notifyMessageChangedIfPossible(itemId)
      }

      17 -> with(target as MessageViewHolder) {
        val item = payload as QueueItem
        (listener as ChatFragment).goToImageViewer(item)
      }

      18 -> with(target as MessageViewHolder) {
        val content = payload as ChatMessageContent
        (listener as ChatFragment).openUrl(content.message)
      }

      19 -> with(target as SurveyMessageViewHolder) {
        val chat = payload as ChatMessageWithAnswers
        chatView.recoverSurvey(chat)
      }

      20 -> with(target as ParticipantDetailBottomSheetFragment) {
        val participant = payload as Participant
        followParticipant(participant)
      }

      21 -> with(target as SettingsPinCodeFragment) {
        val view = payload as TextView
        // The entered text must parse as an Int, otherwise toInt throws NumberFormatException.
        viewModel.onPinEntered(view.text.toString().toInt())
      }

      else -> with(target as FollowPinCodeFragment) {
        val view = payload as TextView
        viewModel.onPinEntered(view.text.toString().toInt())
      }
    }
  }
}
