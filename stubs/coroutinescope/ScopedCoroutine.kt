/*
 * Stand-in for the coroutines library's internal scope coroutine (the job of a coroutineScope { }
 * block), which a flow's emission check looks through to find the collecting job.
 */
package coroutinescope

interface ScopedCoroutine<T> : kotlinx.coroutines.Job
