package analytics

/** The parameters of an analytics event that is sent with none. */
object NoProperties
