/*
 * Uploads the request's selfies to the current event, caching nothing.
 */
package app.sync

class SelfieSyncLambda(private val selfieRepository: SelfieRepository, private val request: SelfieUploadRequest) {
    suspend operator fun invoke() {
        selfieRepository.selfieApi.uploadSelfies(request.selfies, eventId())
    }
}
