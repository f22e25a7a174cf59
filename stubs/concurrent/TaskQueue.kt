/*
 * A stand-in for OkHttp's task queue (okhttp3.internal.concurrent.TaskQueue) as app/util3/ListUtils.kt
 * (logFormatted) reads it: OkHttp keeps the queue's name module-internal.
 */
package concurrent

/** A named task queue (OkHttp's TaskQueue keeps its name module-internal). */
class TaskQueue(
    val name: String,
)
