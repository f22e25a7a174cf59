/* Stand-in for the social SDK's crash/error/ANR report switch (the SDK is not served): told whether its feature is on; nothing is reported. */
package reports

import platform.FeatureCallback

class ReportCallback(@JvmField val kind: Int) : FeatureCallback {
    override fun onCompleted(b: Boolean) {}
}
