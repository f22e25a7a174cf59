/*
 * Dispatches every click to one of thirty branches chosen by the integer kind, casting target to
 * the type that branch expects. Each branch does one short thing: it invokes a stored callback,
 * navigates up or to a destination, finishes or dismisses a screen, toggles a view, or launches
 * view-model work. The kind and target pair is fixed at construction. A target of the wrong type
 * for its kind throws ClassCastException only when the click happens, not when the listener is
 * built. Any kind outside 0 to 28 falls through to the selfie profile navigation.
 */
package app.timeline

import actions.ClickAction
import android.app.Activity
import android.support.v4.media.session.b_2
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.w_2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.onboarding.view.VerificationCodeView
import com.garnoro.close.ui.view.LoadingButton
import com.garnoro.close.ui.view.PasteActionEditText
import app.coroutine.CoroutineLauncher
import app.databinding.NotificationItemBinding
import filter.viewholder.OnActionCallback
import app.home.DonutViewHolder as ActionRowHolder
import app.home.EventButtonViewHolder as ButtonHolder
import items.ClickableItem
import navigation.NavigationHelper as HashCombiner
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.RankingInfoBottomSheetFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.shared.components.CheckableImageView
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import app.profile.startnumber.NotificationsCallback
import app.profile.startnumber.ProfileCheckCoroutine
import savedevents.SavedEventsDirections
import screens.BackNavigatingFragment
import textfield.EditTextField
import textfield.PasswordField
import textfield.StateUpdater

