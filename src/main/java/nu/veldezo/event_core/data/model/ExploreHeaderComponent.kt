package nu.veldezo.event_core.data.model

/**
 * One component of an event's explore header: an image or a map of a race, each with a button.
 * Read and written by ExploreHeaderComponent_ImageJsonAdapter and _MapJsonAdapter; only
 * image_url (Image) and button_title are required.
 */
sealed class ExploreHeaderComponent {

    data class Image(
        val image_url: String,
        val title: String?,
        val subtitle: String?,
        val icon: Icon?,
        val icon_color: HeaderButtonColor?,
        val text_color: HeaderButtonColor?,
        val background_color: HeaderButtonColor?,
        val button_title: String,
        val action: ButtonAction?,
        val url: String?,
    ) : ExploreHeaderComponent()

    data class Map(
        val race: Race?,
        val title: String?,
        val subtitle: String?,
        val icon: Icon?,
        val icon_color: HeaderButtonColor?,
        val text_color: HeaderButtonColor?,
        val background_color: HeaderButtonColor?,
        val button_title: String,
        val action: ButtonAction?,
        val url: String?,
    ) : ExploreHeaderComponent()
}
