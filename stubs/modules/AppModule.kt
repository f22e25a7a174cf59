/*
 * Short name under which the app's dependency component holds Hilt's ApplicationContextModule
 * (dagger.hilt.android.internal.modules): the application context the component is built for.
 */
package modules

import android.content.Context

class AppModule(@JvmField val context: Context)
