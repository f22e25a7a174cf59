/*
 * Stand-ins for the social SDK's core (the SDK is not served): SdkCore = its application id,
 * executor and the feature flags its setup sets; SdkSettings.isEnabled() = whether automatic
 * reporting is on (off: the stand-in SDK is never initialised).
 */
package sdk

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object SdkCore {
    @JvmField var firstFeatureFlag: Boolean = false
    @JvmField var secondFeatureFlag: Boolean = false
    @JvmField var thirdFeatureFlag: Boolean = false
    @JvmField var applicationId: String = ""

    private val sharedExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic fun getExecutor(): Executor = sharedExecutor

    @JvmStatic fun getApplicationId(): String = applicationId
}

object SdkSettings {
    @JvmStatic fun isEnabled(): Boolean = false
}
