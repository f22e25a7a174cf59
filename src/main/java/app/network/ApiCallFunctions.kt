package app.network

import app.api.dataOrNull
import app.api.safeApiCall
import network.Resource

/** Runs one API call and wraps its outcome (app.api.safeApiCall). */
suspend fun <T> apiCall(block: suspend () -> T): Resource<T> = safeApiCall(block)

/** The value of a successful call or null; a failed call's error is surfaced (app.api.dataOrNull). */
fun <T> unwrap(resource: Resource<T>): T? = resource.dataOrNull()

/** The same as [unwrap], under the name the article and sponsor screens use. */
fun <T> handleResponse(resource: Resource<T>): T? = resource.dataOrNull()

/** The value of a finished call or null when it failed, for the coroutine bodies that wait on it ([unwrap]). */
fun <T> Resource<T>.await(): T? = dataOrNull()
