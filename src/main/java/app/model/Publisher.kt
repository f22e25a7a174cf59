package app.model

/** The publisher of a show (table publisher). */
data class Publisher(val id: Long, val uuid: String?, val name: String?, val privacyUrl: String?)
