package app.sync

import app.config.Config

private suspend fun ProfileRepository.serverTimeCoroutine(): ProfileQrCode {
    // The QR code is always requested for the configured event id.
    return profileApi.getEventQrCode(Config.eventId())
}
