/*
 * Sends the scanned QR's id and pin to updatePincode and passes any returned participant to
 * scannedProfile.
 */
package scanqr

import app.api.dataOrNull
import nu.veldezo.event_core.data.model.ProfileQr

internal suspend fun ScanQrViewModel.lookupProfile(profileQr: ProfileQr) {
    startLoading()
    participantsRepository.updatePincode(profileQr.id, profileQr.pin)
        .dataOrNull()
        ?.let { scannedProfile.k(it) }
    finishLoading()
}
