package app.model

import java.util.Date

/** A photo filter a show offers in its chat, active between its dates (table photo_filter). */
data class PhotoFilter(
    val photoFilterId: Long,
    val showId: Long,
    val name: String?,
    val chatId: Long,
    val active: Boolean,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val id: Long = 0,
)
