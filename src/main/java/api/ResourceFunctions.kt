package api

import app.api.dataOrNull as apiDataOrNull
import network.Resource

/** The value of a successful call or null; a failed call's error is surfaced (app.api.dataOrNull). */
fun <T> Resource<T>.dataOrNull(): T? = apiDataOrNull()

/** The value of a successful call or null (the profile screen's loads read it under this name). */
fun <T> Resource<T>.resourceData(): T? = apiDataOrNull()
