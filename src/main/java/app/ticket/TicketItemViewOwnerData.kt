/*
 * Holds a ticket owner's name, with optional initials and optional image.
 */
package app.ticket

import app.model.ImageMeta

data class TicketItemViewOwnerData(val displayName: String, val initials: String?, val image: ImageMeta?)
