/*
 * A table item that pairs a drawable icon with an optional transition text.
 */
package app.detail

import androidx.annotation.DrawableRes

data class TimingsTableInlineHeader(
    @DrawableRes val iconRes: Int,
    val transition: String?
) : TimingsTableItem()
