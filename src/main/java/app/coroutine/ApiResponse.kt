package app.coroutine

import app.api.safeApiCall
import network.Resource

/** Runs one API call as a result (app.api's safeApiCall), under the name the repositories build it by. */
suspend fun <T> ApiResponse(block: suspend () -> T): Resource<T> = safeApiCall(block)
