package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * Each constant maps to a lowercase JSON string, e.g. "primary" to PRIMARY.
 */
enum class HeaderButtonColor {
	@Json(name = "primary")
	PRIMARY,
	@Json(name = "secondary")
	SECONDARY,
	@Json(name = "transparent")
	TRANSPARENT,
	@Json(name = "default")
	DEFAULT,
	;

	companion object
}
