/*
 * Loads profile events; invoke is a plain function here, so callers write invoke() explicitly.
 */
package app.sync

class FetchFollowerList(
    private val repository: ProfileRepository,
) {
    suspend fun invoke() = repository.profileApi.getProfileEvents()
}
