package Ug

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * Reads the live passing a silent push carries as JSON; null when it does not parse.
 */
object LivePassingParser {

    fun parse(service: PushMessageService, body: String): LivePassing? =
        try {
            service.moshi.adapter(LivePassing::class.java).fromJson(body)
        } catch (e: Exception) {
            null
        }
}
