/* Stand-in name: androidx.core's ResourcesCompat.FontCallback (served) under the name app/ui/events/TaskRunnable.kt imports. */
package fonts

typealias FontRetrievalCallback = androidx.core.content.res.ResourcesCompat.FontCallback
