package api

import app.api.dataOrNull as apiDataOrNull
import network.Resource

/** The value of a successful call or null; a failed call's error is surfaced (app.api.dataOrNull). */
fun <T> Resource<T>.dataOrNull(): T? = apiDataOrNull()
