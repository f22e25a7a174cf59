/*
 * Stand-in for Firebase app start (FirebaseApp / FirebaseOptions under the names the app start
 * uses), which is not on the class path: initialize keeps the options of the default app, nothing
 * is contacted.
 */
package cloud

import android.content.Context

class CloudOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String?,
    val storageBucket: String?,
    val projectId: String?,
)

class CloudApp private constructor(val context: Context, val options: CloudOptions) {
    companion object {
        @Volatile
        private var default: CloudApp? = null

        /** Sets up the default app once; a later call returns the app already set up. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context, options: CloudOptions): CloudApp =
            default ?: CloudApp(context.applicationContext ?: context, options).also { default = it }

        @JvmStatic
        fun getInstance(): CloudApp =
            default ?: throw IllegalStateException("Default CloudApp is not initialized in this process.")
    }
}
