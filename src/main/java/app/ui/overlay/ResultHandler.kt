/*
 * Routes one callback entry point to many small UI, data and coroutine actions, picking the action
 * from the numeric id given at construction. Each branch casts handler to the type it expects and
 * value to the argument it expects, so an id paired with a handler or argument of another type
 * throws ClassCastException. Most branches return Unit, but several hand back a result: a lookup
 * from a data source, a Boolean age check, a type-argument string, or a participant load. Any id
 * outside the listed ones falls into the sponsor-click branch.
 */
package app.ui.overlay

import account.AccountScreen
import account.BirthDateForm
import account.Customization
import analytics.EventProperties
import android.content.Intent
import android.net.Uri
import android.view.View
import cache.JournalCache
import callbacks.Callback
import com.bugsnag.android.Bugsnag
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import coroutines.CompletableHandle
import coroutines.CoroutineHelpers
import coroutines.DisposableHandle
import coroutines.HandleSupport
import coroutines.RequestHandle
import details.DetailsViewModel
import diff.DiffCalculator
import encoding.UrlEncoding
import graphics.RecordScope
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.internal.H_2
import kotlin.reflect.KVariance
import lists.ItemListAdapter
import logging.EngineLogging
import messages.MessageBar
import modal.SuccessModalLauncher
import models.ListEntry
import androidx.navigation.NavController
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import profile.ProfileLinkObserver
import reflection.TypeArgument
import repository.EventDataSource
import search.EntryAdapter
import search.ParticipantAdapter
import search.SearchViewModel
import search.SelectionJob
import search.SelectionViewModel
import settings.SettingsDiffCallback
import share.ShareIntentBuilder
import sponsors.ClickableListAdapter
import sponsors.ItemClickHandler
import sponsors.SponsorClickHandler
import streams.StreamHandle
import updates.AdapterUpdateCallback

/**
 * Each instance keeps one id and one handler for its whole life, so the same handler object is
 * used on every invoke.
 */
class ResultHandler(val id: Int, val handler : Any?): Callback {

