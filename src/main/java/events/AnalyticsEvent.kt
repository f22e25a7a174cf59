package events

/**
 * A choice the selfie camera hands around by identity (the lens options): [value] is the camera
 * selector it stands for.
 */
open class AnalyticsEvent(@JvmField val value: Any)
