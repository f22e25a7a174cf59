/* A task whose completion and value app/util3/ListUtils.kt's abstract isCompleted/resolveValue read (Play Services' Task stand-in). */
package tasks

typealias TrackedTask = com.google.android.gms.tasks.Task<*>
