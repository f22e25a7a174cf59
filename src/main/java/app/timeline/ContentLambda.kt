/*
 * Holds the composable bodies of several screens in one class. The kind given at construction
 * picks which branch invoke runs, and target carries the object that branch casts and renders: a
 * fragment, an option or a string. Compose calls invoke with a receiver, the composer and the
 * changed flags. Kind 3 and the final branch read the receiver as a click action, kinds 4 and 5
 * read it as a RowScope, and the others ignore it. Each branch first returns early when the flags
 * show nothing changed and the composer may skip, then emits its content, often inside AppTheme.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timeline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathNode
import app.config.EventConfig
import app.map.MapActionContent
import app.display.DropdownItemWithIcon as DropdownItem
import app.display.DropdownItemWithIcon
import app.sheet.InfoSheet
import app.sheet.SheetHost
import app.sheet.SheetHostContent
import app.theme.AppTheme
import app.theme.AppThemeLocals
import app.theme.AppTypography
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

class ContentLambda(
    private val kind: Int,
    private val target: Any?,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        // kind must match the type of target, because each branch casts target without checking; a
        // mismatched pair throws ClassCastException when that branch runs.
        when (this.kind) {
            1 -> {
                val target = target as TimelineFragment
                // With changed = 16 the masked value is 16, so a skipping composer jumps to the
                // group end and keeps the earlier output. With changed = 17 the masked value is
                // 17, so the body runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = EventConfig.name()
                val color = d1.J_2.b(EventConfig.primaryColor())
                // The action callback is rebuilt only when the fragment instance changed or
                // nothing is stored yet, so InfoSheet gets the same lambda on each recomposition.
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changedInstance(target)
                var onAction = composer.rememberedValue()
                if (fragmentChanged || onAction === Composer.Empty) {
                    onAction = TimelineActionLambda(target, 9)
                    composer.updateRememberedValue(onAction)
                }
                composer.endReplaceGroup()
                val viewModel = target.viewModel
                // The dismiss callback follows the same pattern, keyed on the view model. It
                // references saveAlreadyOpenedEvent, which adds eventId to the stored opened
                // events and resets the dismissed flag.
                composer.startReplaceGroup(5004770)
                val viewModelChanged = composer.changedInstance(viewModel)
                var onDismiss = composer.rememberedValue()
                if (viewModelChanged || onDismiss === Composer.Empty) {
                    val reference = viewModel::saveAlreadyOpenedEvent
                    composer.updateRememberedValue(reference)
                    onDismiss = reference
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                InfoSheet(title, color, onAction as () -> Unit, onDismiss as () -> Unit, composer, 0)
                return
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val target = target as RaceReplayLineGraphOptions
                val text = android.support.v4.media.session.b_2.y(d4.a_2.E(composer, target.stringRes))
                composer.startReplaceGroup(427066105)
                // The typography comes from the app theme's composition local, and its
                // dropdownLabel style is used for the label.
                val typography: AppTypography = composer.consume(AppThemeLocals.LocalTypography)
                composer.endReplaceGroup()
                val style = typography.dropdownLabel
                val fontWeight = E1.s_2.i
                val color = d1.r_2.e
                androidx.compose.material.Z0_2.b(
                    text, null, color, 0L, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 196992, 0, 65498
                )
                // Cached "Filled.ArrowDropDown" vector, built on first use
                var icon = S4.n_2.a
                // The vector is built only while the shared field is still null and is then stored
                // there, so later calls and other instances reuse it.
                if (icon == null) {
                    val builder = j1.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = j1.G_2.a
                    val fill = d1.P_2(d1.r_2.b)
                    val path = ArrayList<Any>(32)
                    // The path starts at (7,10), moves 5 right and 5 down to (12,15), then 5 right
                    // and 5 up to (17,10), and closes, giving a downward triangle in the 24 by 24
                    // viewport.
                    path.add(PathNode.MoveTo(7.0f, 10.0f))
                    path.add(PathNode.RelativeLineTo(5.0f, 5.0f))
                    path.add(PathNode.RelativeLineTo(5.0f, -5.0f))
                    path.add(PathNode.Close)
                    j1.e_2.a(builder, path, fill)
                    icon = builder.b()
                    S4.n_2.a = icon
                }
                // The icon gets the same color value as the label text.
                androidx.compose.material.X_2.b(icon, null, color, composer, 3120, 4)
                return
            }
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val target = target as String
                // The message is this string resource with target inserted as its only format
                // argument.
                val text = d4.a_2.D(R.string.event_has_ended_info_button_content, arrayOf<Any?>(target), composer)
                val typography = composer.consume(androidx.compose.material.b1_2.b) as androidx.compose.material.a1_2
                // The style copies one field of the consumed typography, changing only the weight
                // to the value that kind 2 also uses.
                val style = androidx.compose.ui.text.J_2.a(
                    typography.j, 0L, 0L, E1.s_2.i, null, null, 0L, 0L, null, null, 16777211
                )
                androidx.compose.material3.A0_2.a(
                    text, null, d1.r_2.e, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 65530
                )
                return
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val action = receiver as () -> Unit
                // The receiver's bits (mask 6) are filled in when the caller left them unset: 4 if
                // the action instance changed, 2 if not.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(action)) 4 else 2)
                }
                // For example, changed = 16 with the same action gives flags 18, and 18 and 0x13
                // is 18, so a skipping composer skips. A new action gives 20, which masks to 16,
                // so the content runs.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val target = target as TrackingMapFragment
                // The inner lambda keeps both the fragment and the click action, so the themed map
                // content receives both.
                AppTheme(
                    null,
                    false,
                    S0.d_2.e(1622079968, app.ui.content.ContentRenderer(5, target, action), composer),
                    composer,
                    384,
                    3
                )
                return
            }
            4 -> {
                val scope = receiver as RowScope
                val target = target as WeatherForecastOption
                var flags = changed
                if ((flags and 6) == 0) {
                    // The scope is compared with changed, which uses equality, while the action
                    // branches compare by instance.
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // flags and 0xe passes only the scope's change bits on to the dropdown item.
                DropdownItemWithIcon(
                    scope,
                    DropdownItem(d4.a_2.E(composer, target.stringRes), target.resId),
                    composer,
                    flags and 0xe
                )
                return
            }
            5 -> {
                val scope = receiver as RowScope
                // Kind 5 matches kind 4 but for a sport option: the label comes from its string
                // resource and the icon from its resId.
                val target = target as WeatherForecastSport
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                DropdownItemWithIcon(
                    scope,
                    DropdownItem(d4.a_2.E(composer, target.stringRes), target.resId),
                    composer,
                    flags and 0xe
                )
                return
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                AppTheme(
                    null,
                    false,
                    S0.d_2.e(-1422182478, SheetHostContent(target as SheetHost, 0), composer),
                    composer,
                    384,
                    3
                )
                return
            }
            else -> {
                // Any kind without its own branch lands here, so target must then be a
                // RouteMapFragment and the receiver a click action.
                @Suppress("UNCHECKED_CAST")
                val action = receiver as () -> Unit
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(action)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val target = target as RouteMapFragment
                AppTheme(
                    null,
                    false,
                    S0.d_2.e(-1302281356, MapActionContent(10, target, action), composer),
                    composer,
                    384,
                    3
                )
            }
        }
    }
}