// Shared click listener: [kind] selects which action runs on [target].
public class ActionClickListener(public val kind: Int, public val target: Any) :
    android.view.View.OnClickListener {
    /**
     * Both properties are copied into locals once, so every branch casts the same target. Branches
     * share no state, and each click runs exactly one of them.
     */
    override fun onClick(view: android.view.View) {
        val k = kind; val t = target
        when (k) {
            // If the recycler has no layout manager, the smooth scroll is skipped through the safe
            // call, but the app bar is still expanded with animation.
            0 -> run { val f = t as TimelineFragment
                          // Smoothly scrolls the timeline back to the top and expands the header.
                          val context = f.requireContext()
                          val scroller = w_2(context, 3)
                          scroller.targetPosition = 0
                          f.binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                          f.binding.appBarLayout.setExpanded(true, true)
                        }
            // Finishing goes through the plain Activity type, and no result is set here.
            1 -> run { val f: Activity = t as SuccessModalActivity
                          f.finish()
                        }
            // Kinds 2, 4 and 19 run the same button-holder callback, so one target type can be
            // registered under any of these three kinds.
            2 -> (t as ButtonHolder).onButtonClick.invoke()
            3 -> (t as ActionRowHolder).onClick.invoke()
            4 -> (t as ButtonHolder).onButtonClick.invoke()
            // The text is cleared before updateState so the refreshed state sees the empty text.
            // With no attached EditText, neither step runs.
            5 -> run { val f = t as EditTextField
                          val editText = f.editText
                          if (editText != null) {
                              editText.text?.clear()
                              f.updateState()
                          }
                        }
            6 -> (t as StateUpdater).update()
            7 -> run { val f = t as PasswordField
                          // Toggles password visibility while keeping the cursor position.
                          val editText = f.editText
                          if (editText != null) {
                              // The selection end is captured before the transformation method is
                              // swapped so it can be restored afterwards. A negative value,
                              // meaning no selection, skips the restore below.
                              val selectionEnd = editText.selectionEnd
                              val current = f.editText
                              // A PasswordTransformationMethod means the text is hidden, so
                              // removing it shows the text. Any other method, including null,
                              // switches to the hidden form.
                              if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                                  f.editText!!.transformationMethod = null
                              } else {
                                  f.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                              }
                              if (selectionEnd >= 0) {
                                  f.editText!!.setSelection(selectionEnd)
                              }
                              f.updateState()
                          }
                        }
            8 -> run { val f = t as CircuitBreakerDialogFragment
                          // The view model's state is passed to b_2.f0, and the dialog is not
                          // dismissed by this branch.
                          b_2.f0(f.viewModel.state)
                        }
            // Kinds 9, 14, 26 and 28 only navigate up from their fragment's navController.
            9 -> (t as CountryListFragment).navController.navigateUp()
            // Kinds 10 and 11 make the same call, forwarding the fragment's isFromSettings flag
            // unchanged.
            10 -> run { val f = t as ProfileSetupGpsFragment
                        f.viewModel.goToNextStep(f.isFromSettings)
                        }
            11 -> run { val f = t as ProfileSetupLiveTrackingFragment
                        f.viewModel.goToNextStep(f.isFromSettings)
                        }
            12 -> run { val f = t as ProfileSetupNotificationsFragment
                        // Both switches are read at click time, so the coroutine receives the
                        // values shown when tapped. It runs in the view model's viewModelScope,
                        // with NotificationsCallback(f, 1) passed in alongside those values.
                        val value = f.viewModel
                        val checked = ((f.binding.general).toggle as SwitchMaterial).isChecked
                        val checked1 = ((f.binding.liveTracking).toggle as SwitchMaterial).isChecked
                        val callback = NotificationsCallback(f, 1)
                        CoroutineLauncher.launch(value.viewModelScope, null, null, ProfileCheckCoroutine(value, checked, checked1, callback, null), 3)
                        }
            // The selection callback is invoked with a null argument.
            13 -> (t as OnActionCallback).onSelected.invoke(null)
            14 -> run { val f = t as ScanQrFragment
                          f.navController.navigateUp()
                        }
            15 -> run { val f: BottomSheetDialogFragment = t as RankingInfoBottomSheetFragment
                          f.dismiss()
                        }
            16 -> (t as ClickableItem).onClick.invoke()
            17 -> run { val f = t as SurveyActionView
                          f.onVisibilityChanged?.invoke()
                        }
            18 -> run { val f = t as BackNavigatingFragment
                          f.activity?.onBackPressed()
                        }
            19 -> (t as ButtonHolder).onButtonClick.invoke()
            20 -> (t as CheckableImageView).toggle()
            21 -> (t as ClickAction).perform()
            // Kind 22 accepts any zero-argument function, and its result is discarded.
            22 -> (t as Function0<*>).invoke()
            23 -> run { val f = t as VerificationCodeView
                          // Submits the code once both three-character halves are filled in.
                          val binding = f.binding
                          val s = (binding.firstHalfInput as PasteActionEditText).text.toString()
                          val s1 = (binding.secondHalfInput as PasteActionEditText).text.toString()
                          // The retry button is hidden on every click, even when the code is still
                          // incomplete.
                          f.setRetryButtonVisible(false)
                          // Both halves must be exactly three characters. With "ABC" and "DEF",
                          // the error is cleared and the listener receives "ABCDEF". With "AB" and
                          // "DEF", nothing is submitted and any error stays shown.
                          if (s1.length == 3 && s.length == 3) {
                              f.setError(null)
                              f.onCodeProvidedListener?.invoke(s + s1)
                          }
                        }
            24 -> run { val f = t as MaterialDatePicker<*>
                          // Switches the picker between its two input modes: the served picker's
                          // header toggle does it on its click (confirm button enabled by the
                          // selection, toggle flipped, input mode 0 <-> 1, picker restarted).
                          f.requireView().findViewById<android.view.View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
                        }
            25 -> run { val f = t as LoadingButton
                          // Briefly disables the inner button to swallow repeated taps, then forwards the click.
                          val enableRunnable = f.enableRunnable
                          // Any pending re-enable is cancelled first. A second tap within the
                          // window therefore restarts the 500 ms delay instead of letting an
                          // earlier runnable re-enable the button early.
                          f.removeCallbacks(enableRunnable)
                          val binding = f.binding
                          (binding.button as MaterialButton).isEnabled = false
                          f.postDelayed(enableRunnable, 500L)
                          // The click is forwarded only after the disable and the delayed
                          // re-enable are both in place, so a tap arriving during this call
                          // already finds the button disabled.
                          binding.button.performClick()
                        }
            26 -> (t as FollowersFragment).navController.navigateUp()
            27 -> run { val f = t as SavedEventsFragment
                          // A SavedEventsDirections is built with no arguments and handed,
                          // together with the navController, to c_2.w.
                          c_2.w(f.navController, SavedEventsDirections())
                        }
            // Every kind not matched above, negatives included, reaches the else branch. It
            // navigates from the selfie bottom sheet to the profile through HashCombiner, so its
            // target must be a SelfieCreateProfileBottomSheetFragment or the cast throws.
            28 -> (t as ImageOverlayFragment).navController.navigateUp()
            else -> HashCombiner.navigate(
                R.id.action_selfieCreateProfileBottomSheetFragment_to_profile,
                (t as SelfieCreateProfileBottomSheetFragment).navController
            )
        }
    }
}
