package app.result

import app.api.safeApiCall
import app.sync.ContactInfoSyncLambda
import network.Resource
import nu.veldezo.event_core.data.model.ContactInfo

/** Runs the contact sync as an API call: its outcome as a result, a failure caught in it. */
suspend fun runForResult(call: ContactInfoSyncLambda): Resource<ContactInfo> = safeApiCall { call() }

/** Handles the outcome of a call run for its side effects: a failure is logged, nothing else. */
fun <T> Resource<T>.handleResult() {
    logError(this)
}
