/*
 * Asks the follower API to delete followers between the constructor's start and end times.
 */
package app.sync

class FollowerRangeSync(
    private val repository: FollowerRepository,
    private val startTime: Long,
    private val endTime: Long,
) {
    suspend operator fun invoke() {
        repository.followerApi.deleteFollower(startTime, endTime)
    }
}
