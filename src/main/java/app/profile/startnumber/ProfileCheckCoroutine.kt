package app.profile.startnumber

import app.result.dataOrNull

/**
 * Updates the event settings between the two steps of [owner] and calls
 * [onProfileFound] when the result holds a profile.
 */
suspend fun ProfileCheckCoroutine(
    owner: ProfileCheckUseCase,
    forceRefresh: Boolean,
    allowCache: Boolean,
    onProfileFound: NotificationsCallback,
) {
    // onRequestFinished runs only when no exception is thrown, so a failing update leaves the
    // request started.
    owner.onRequestStarted()

    val settings = owner.profileRepository.updateEventSettings(forceRefresh, allowCache)
    // Any result that holds no data, or data of another type, yields null here and skips
    // onProfileFound.
    val profile = dataOrNull(settings)
    if (profile != null) {
        onProfileFound.invoke()
    }

    owner.onRequestFinished()
}

/** The check as the coroutine block the notifications step's "next" (app.timeline.ActionClickListener kind 12) launches. */
fun ProfileCheckCoroutine(
    owner: ProfileCheckUseCase,
    forceRefresh: Boolean,
    allowCache: Boolean,
    onProfileFound: NotificationsCallback,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    ProfileCheckCoroutine(owner, forceRefresh, allowCache, onProfileFound)
}
