package app.network

import app.api.dataOrNull
import network.Resource

/** The API call helpers in the object form some view-model coroutines call (app.api's functions). */
object ApiCalls {
    /** The value of a successful call or null; a failed call's error is surfaced (app.api.dataOrNull). */
    @JvmStatic
    fun <T> dataOrNull(resource: Resource<T>): T? = resource.dataOrNull()

    /** The same as [dataOrNull], under the name the tracking loads use. */
    @JvmStatic
    fun <T> handleResponse(resource: Resource<T>): T? = resource.dataOrNull()
}
