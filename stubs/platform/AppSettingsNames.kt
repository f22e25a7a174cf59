/*
 * Stand-ins for the social SDK's app settings and feature checks (the SDK is not served):
 * AppSettingsManager answers no settings (none are fetched) and calls its loaded callbacks when
 * asked to load; FeatureChecker answers every feature as off; FeatureCallback is told whether a
 * feature is on; JsonUtils.toHashSet reads a JSON array of strings.
 */
package platform

import com.facebook.internal.FeatureManager
import org.json.JSONArray
import org.json.JSONObject

interface FeatureCallback {
    fun onCompleted(b: Boolean)
}

object FeatureChecker {
    @JvmStatic
    fun checkFeature(feature: FeatureManager.Feature, callback: FeatureCallback) = callback.onCompleted(false)
}

object AppSettingsManager {
    /** The settings of an app as the integrity managers read them. */
    class AppSettings(
        @JvmField val eventFilterConfig: JSONArray?,
        @JvmField val parameterFilterConfig: JSONArray?,
        @JvmField val protectionConfig: JSONObject?,
    )

    @JvmField val callbacks: MutableList<Runnable> = ArrayList()

    @JvmStatic
    fun loadSettingsAsync() {
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it.run() }
    }

    @JvmStatic
    fun querySettings(applicationId: String, forceRequest: Boolean): AppSettings? = null
}

object JsonUtils {
    @JvmStatic
    fun toHashSet(array: JSONArray?): HashSet<String>? {
        if (array == null) return null
        val set = HashSet<String>()
        for (i in 0 until array.length()) set.add(array.getString(i))
        return set
    }
}
