/* Stand-in for the social SDK's feature manager (the SDK is not served): the features its setup checks. */
package com.facebook.internal

object FeatureManager {
    enum class Feature { CrashReport, ErrorReport, AnrReport }
}
