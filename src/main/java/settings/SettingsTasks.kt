package settings

import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Profile

/**
 * The settings switches' saves as MultiActionFunction (kind 13) launches them through
 * Builders.launch: each is the coroutine body (scope, continuation) that sends the switch's new
 * value to the profile and stores the profile the server answers with.
 */
abstract class SettingsTask(
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    abstract suspend fun run(): Any?

    /** The event settings of the profile as shown now (null before it loads). */
    protected fun currentSettings() = (viewModel.profileLiveData.d() as Profile?)?.eventSettings

    protected suspend fun store(profile: Profile?) {
        if (profile != null) viewModel.profileRepository.saveProfile(profile)
    }
}

class UpdateNewsletterTask(viewModel: SettingsViewModel, @JvmField val value: Boolean, completion: Continuation<*>?) :
    SettingsTask(viewModel, completion) {
    override suspend fun run(): Any? {
        store(viewModel.profileRepository.updateNewsletter(value).data)
        return Unit
    }
}

/** Sends general updates = [value], keeping live-tracking updates as they are. */
class UpdateGeneralUpdatesTask(viewModel: SettingsViewModel, @JvmField val value: Boolean, completion: Continuation<*>?) :
    SettingsTask(viewModel, completion) {
    override suspend fun run(): Any? {
        val liveTracking = currentSettings()?.live_tracking_updates ?: false
        store(viewModel.profileRepository.updateEventSettings(value, liveTracking).data)
        return Unit
    }
}

/** Sends live-tracking updates = [value], keeping general updates as they are. */
class UpdateLiveTrackingUpdatesTask(viewModel: SettingsViewModel, @JvmField val value: Boolean, completion: Continuation<*>?) :
    SettingsTask(viewModel, completion) {
    override suspend fun run(): Any? {
        val general = currentSettings()?.general_updates ?: false
        store(viewModel.profileRepository.updateEventSettings(general, value).data)
        return Unit
    }
}

/** Turns the private account off (turning it on goes through the pin-code screen). */
class DisablePrivateAccountTask(viewModel: SettingsViewModel, completion: Continuation<*>?) :
    SettingsTask(viewModel, completion) {
    override suspend fun run(): Any? {
        store(viewModel.profileRepository.saveSettings(mapOf("is_private" to false)).data)
        return Unit
    }
}
