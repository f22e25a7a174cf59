package app.sync

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsProperties
import app.analytics.FirebaseEventLogger
import app.api.ProfileApi
import app.api.safeApiCall
import dao.ParticipantDao
import dao.ProfileDao
import dao.SettingsDao
import app.prefs.AppPreferences
import app.result.ApiResponse
import com.google.android.gms.internal.measurement.U1_2
import app.config.Config
import com.google.android.gms.measurement.internal.LoggedEvent
import nu.veldezo.event_core.data.model.Profile

/**
 * Repository for the participant profile.
 *
 * Reads the profile from the local database and talks to the profile API.
 */
class ProfileRepository(
    val profileApi: ProfileApi,
    val profileDao: ProfileDao,
    val participantDao: ParticipantDao,
    val settingsDao: SettingsDao,
    private val analytics: FirebaseEventLogger,
) {

    fun getProfileLiveData(): LiveData<Profile?> = profileDao.getProfileLiveData()

    suspend fun getProfile(): Profile? = profileDao.getProfile()

    /**
     * Requests the profile from the remote. On a 403 the local profile is cleared
     * and a profile is requested again with the stored unique identifier.
     */
    suspend fun refreshProfile(): ApiResponse<Profile> {
        // Any error other than 403, and any success, is returned unchanged; only a 403 triggers
        // the reset below.
        val response = safeApiCall { profileApi.getOwnProfile() }
        if (response.error?.code != 403) {
            return response
        }

        // The local profile is cleared before the new one is requested, so an observer of the
        // profile LiveData sees no profile until the result is saved.
        clearProfiles()

        // The stored identifier may be null, in which case the map holds a null value for
        // "unique_identifier".
        val body = mutableMapOf(
            "unique_identifier" to U1_2.shouldBackupPreferences.getString("unique_identifier", null)
        )
        @Suppress("UNCHECKED_CAST")
        return safeApiCall { profileApi.createProfile(body as Map<String, Any>) }
    }

    /**
     * Stores the profile locally and, if requested, its participant as well.
     */
    suspend fun saveProfile(profile: Profile, shouldSaveParticipant: Boolean = true) {
        // Any subscription with a non-null active flag, true or false, clears the stored unique
        // identifier.
        if (profile.subscription?.active != null) {
            AppPreferences.setUniqueIdentifier(null)
        }

        profileDao.insertProfile(profile)

        if (shouldSaveParticipant) {
            // A profile without a participant stops here; the profile itself has already been
            // inserted.
            participantDao.save(profile.participant ?: return)
        }
    }

    suspend fun clearProfiles() = profileDao.deleteAll()

    /**
     * Update the newsletter setting on the remote.
     */
    suspend fun updateNewsletter(allow: Boolean): ApiResponse<Profile> {
        // Only the newsletter key is sent, nested under "event_settings"; other event settings are
        // left out of this update.
        val updatedSettings = mutableMapOf("event_settings" to mutableMapOf("newsletter" to allow))

        // Opting in also subscribes to the newsletter and is tracked
        if (allow) {
            // The subscribe call runs outside safeApiCall, so its failure propagates and skips
            // both tracking and the settings update.
            profileApi.subscribeNewsletter(mapOf("newsletter" to true))
            analytics.track(LoggedEvent("event_newsletter", AnalyticsProperties(null, 3)))
        }

        return saveSettings(updatedSettings)
    }

    /**
     * Update event-specific settings on the remote.
     */
    suspend fun updateEventSettings(allowUpdates: Boolean, allowLiveTracking: Boolean): ApiResponse<Profile> =
        saveSettings(
            mutableMapOf(
                "event_settings" to mutableMapOf(
                    "general_updates" to allowUpdates,
                    "live_tracking_updates" to allowLiveTracking
                )
            )
        )

    suspend fun saveSettings(settings: Map<String, Any>): ApiResponse<Profile> =
        safeApiCall { profileApi.updateProfile(settings, Config.eventId()) }

    fun observeProfile(): LiveData<Profile?> = getProfileLiveData()

    /** Lets the server know the app signed in: loads the profile (see [refreshProfile]) and stores it. */
    suspend fun login(): ApiResponse<Profile> =
        refreshProfile().also { response -> response.data?.let { saveProfile(it) } }

    /**
     * Gives the server the stored unique identifier of this install (the anonymous profile is
     * created or found by it) and stores the profile it answers with.
     */
    suspend fun ensureUniqueIdentifier(): ApiResponse<Profile> {
        val body = mutableMapOf<String, Any>()
        U1_2.shouldBackupPreferences.getString("unique_identifier", null)?.let { body["unique_identifier"] = it }
        return safeApiCall { profileApi.createProfile(body) }.also { response -> response.data?.let { saveProfile(it) } }
    }

    /** A Plus subscription as a profile of another API version carries it. */
    private class ProfileSubscription(val active: Boolean?)

    /** The profile of this version of the API carries no subscription; nothing to read. */
    private val Profile.subscription: ProfileSubscription? get() = null
    /** The stored profile, after a refresh from the remote (stored when it succeeds) if asked. */
    suspend fun getProfile(refresh: Boolean): Profile? {
        if (refresh) refreshProfile().data?.let { saveProfile(it) }
        return getProfile()
    }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    fun profile(): LiveData<Profile?> = getProfileLiveData()
    // For the profile screen's view model (app/profile2: LoadProfileCoroutine, LoadEventsCoroutine)
    /** The signed-in profile's QR code for the current event. */
    suspend fun fetchEventProfileQrCode(): ApiResponse<nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse> =
        safeApiCall { profileApi.getEventQrCode(Config.eventId()) }

    /**
     * Fetches the signed-in user's profile and stores it; its data is the screen's refreshing flag
     * once the fetch is done (false).
     */
    suspend fun fetchUserData(): ApiResponse<Boolean> =
        safeApiCall { saveProfile(profileApi.getOwnProfile()); false }
}
