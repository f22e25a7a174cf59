package result

import app.network.SportIdResult

/** The data of a SportID result, or null when the call failed. */
fun <T> SportIdResult<T>.dataOrNull(): T? = data
