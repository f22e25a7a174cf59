package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * One component of an event's explore header: an image or a map of a race, each with a button.
 * Read and written by ExploreHeaderComponent_ImageJsonAdapter and _MapJsonAdapter; only
 * image_url (Image) and button_title are required; ExploreHeaderComponentJsonAdapter picks the kind.
 */
@JsonClass(generateAdapter = true)
sealed class ExploreHeaderComponent {

    @JsonClass(generateAdapter = true)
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
    ) : ExploreHeaderComponent() {
        // The fields under the names the explore header adapter reads (an unset colour is DEFAULT)
        val imageUrl: String get() = image_url
        val buttonText: String get() = button_title
        val buttonTextColor: HeaderButtonColor get() = text_color ?: HeaderButtonColor.DEFAULT
        val buttonIcon: Icon? get() = icon
        val buttonIconColor: HeaderButtonColor get() = icon_color ?: HeaderButtonColor.DEFAULT
        val buttonColor: HeaderButtonColor? get() = background_color
    }

    @JsonClass(generateAdapter = true)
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
    ) : ExploreHeaderComponent() {
        // The fields under the names the explore header adapter reads (an unset colour is DEFAULT)
        val buttonText: String get() = button_title
        val buttonTextColor: HeaderButtonColor get() = text_color ?: HeaderButtonColor.DEFAULT
        val buttonIcon: Icon? get() = icon
        val buttonIconColor: HeaderButtonColor get() = icon_color ?: HeaderButtonColor.DEFAULT
        val buttonColor: HeaderButtonColor? get() = background_color
    }

    /** The action of the component's button, for either kind. */
    fun buttonAction(): ButtonAction? = when (this) {
        is Image -> action
        is Map -> action
    }

    /** The link the button opens when its action has no directions, for either kind. */
    fun url(): String? = when (this) {
        is Image -> url
        is Map -> url
    }
}
