/*
 * Asks the follower API for followers of the id fixed at construction.
 */
package app.sync

class FetchFollowerById(
    private val repository: FollowerRepository,
    private val id: Long,
) {
    suspend operator fun invoke() = repository.followerApi.getFollowers(id)
}
