package app.network

import network.Resource

/** Runs one API call and wraps its outcome (app.api.safeApiCall, under the package the weather repository imports). */
suspend fun <T> safeApiCall(block: suspend () -> T): Resource<T> = app.api.safeApiCall(block)
