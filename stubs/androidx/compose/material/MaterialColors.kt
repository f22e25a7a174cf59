/*
 * Short names of Compose Material's colour palette as the code's themes use it: z_2 = a palette
 * (the served androidx.compose.material.Colors, held), with its colours as packed Compose colours
 * (Long) under the short getter names, and a(...) = Colors.copy with the compiled default-argument
 * mask; B_2.a = the composition local of the palette, B_2.c() = the default light palette
 * (lightColors()).
 */
package androidx.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class z_2(@JvmField val colors: Colors) {

    /** A palette of the given packed colours (Colors' parameters in order) and lightness. */
    constructor(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long,
        surface: Long, error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long,
        onSurface: Long, onError: Long, isLight: Boolean,
    ) : this(
        Colors(
            Color(primary.toULong()), Color(primaryVariant.toULong()), Color(secondary.toULong()),
            Color(secondaryVariant.toULong()), Color(background.toULong()), Color(surface.toULong()),
            Color(error.toULong()), Color(onPrimary.toULong()), Color(onSecondary.toULong()),
            Color(onBackground.toULong()), Color(onSurface.toULong()), Color(onError.toULong()), isLight,
        ),
    )

    /** The onBackground colour. */
    fun b(): Long = colors.onBackground.value.toLong()

    /** The onSurface colour. */
    fun c(): Long = colors.onSurface.value.toLong()

    /** The primary colour. */
    fun e(): Long = colors.primary.value.toLong()

    /** The background colour. */
    fun g(): Long = colors.background.value.toLong()

    /** The secondary colour (app/theme/AppThemeKt2.java). */
    fun f(): Long = colors.secondary.value.toLong()

    companion object {
        /**
         * [base] with the given colours (packed); bit i of [mask] set keeps base's colour for
         * Colors.copy's parameter i (0 primary, 1 primaryVariant, 2 secondary, 3 secondaryVariant,
         * 4 background, 5 surface, 9 onBackground, 10 onSurface).
         */
        @JvmStatic
        fun a(
            base: z_2,
            primary: Long,
            primaryVariant: Long,
            secondary: Long,
            secondaryVariant: Long,
            background: Long,
            surface: Long,
            onBackground: Long,
            onSurface: Long,
            mask: Int,
        ): z_2 {
            val c = base.colors
            fun pick(bit: Int, value: Long, default: Color): Color =
                if (mask and (1 shl bit) != 0) default else Color(value.toULong())
            return z_2(
                c.copy(
                    primary = pick(0, primary, c.primary),
                    primaryVariant = pick(1, primaryVariant, c.primaryVariant),
                    secondary = pick(2, secondary, c.secondary),
                    secondaryVariant = pick(3, secondaryVariant, c.secondaryVariant),
                    background = pick(4, background, c.background),
                    surface = pick(5, surface, c.surface),
                    onBackground = pick(9, onBackground, c.onBackground),
                    onSurface = pick(10, onSurface, c.onSurface),
                ),
            )
        }
    }
}

object B_2 {
    /** The palette of the current theme. */
    @JvmField
    val a: ProvidableCompositionLocal<z_2> = staticCompositionLocalOf { z_2(lightColors()) }

    /** The default light palette. */
    @JvmStatic
    fun c(): z_2 = z_2(lightColors())
}
