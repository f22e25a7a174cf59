/*
 * Header button colours with lowercase JSON names. The companion only forwards to
 * app.display.HeaderButtonColors for the background colour and the colour state list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class HeaderButtonColor {
	/**
	 * JSON values must match these lowercase names, not the constant names.
	 */
	@Json(name = "primary")
	PRIMARY,
	@Json(name = "secondary")
	SECONDARY,
	@Json(name = "transparent")
	TRANSPARENT,
	@Json(name = "default")
	DEFAULT,
	;

	companion object {
		// The explore header adapter asks the enum for its colours (app.display.HeaderButtonColors)
		fun resolveBackgroundColor(context: android.content.Context, color: HeaderButtonColor?): Int =
			app.display.HeaderButtonColors.resolveBackgroundColor(context, color)

		fun toColorStateList(color: HeaderButtonColor?): android.content.res.ColorStateList =
			app.display.HeaderButtonColors.toColorStateList(color)
	}
}
