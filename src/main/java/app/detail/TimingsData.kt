/*
 * Holds one split's label, time and pace as ready-made strings.
 */
package app.detail

data class TimingsData(
    val split: String,
    val time: String,
    val pace: String
) : TimingsTableItem()
