/*
 * Fetches the current event's QR code response from the profile API.
 */
package app.sync

import app.config.Config
import nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse

private suspend fun ProfileRepository.serverTimeCoroutine(): EventProfileQrCodeResponse {
    return profileApi.getEventQrCode(Config.eventId())
}
