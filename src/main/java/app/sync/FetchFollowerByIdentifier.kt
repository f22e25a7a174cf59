/*
 * Requests one followers page from the follower API using the stored identifier string.
 */
package app.sync

class FetchFollowerByIdentifier(
    private val repository: FollowerRepository,
    private val identifier: String,
) {
    suspend operator fun invoke() = repository.followerApi.getFollowersPage(identifier)
}
