package app.dependencies

import android.content.Context

/**
 * What the app hands to its Koin container at start (registered as a root-scope singleton by
 * CallbackDispatcher kind 24): the application context the sign-in modules resolve.
 */
class AppDependencies(val context: Context)
