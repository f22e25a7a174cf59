/*
 * OkHttp's task runner (okhttp3.internal.concurrent) under the names app/util3/ListUtils.kt
 * (logFormatted) imports: Task and TaskRunner (its logger) are OkHttp's own; TaskQueue stands in
 * for OkHttp's queue, whose name is internal to OkHttp.
 */
package concurrent

typealias Task = okhttp3.internal.concurrent.Task

typealias TaskRunner = okhttp3.internal.concurrent.TaskRunner

/** A named task queue (OkHttp's TaskQueue keeps its name module-internal). */
class TaskQueue(
    val name: String,
)
