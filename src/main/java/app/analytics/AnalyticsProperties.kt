package app.analytics

import tracking.AnalyticsEvent

/**
 * The parameters of an analytics event, by kind: the event's value ([value], when it has one)
 * under the parameter name of its [kind]; kind 3 is the newsletter opt-in, which has none.
 */
class AnalyticsProperties(val value: Any?, val kind: Int) : AnalyticsEvent(
    if (value == null) emptyMap() else mapOf((if (kind == 3) "newsletter" else "value") to value.toString())
)
