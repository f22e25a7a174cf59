package tracking

/**
 * The parameters of an analytics event, sent with it as key/value pairs; a null value is left out
 * when the event is sent.
 */
open class AnalyticsEvent(val params: Map<String, String?>)
