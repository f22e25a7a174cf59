/*
 * Packs many small zero-argument callbacks into one Function0 class: caseIndex picks the body, and
 * receiver and argument are cast to whatever that case needs. The cases cover regex matching,
 * forwarding values to listeners, map camera moves, coroutine launches, serial descriptor
 * building, view binding inflation and URL path extraction. Nothing is kept between calls, so each
 * invocation works only from the two captured values and the objects they reference.
 */
package app.text

import app.coroutine.CoroutineScopes
import app.coroutine.DetachedScope

import tracking.TrackingMapLoadMoreAction
import tracking.RouteCameraController
import tracking.ActionClickListener
import tracking.RaceFetchCoroutine
import tracking.TrackingMapViewModel

import androidx.lifecycle.MutableLiveData

import serial.ChatRepository
import serial.EnumEntriesDescriptor
import serial.EnumValuesSerializer

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.viewModelScope

import bindings.ViewLookup

import camera.MapUtilsCamera

import choices.Choice

import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import content.BodyContent

import creation.CreationSource

import app.serial.TypeDescriptor
import descriptor.TypeKind

import dialogs.DismissHandle

import http.ParsedUrl

import io.ktor.utils.io.H_2
import io.ktor.utils.io.m_2

import java.time.ZonedDateTime

import json.AlternativeNames
import json.JsonFormat

import jsoncore.JsonNamingChecks

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.serialization.json.internal.JsonException

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode

import participants.ParticipantCallbacks

import registry.Registrations

import transfer.BodyWriteTask

import app.databinding.ProgressItemBinding

import app.display.SwitchNotification
import app.display.ParticipantPosition

/**
 * The types of receiver and argument must match the case chosen by caseIndex, or the casts throw
 * ClassCastException. Any index outside 0 to 21 falls through to the final else branch.
 */
