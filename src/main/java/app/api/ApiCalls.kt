package app.api

import app.util4.getDataOrNull
import app.util4.safeCallResource
import network.Resource

/**
 * Runs one API call and wraps its outcome, as app.util4's safeCallResource does (this is its
 * typed form).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> safeApiCall(block: suspend () -> T): Resource<T> = safeCallResource(block) as Resource<T>

/**
 * The value of a successful call, or null, as app.util4's getDataOrNull gives it (its typed form).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource<T>.dataOrNull(): T? = getDataOrNull(this) as T?

/** The value of a successful call or null, with its error surfaced as [dataOrNull] does. */
fun <T> Resource<T>.unwrap(): T? = dataOrNull()

/** [unwrap] in call form: `unwrap(safeApiCall { ... })`. */
@JvmName("unwrapResource")
fun <T> unwrap(resource: Resource<T>): T? = resource.dataOrNull()
