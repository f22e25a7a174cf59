package api

import app.api.dataOrNull
import app.api.safeApiCall
import app.sync.ClearCacheCoroutine
import app.sync.NextPageSyncCoroutine
import app.sync.PagedCollectionSyncCoroutine
import network.Resource

/** Runs the notifications' first-page sync as one API call (app.api.safeApiCall). */
suspend fun request(sync: PagedCollectionSyncCoroutine): Resource<Any> = safeApiCall { sync.invokeSuspend() }

/** Runs the notifications' next-page sync as one API call. */
suspend fun request(sync: NextPageSyncCoroutine): Resource<Any> = safeApiCall { sync.invokeSuspend() }

/** Runs the "mark all read" call as one API call. */
suspend fun request(sync: ClearCacheCoroutine): Resource<Unit> = safeApiCall { sync.invokeSuspend() }

/** The value of a successful call or null; a failed call's error is surfaced (app.api.dataOrNull). */
fun <T> unwrap(resource: Resource<T>): T? = resource.dataOrNull()
