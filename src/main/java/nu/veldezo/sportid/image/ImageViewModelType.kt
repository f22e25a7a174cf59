/*
 * Lists the two image screens, account avatar and location image. Each entry holds the string
 * resources for its title, description and submit label, and a selected-state version of the title
 * and description.
 */
package nu.veldezo.sportid.image

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class ImageViewModelType(
    val title: Int,
    val selectedTitle: Int,
    val description: Int,
    val selectedDescription: Int,
    val submit: Int,
) {
    ACCOUNT(
        R.string.upload_avatar_title,
        R.string.upload_avatar_title_changed,
        R.string.upload_avatar_description,
        R.string.upload_avatar_description_changed,
        R.string.upload_avatar_submit,
    ),
    LOCATION(
        R.string.location_update_image_title,
        R.string.location_update_image_selected_title,
        R.string.location_update_image_description,
        R.string.location_update_image_selected_description,
        R.string.location_update_image_submit,
    ),
}