class CapturedLambda(val caseIndex: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {

     /**
      * Cases that only cause side effects return Unit, while the others return the value they
      * build.
      */
     override operator fun invoke(): Any? {
         when (caseIndex) {
            0 -> { 
                // Returns whatever PatternWrapper.find yields for the argument text, unchanged.
                return (receiver as PatternWrapper).find(argument as CharSequence) 
            }
            1 -> { 
                (receiver as MutableList<Profile>).add(argument as Profile)
                return Unit 
            }
            2 -> { 
                (receiver as ((Long) -> Unit)?)?.invoke((argument as ParticipantPosition).participantId)
                return Unit 
            }
            3 -> { 
                (argument as MutableLiveData<Long>).setValue((receiver as ParticipantPosition).participantId)
                return Unit 
            }
            4 -> { 
                (receiver as (MapType) -> Unit)?.invoke(argument as MapType)
                return Unit 
            }
            5 -> { 
                (receiver as (MapFeatures) -> Unit)?.invoke(argument as MapFeatures)
                return Unit 
            }
            6 -> { 
                (receiver as (MapViewMode) -> Unit)?.invoke(argument as MapViewMode)
                return Unit 
            }
            7 -> { 
                val routeCameraController = receiver as RouteCameraController
                val latLng = argument as LatLng
                // Once the controller is released, the camera is left alone; otherwise it animates
                // to the point at zoom 15 and passes a TrackingMapLoadMoreAction bound to this
                // controller.
                if (!routeCameraController.released) {
                    (routeCameraController.cameraAnimator as MapUtilsCamera).animateCamera(latLng, null, 15f, null, TrackingMapLoadMoreAction(routeCameraController, 1))
                }
                return Unit 
            }
            8 -> { 
                (receiver as (Participant) -> Unit)?.invoke(argument as Participant)
                return Unit 
            }
            9 -> { 
                val trackingMapViewModel = receiver as TrackingMapViewModel
                // A null id throws NullPointerException here, before any coroutine is launched.
                val longValue: Long = (argument as Long?)!!
                // The fetch runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                CoroutineScopes.launch(trackingMapViewModel.viewModelScope, null, null, RaceFetchCoroutine(trackingMapViewModel, longValue, null), 3)
                return Unit 
            }
            10 -> { 
                (receiver as (ZonedDateTime) -> Unit)?.invoke(argument as ZonedDateTime)
                return Unit 
            }
            11 -> { 
                return Registrations.register(Pair(receiver as CreationSource, argument as KClass<*>))
            }
            12 -> { 
                (receiver as (Choice) -> Unit).invoke(argument as Choice)
                return Unit 
            }
            13 -> { 
                val values = (receiver as EnumValuesSerializer).values
                // The descriptor is sized to the number of enum values, and each name is added in
                // the order of the values array.
                val chatRepository: ChatRepository = EnumEntriesDescriptor(argument as String, values.size)
                for (type in values) {
                    chatRepository.addElement(type.name, false)
                }
                return chatRepository 
            }
            14 -> { 
                val descriptor = receiver as TypeDescriptor
                val json = argument as JsonFormat
                val hashMap = LinkedHashMap<String, Int>()
                json.configuration
                JsonNamingChecks.check(descriptor, json)
                // Builds a map from each alternative name to its element index; for example, if
                // elements 0 and 1 both list "id", element 1 throws naming element 0.
                for (index in 0 until descriptor.elementsCount) {
                    val arrayList = ArrayList<AlternativeNames>()
                    for (annotation in descriptor.getElementAnnotations(index) as Iterable<Any?>) {
                        if (annotation is AlternativeNames) {
                            arrayList.add(annotation)
                        }
                    }
                    // singleOrNull yields null when an element has no AlternativeNames annotation
                    // or has more than one, so such elements contribute no names.
                    for (name in arrayList.singleOrNull()?.names() ?: emptyArray<String>()) {
                        val kindLabel = if (descriptor.kind == TypeKind.ENUM) "enum value" else "property"
                        if (hashMap.containsKey(name)) {
                            throw JsonException("The suggested name '$name' for $kindLabel ${descriptor.getElementName(index)} is already one of the names for $kindLabel ${descriptor.getElementName(hashMap.getValue(name))} in $descriptor")
                        }
                        hashMap[name] = index
                    }
                }
                // The shared empty map is returned instead of an empty LinkedHashMap.
                return if (hashMap.isEmpty()) emptyMap<String, Int>() else hashMap 
            }
            15 -> { 
                val list = receiver as MutableList<Any>
                val eventSettings: EventSettings? = argument as EventSettings?
                list.add(SwitchNotification("live_tracking", eventSettings != null && eventSettings.liveTrackingEnabled, SettingsSwitchAction.LIVE_TRACKING_UPDATES))
                return Unit 
            }
            16 -> { 
                return H_2.q(DetachedScope, receiver as CoroutineContext, BodyWriteTask(argument as BodyContent, null), 2).b as m_2
            }
            17 -> { 
                val button = argument as EventProfileStateButton
                // Inflating with the button as root attaches the layout's children to it, and the
                // lookups below search inside it.
                LayoutInflater.from(receiver as Context).inflate(R.layout.button_profile_state, button)
                val id: Int
                // The views are checked in a fixed order: background, then image, then progress.
                // The first one missing determines the id named in the exception.
                val imageView = ViewLookup.findChildViewById(R.id.background, button) as ImageView?
                if (imageView != null) {
                    val imageView2 = ViewLookup.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.image, button) as ImageView?
                    if (imageView2 != null) {
                        val progressBar = ViewLookup.findChildViewById(R.id.progress, button) as ProgressBar?
                        if (progressBar != null) {
                            return ProgressItemBinding(button, imageView, imageView2, progressBar)
                        }
                        id = R.id.progress
                    } else {
                        id = com.davemorrissey.labs.subscaleview.R.id.image
                    }
                } else {
                    id = R.id.background
                }
                throw NullPointerException("Missing required view with ID: ".plus(button.getResources().getResourceName(id) as Any))
            }
            18 -> { 
                (receiver as DismissHandle).dismiss()
                (argument as () -> Any?).invoke()
                return Unit 
            }
            19 -> { 
                val participantDetailBottomSheetFragment = receiver as ParticipantDetailBottomSheetFragment
                val participant = argument as Participant
                val profileStateButton = participantDetailBottomSheetFragment.binding.profileStateButton
                profileStateButton.setProfileState(participant)
                // The button's click handler captures this fragment and participant, so it is
                // rebuilt each time a participant arrives.
                profileStateButton.setOnClickListener(ActionClickListener(20, participantDetailBottomSheetFragment, participant))
                // Clearing the loading flag comes last, after the button already shows the new
                // state.
                participantDetailBottomSheetFragment.viewModel.profileLoading.setValue(false)
                return Unit 
            }
            20 -> { 
                val arrayList = receiver as ArrayList<Any?>
                val parsedUrl = argument as ParsedUrl
                val str = parsedUrl.urlString
                // With an empty list, no path is extracted at all.
                if (arrayList.isEmpty()) {
                    return ""
                }
                // The path starts at the first '/' after "<scheme>://"
                val indexOf = str.indexOf('/', parsedUrl.scheme.name.length + 3)
                if (indexOf == -1) {
                    return ""
                }
                // Without a query or fragment, the rest of the string is the path; otherwise it
                // ends before the first '?' or '#'.
                val indexOf2 = str.indexOfAny(charArrayOf('?', '#'), indexOf, false)
                if (indexOf2 == -1) {
                    return str.substring(indexOf)
                }
                return str.substring(indexOf, indexOf2)
            }
            21 -> { 
                (receiver as (ListShortcut) -> Unit)?.invoke(argument as ListShortcut)
                return Unit 
            }
            else -> { 
                (receiver as ParticipantCallbacks).onParticipantSelected.invoke(argument as Participant)
                return Unit 
            }
        }
     }
}
