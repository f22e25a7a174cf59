/*
 * Connects callback-style calls to a suspended coroutine by resuming the continuation with a
 * value, an exception or a cancellation. Responses are unwrapped according to mode, and task
 * completion is mapped from the ResultWrapper.
 */
package app.retrofit

import app.api.Call
import app.api.Invocation
import app.api.Response
import app.api.RetrofitCallback
import app.coroutine.CancellableContinuation
import app.task.ResponseCallback
import app.task.ResultWrapper
import retrofit2.HttpException
import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// mode 1 requires a body, mode 2 allows a null body, any other mode resumes with the whole response
class CallbackAdapter(val continuation: CancellableContinuation<Any?>, val mode: Int) : ResponseCallback, RetrofitCallback {
	/**
	 * All three branches do the same thing, so every failure reaches the coroutine as the thrown
	 * exception.
	 */
	override fun onFailure(call: Call, t: Throwable) {
		when (mode) {
			1 -> continuation.resumeWithException(t)
			2 -> continuation.resumeWithException(t)
			else -> continuation.resumeWithException(t)
		}
	}

	override fun onResponse(call: Call, response: Response) {
		when (mode) {
			1 -> {
				// A non-successful status becomes an HttpException before the body is looked at.
				if (!response.isSuccessful) {
					continuation.resumeWithException(HttpException(response))
					return
				}

				val body = response.body
				if (body != null) {
					continuation.resume(body)
					return
				}

				// The Invocation tag names the service and method for the message; for example,
				// service Api and method getUser give "Response from Api.getUser was null…". The
				// !! throws if the tag is absent.
				val invocation = Invocation::class.java.cast(call.request().tags[Invocation::class.java])!!

				continuation.resumeWithException(
					KotlinNullPointerException(
						"Response from " + invocation.service.name + '.' + invocation.method.name + " was " +
								"null but response body type was declared as non-null"
					)
				)
			}

			// Unlike mode 1, a successful response with a null body resumes with null.
			2 -> if (response.isSuccessful) {
				continuation.resume(response.body)
				return
			} else {
				continuation.resumeWithException(HttpException(response))
				return
			}

			else -> continuation.resume(response)
		}
	}

	override fun onComplete(task: ResultWrapper) {
		val exception = task.getException()

		if (exception == null) {
			// A task with no exception that was canceled cancels the coroutine instead of resuming
			// it with null.
			if (task.isCanceled) continuation.cancel(null)
			else continuation.resume(task.getValue())
		} else continuation.resumeWithException(exception)
	}
}