    /**
     * What value holds depends on id, from a list position or database id to a Throwable, a byte
     * or a role.
     */
    override fun invoke(value: Any?): Any? {

        when (id) {
            28 -> {
                // The adapter's onClick must be an ItemClickHandler here, while the fallback
                // branch expects the same adapter type to carry a SponsorClickHandler.
                val adapter = handler as ClickableListAdapter
                val position = value as Int
                val listener = adapter.onClick as ItemClickHandler
                val item = adapter.getItem(position)
                listener.invoke(item)
                return Unit
            }

            27-> {

                val viewModel = handler as DetailsViewModel
                val selectedId = value as Long
                // The loader's result is returned to the caller as is instead of Unit.
                return viewModel.dataSource.loadById(selectedId)

            }

            26 -> {
                val activity = handler as ForgotPasswordActivity
                (value as Boolean)
                activity.successModal.value as SuccessModalLauncher
                val title: Int? = R.string.forgot_password_confirmation_title
                val description: Int? = R.string.forgot_password_confirmation_description
                val customization = activity.customization.value as Customization
                // The screen shows its confirmation through the success-modal activity, passing no
                // icon, two string resource ids, auto-close and the current customization.
                val intent = Intent(activity, SuccessModalActivity::class.java)
                intent.putExtra("icon", null as Serializable?)
                intent.putExtra("title", title as Serializable?)
                intent.putExtra("description", description as Serializable?)
                intent.putExtra("close_automatically", true)
                intent.putExtra("extra_customization", customization)
                activity.startActivity(intent)
                // Finishing right after starting the modal removes the forgot-password screen from
                // the back stack.
                activity.finish()
                return Unit

            }

            25 -> {
                val j = handler as SearchViewModel
                val text = value as String?
                // An empty query resets the search, a query is only sent from three characters on
                if (text.isNullOrEmpty()) {
                    j.search(null, false)
                } else if (text.length >= 3) {
                    // A one- or two-character query such as "ab" matches neither branch, so no
                    // search runs and earlier results stay.
                    j.search(text, false)
                }
                return Unit
            }


            24 -> {
                with(handler as ParticipantAdapter) {

                    val item = getItem(value as Int) as Participant
                    // A participant without an event produces no click callback at all.
                    item.event?.let { onEventClick.invoke(it) }

                    return Unit
                }

            }

            23 -> {
                val s = handler as EntryAdapter

                val n = value as Int

                // The listener receives the entry's value field, not the ListEntry itself.
                s.onEntryClick.invoke((s.getItem(n) as ListEntry).value)
                return Unit

            }

            22 -> {

                val activity = handler as SelectionViewModel

                val selectedId = value as Long?

                if (selectedId != null) {
                    // Only a non-null id starts the selection job; a null selection is ignored.
                    // The job runs in a scope obtained from the view model.
                    CoroutineHelpers.launch(
                        androidx.lifecycle.s0_2.l(activity),
                        null,
                        null,
                        SelectionJob(activity, selectedId, null),
                        3
                    )
                }

                return Unit

            }

            21 -> {
                val f = handler as JournalCache

                // The value is ignored; the callback only records that an I/O error happened.
                f.hasIoError = true

                return Unit

            }
            20 -> {
                val t = handler as ItemListAdapter

                val pos = value as Int

                val n = t.getItem(pos)
                t.onItemClick.invoke(n)

                return Unit
            }

            19 -> {

                val t = handler as EventDataSource

                val p = value as Event?

                return t.loadForEvent(p?.id ?: -1L)

            }

            18 -> {

                val fragment = handler as ShareResultFragment
                val it = value as Boolean

                (fragment.navController.value as NavController).navigateUp()
                return Unit

            }

            17 -> {

                val f = handler as ScreenSlideShareResultEventFragment

                val result = value as Uri

                val context = f.requireActivity()

                val builder = ShareIntentBuilder(context)
                // The image Uri becomes the shared stream, and the chooser is titled with the
                // general select-app string.
                builder.setStream(result)
                builder.chooserTitle = context.getText(R.string.general_select_app)
                (builder.intent as Intent).setType("image/*")
                val shareIntent = builder.createChooserIntent()
                // The read-grant flag lets the app chosen in the chooser open the Uri it receives.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                f.startActivity(shareIntent)


                return Unit

            }

            16 -> {
                val f = handler as SettingsUnitsFragment

                val it = value as List<Any>

                val adapter = f.adapter
                // The diff is calculated before items is cleared, while the adapter still holds
                // the old list to compare against.
                val diff = DiffCalculator.calculate(SettingsDiffCallback(adapter, it, 3))
                val items = adapter.items
                items.clear()
                items.addAll(it)
                // Changes are dispatched only after items holds the new list, so the adapter
                // reports updates that match its contents.
                diff.dispatchTo(AdapterUpdateCallback(8, adapter))

                return Unit
            }

            15 -> {
                val builder = handler as StringBuilder

                val b = value as Byte

                // Spaces become %20, bytes outside the allowed characters are percent-encoded
                when {
                    b.toInt() == 32 -> builder.append("%20")
                    // For example byte 32 is written as "%20"; any other byte in neither set goes
                    // through percentEncode, and the rest are appended as single characters.
                    b !in UrlEncoding.urlAlphabet && b !in UrlEncoding.safeSymbols -> builder.append(UrlEncoding.percentEncode(b))
                    else -> builder.append(b.toInt().toChar())
                }

                return Unit
            }

            14 -> {

                val node = handler as androidx.compose.ui.node.E_2

                // The RecordScope argument is only cast; its contents are not used.
                value as RecordScope

                node.b()

                return Unit

            }

            13 -> {
                val fragment = handler as SettingsFeaturesFragment

                val it = value as List<Any>

                val adapter = fragment.adapter
                val diff = DiffCalculator.calculate(SettingsDiffCallback(adapter, it, 2))
                val items = adapter.items
                items.clear()
                items.addAll(it)
                diff.dispatchTo(AdapterUpdateCallback(8, adapter))

                return Unit

            }

            12 -> {
                val f = handler as OnboardingRoleFragment

                val it = value as ProfileRole?

                when (it) {
                    ProfileRole.PARTICIPANT -> {
                        val toggle = f.binding.roles.participantToggle as RoleToggle
                        // Clearing all toggles before checking one leaves exactly one role
                        // checked.
                        f.clearRoleToggles()
                        toggle.isChecked = true

                    }

                    ProfileRole.SUPPORTER -> {
                        val toggle = f.binding.roles.supporterToggle as RoleToggle
                        f.clearRoleToggles()
                        toggle.isChecked = true

                    }

                    ProfileRole.VOLUNTEER -> {
                        val toggle = f.binding.roles.volunteerToggle as RoleToggle
                        f.clearRoleToggles()
                        toggle.isChecked = true

                    }

                    else -> {
                        // A null role leaves every toggle unchecked.
                        f.clearRoleToggles()
                    }
                }

                val btnNext = f.binding.nextButton

                // Next can be pressed only once a role is chosen.
                btnNext.isEnabled = it != null


                if (it != null) {

                    val analytics = f.viewModel.analytics

                    // Each role maps to a fixed analytics event name; the VOLUNTEER role logs the
                    // name ending in organizer.
                    val eventType: String = when (it) {

                        ProfileRole.PARTICIPANT -> {
                            "role_selection_click_role_participant"
                        }

                        ProfileRole.SUPPORTER -> {
                            "role_selection_click_role_supporter"
                        }

                        ProfileRole.VOLUNTEER -> {
                            "role_selection_click_role_organizer"
                        }

                    }

                    // Analytics is logged only for a non-null role, so clearing the selection
                    // records nothing.
                    analytics.client.log(AnalyticsEvent(eventType, EventProperties(null as Long?, 3)))

                }

                return Unit

            }

            11 -> {

                val input = value as String

                val birthDate = com.google.common.util.concurrent.b_2.z(input)

                // The cast only checks the handler's type; the form is not used otherwise.
                handler as BirthDateForm

                // True when the date lies less than 13 years in the past
                val isUnder13 = birthDate?.let {
                    // The cutoff is the current moment minus 13 years in epoch milliseconds. A
                    // birth date 12 years ago has a larger time value than the cutoff and yields
                    // true; one 14 years ago yields false.
                    val minimumAgeDate = Calendar.getInstance().apply {
                        add(Calendar.YEAR, -13)
                    }.time.time

                    it.time > minimumAgeDate
                } ?: false

                return  isUnder13
            }
            10 -> {
                val fragment = handler as AccountScreen

                val errorMessage = (value as NetworkError).describe(fragment)
                // When describe returns null for the error, no message bar is shown.
                errorMessage?.let { message ->
                    with(fragment.messageBar.value as MessageBar)
                    {
                        setMessage(message)
                        show()
                    }
                }

                return Unit
            }

            9 -> {
                val k = handler as HandleSupport

                // Cancels with a null cause.
                k.cancel(null)

                return Unit
            }

            8 -> {
                val m = handler as DisposableHandle

                // This branch has no return of its own and reaches the final return Unit.
                m.dispose()
            }



            7 -> {

                val session = handler as RequestHandle
                val cause = value as Throwable?

                val logger = EngineLogging.logger
                 // A non-null cause means the engine job failed, so the request is cancelled with
                 // a cancellation exception that wraps it. A null cause means the engine finished
                 // normally, and the request is completed instead.
                 if (cause != null) {
                     logger.trace("Cancelling request because engine Job failed with error: $cause")
                     session.cancel(CoroutineHelpers.cancellationException("Engine failed", cause))
                } else {
                     logger.trace("Cancelling request because engine Job completed")
                    session.complete()
                }



                return Unit

            }

            6 -> {
                val call = handler as CompletableHandle
                call.complete()
                return Unit
            }

            5 -> {

                val t = handler as H_2
                val p = value as TypeArgument

                val variance = p.variance
                val typeParameter = p.type

                // A null variance stands for a star projection and prints as "*".
                if (variance == null) return "*"

                var type = when(typeParameter) {
                    is H_2 -> typeParameter.d(true) ?: typeParameter.toString()
                    else -> typeParameter.toString()
                }

                // With type text T, INVARIANT gives "T", IN gives "in T" and OUT gives "out T".
                when (variance) {

                    KVariance.INVARIANT -> {return type}
                    KVariance.IN -> {return "in $type"}
                    KVariance.OUT -> {return "out $type"}
                }

            }
            4 -> {

                val reader = handler as StreamHandle?

                reader?.close()



                return Unit


            }
            3 -> {
                val f = handler as SettingsAppearanceFragment

                val it = value as AppAppearance

                // The label comes from the appearance's own string resource.
                f.binding.appearanceValue.setText(it.getNameRes())

                return Unit
            }


            2 -> {


                val o = handler as ProfileLinkObserver

                val profile = value as Profile?

                val c = "linkedParticipant trigger ${profile?.linkedParticipant?.id}"
                // The breadcrumb reads "linkedParticipant trigger null" when there is no profile
                // or no linked participant.
                Bugsnag.leaveBreadcrumb(c)

                // Returns null without loading anything when no linked participant id exists.
                return profile?.linkedParticipant?.id?.let { o.participants.loadParticipant(it) }

            }


            1 -> {
                val f = handler as SelfieCreateProfileBottomSheetFragment
                val it = value as Profile?

                val stringRes =
                    if (it == null) R.string.general_create_profile else R.string.profile_setup_start_number_connect
                f.binding.submitButton.setText(stringRes)

                return Unit

            }

            0 -> {

                val f = handler as nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
                val event = value as Event?

                val type = (f.args.value as ImageOverlayArgs).type

                // The overlay type comes from the fragment arguments, and every field read from
                // event tolerates a null event.
                val binding = when (type) {
                    ImageOverlayType.TIMELINE -> {
                        f.binding.apply {
                            f.loadImage(event?.timelineImage)
                            // The timeline overlay hides the top title and fills title and text
                            // from the timeline fields.
                            topTitle.visibility = View.GONE
                            title.text = event?.timelineTitle
                            text.text = event?.timelineText
                        }
                    }

                    ImageOverlayType.TRACKING -> {
                        f.binding.apply {
                            f.loadImage(event?.trackingImage)
                            // Tracking shows the live-tracking top title and the tracking title
                            // and text.
                            topTitle.setText(R.string.screen_title_live_tracking)
                            topTitle.visibility = View.VISIBLE
                            title.text = event?.trackingTitle
                            text.text = event?.trackingText
                        }
                    }

                    ImageOverlayType.ROUTE -> {
                        f.binding.apply {
                            // The route overlay reuses the tracking image and hides both the title
                            // and the body text.
                            f.loadImage(event?.trackingImage)
                            topTitle.setText(R.string.screen_title_route)
                            topTitle.visibility = View.VISIBLE
                            title.visibility = View.GONE
                            text.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                // Any id without its own branch lands here and is treated as a sponsor click.
                val adapter = handler as ClickableListAdapter
                val sponsor = value as Sponsor
                (adapter.onClick as SponsorClickHandler).invoke(sponsor)
                return Unit
            }

        }

        // Reached only by branches without their own return, such as the dispose and image-overlay
        // ones.
        return Unit
    }

}
