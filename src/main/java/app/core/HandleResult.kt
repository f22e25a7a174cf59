package app.core

import app.result.handleResult
import network.Resource

/** Handles the outcome of a call made for its side effects (the replay's passing refresh): a failure is logged. */
fun <T> handleResult(result: Resource<T>) = result.handleResult()
