/*
 * Uploads an image body for the location whose id uploadLocationImage passes in, and returns the
 * updated Location.
 */
package app.auth3

import okhttp3.RequestBody

class UpdateLocationCall(
    private val repository: AuthRepository,
    private val userId: Long,
    private val payload: RequestBody
) {
    suspend operator fun invoke() = repository.locationService.updateLocationImage(userId, payload)
}
