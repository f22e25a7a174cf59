package api

import network.Resource

/**
 * The value of a successful call or null, a failed call's error surfaced as network.handleResponse
 * does: the extension form the tracking map's and the timetable's loads call on a repository's
 * answer.
 */
fun <T> Resource<T>.handleResponse(): T? = network.handleResponse(this)
