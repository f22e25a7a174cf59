/*
 * Syncs passings and then participants with delayMillis. It discards the first result and returns
 * the second one's data, or null.
 */
package app.passing

import app.api.dataOrNull

class StartupSyncCoroutine(
    private val source: PassingSubmitter,
    private val delayMillis: Long,
) {
    suspend operator fun invoke(): Any? {
        source.passingRepository.sync().dataOrNull()
        return source.participantsRepository.sync(delayMillis).dataOrNull()
    }
}
