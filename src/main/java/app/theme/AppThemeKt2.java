/*
 * Builds three color presets and two composition locals once at class load, and provides two
 * composables that theme the content passed to them. ProvideDefaultAppTheme turns an omitted theme
 * into AppTheme.Default and picks a DataSource style as the shapes value. It then calls appTheme.
 * appTheme selects a preset from theme and darkTheme, and replaces four palette colors and, for
 * AppTheme.Default, the title color with values read through ColorResources unless
 * inInspectionMode is true. It then builds a ten-style a1_2 typography and a P0_2 value, provides
 * the resolved colors and shapes through the locals, and hands everything with content to
 * ElevationSection. Both methods follow Compose's restart-group protocol, so the changed masks
 * they receive and forward decide whether a call is skipped.
 */
package app.theme;

import app.dispatch3.ElevationSection;

import tracking.TrackingMapThemedComposable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.material.B_2;
import androidx.compose.material.P0_2;
import androidx.compose.material.a1_2;
import androidx.compose.material.b1_2;
import androidx.compose.material.z_2;

import c5.s_2;

import com.davemorrissey.labs.subscaleview.R;
import com.google.android.gms.internal.measurement.U1_2;

import d1.J_2;
import d1.r_2;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.theme.AppTheme;
import theme.EventColorScheme;

import t1.j0_2;

import app.resources.ColorResources;
import app.text.ChannelOptions;

/**
 * The class is abstract and every member shown is static, so it is used only through its static
 * fields and methods.
 */
public abstract class AppThemeKt2 {
    /**
     * Preset that appTheme picks for AppTheme.Default when darkTheme is false. Of the three
     * presets, it is the only one whose third constructor argument is r_2.d rather than r_2.b.
     */
    public static final EventColorScheme lightColors;
    /**
     * Preset for AppTheme.Default when darkTheme is true. Unlike the other two presets, its
     * palette does not start from B_2.c() but from a z_2 built directly from explicit values.
     */
    public static final EventColorScheme darkColors;
    /**
     * Preset for AppTheme.TracxPlus, chosen whatever darkTheme is. appTheme never replaces its
     * title color from the view theme, so the title value set here reaches the typography
     * unchanged.
     */
    public static final EventColorScheme tracxPlusColors;
    /**
     * Provided in appTheme with the resolved EventColorScheme, so content reads the colors from here
     * rather than from the static presets.
     */
    public static final ProvidableCompositionLocal contentColorLocal;
    /**
     * Provided in appTheme with the ThemeShapes argument. Like contentColorLocal it is a static
     * local, so providing a new value invalidates the whole provided subtree instead of tracking
     * individual readers. Its default factory, used when no ancestor provides a value, is new
     * ChannelOptions(22).
     */
    public static final ProvidableCompositionLocal rippleLocal;

    static {
        // The static block runs once at class load, before any composable here can read a preset.
        // The light and dark palettes share neutral, and the dark and TracxPlus presets share
        // clear, so editing one of those r_2 values moves more than one preset.
        z_2 defaultLightPalette = B_2.c();
        // The same J_2.d input is passed as the second argument of z_2.a for darkPalette, so both
        // Default presets hand z_2.a an equal value in that position.
        long lightPrimary = J_2.d(4294923824L);
        long neutral = r_2.e;
        // neutral fills the sixth and ninth argument positions here, and the same 6638 ends the
        // darkPalette call, so the two Default palettes go through z_2.a with matching trailing
        // arguments.
        z_2 lightPalette = z_2.a(defaultLightPalette, lightPrimary, 0L, 0L, 0L, neutral, 0L, J_2.d(4278787650L), neutral,
                6638);
        // Built from the same J_2.d input as the eighth z_2.a argument just above, so the light
        // title starts out equal to that palette value.
        long lightTitle = J_2.d(4278787650L);
        long neutralDark = r_2.d;
        long lightSubtle = J_2.d(4294111991L);
        lightColors = new EventColorScheme(lightPalette, lightTitle, neutralDark, lightSubtle);
        long darkPrimary = J_2.d(4290479868L);
        long darkPrimaryVariant = J_2.d(4281794739L);
        long darkSecondary = J_2.d(4278442694L);
        // darkBackground and darkSurface come from the same constant, so they stay equal unless
        // one of them is edited on its own.
        long darkBackground = J_2.d(4279374354L);
        long darkSurface = J_2.d(4279374354L);
        long darkError = J_2.d(4291782265L);
        long clear = r_2.b;
        // The explicit z_2 takes twelve long values and false, with darkSecondary in two
        // consecutive slots and clear and neutral each repeated. The result is then passed through
        // z_2.a like the light palette.
        z_2 darkPalette = z_2.a(new z_2(darkPrimary, darkPrimaryVariant, darkSecondary, darkSecondary, darkBackground,
                darkSurface, darkError, clear, clear, neutral, neutral, clear, false), J_2.d(4294923824L), 0L, 0L, 0L,
                J_2.d(4292730333L), 0L, J_2.d(4279242768L), clear, 6638);
        // Uses the same J_2.d input as the sixth z_2.a argument above, so the dark title starts
        // out matching that palette value.
        long darkTitle = J_2.d(4292730333L);
        // Same constant as tracxPlusSubtle, so the dark and TracxPlus presets share their fourth
        // constructor value.
        long darkSubtle = J_2.d(4281084974L);
        darkColors = new EventColorScheme(darkPalette, darkTitle, clear, darkSubtle);
        // Starts from a fresh B_2.c() rather than reusing defaultLightPalette, and ends with 7616
        // instead of 6638. J_2.d(4278216191L) is given in two adjacent positions.
        z_2 tracxPlusPalette = z_2.a(B_2.c(), J_2.d(4294937344L), J_2.d(4290405888L), J_2.d(4278216191L),
                J_2.d(4278216191L), J_2.d(4279708493L), J_2.d(4280629336L), J_2.d(4294967295L), 0L, 7616);
        // Same J_2.d input as the eighth z_2.a argument above, so the TracxPlus title matches that
        // palette value.
        long tracxPlusTitle = J_2.d(4294967295L);
        long tracxPlusSubtle = J_2.d(4281084974L);
        tracxPlusColors = new EventColorScheme(tracxPlusPalette, tracxPlusTitle, clear, tracxPlusSubtle);
        // Created once and kept static because a provider and its readers must use the same
        // CompositionLocal instance; calling staticCompositionLocalOf again would make a different
        // key. new ChannelOptions(21) is the default factory used when no ancestor provides a
        // value.
        contentColorLocal = CompositionLocalKt.staticCompositionLocalOf(new ChannelOptions(21));
        rippleLocal = CompositionLocalKt.staticCompositionLocalOf(new ChannelOptions(22));
    }

    /**
     * Composable that resolves colors, typography and shapes for theme and provides them to
     * content. changed holds a force bit 0, then three bits per parameter: theme, darkTheme,
     * shapes and content. Here Different is 4, 0x20, 256 or 2048, and Same is 2, 0x10, 128 or
     * 1024. The darkTheme argument is overwritten whenever the defaults group runs.
     */
    public static final void appTheme(AppTheme theme, boolean darkTheme, ThemeShapes shapes, ComposableLambda content,
            Composer composer, int changed) {
        // Group key for this call site. Compose matches stored slot state by it, so editing it
        // discards what earlier compositions remembered here.
        composer.startRestartGroup(-1128074028);
        int dirty;
        // If the caller left theme's bits uncertain, it is compared by ordinal: 4 marks it changed
        // and 2 unchanged. A null theme is compared as -1.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // darkTheme is marked unchanged without a comparison, because the value actually used is
        // recomputed in the defaults group below.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        // shapes is compared with composer.changed, which also stores it for the next comparison:
        // 256 if it differs from the stored value, 128 if not.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(shapes) ? 256 : 128;
        }
        // content is compared by identity with changedInstance. 0x493 keeps bit 0 plus the low
        // state bit of each parameter, and 1170 (0x492) requires all four unchanged with no force
        // bit. For example, 2 | 0x10 | 128 | 1024 = 1170. Only then, and only if the composer is
        // skipping, is the body skipped.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.getSkipping()) {
            // Skipping keeps the previous output of this group, so none of the color, typography
            // or provider work below runs.
            composer.skipToGroupEnd();
        } else {
            // The defaults group isolates the s_2.N(composer) call so that it can be skipped as a
            // unit on recomposition.
            composer.startDefaults();
            // When bit 0 is set and the defaults are still valid, the group is skipped and
            // darkTheme keeps the value passed in. Otherwise darkTheme is replaced by
            // s_2.N(composer), and whatever the caller passed is ignored.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                darkTheme = s_2.N(composer);
            }
            composer.endDefaults();
            EventColorScheme themeColors;
            // theme chooses the preset: Default splits on darkTheme, while TracxPlus ignores it. A
            // null theme makes this switch throw NullPointerException, and any enum constant not
            // listed throws NoWhenBranchMatchedException.
            switch (theme) {
                case Default:
                    if (darkTheme) {
                        themeColors = darkColors;
                        break;
                    }
                    themeColors = lightColors;
                    break;
                case TracxPlus:
                    themeColors = tracxPlusColors;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Outside inspection mode the colors come from the view theme attributes.
            boolean inInspectionMode = composer.consume(j0_2.a);
            // basePalette and palette both hold themeColors.colors. basePalette is the one copied
            // into themedPalette, while palette supplies the inspection-mode values.
            z_2 basePalette = themeColors.colors;
            long titleColor = themeColors.titleColor;
            z_2 palette = themeColors.colors;
            // Each conditional read sits in its own replace group with a distinct key, so the slot
            // table stays aligned when inInspectionMode differs between compositions. Without the
            // groups, the ColorResources.color calls could shift each other's stored state.
            composer.startReplaceGroup(-1747361337);
            // ColorResources.color gets the composer and an attribute id, and palette.e() is used
            // instead in inspection mode. The attribute for primary comes from the R class
            // imported at the top, while the next three come from the app's own R class.
            long primary = !inInspectionMode ? ColorResources.color(composer, R.attr.colorPrimary) : palette.e();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1747357845);
            long secondary = !inInspectionMode
                    ? ColorResources.color(composer,
                            com.mylaps.eventapp.blackmoressydneyrunningfestival.R.attr.colorSecondary)
                    : palette.f();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1747354195);
            long background = !inInspectionMode
                    ? ColorResources.color(composer,
                            com.mylaps.eventapp.blackmoressydneyrunningfestival.R.attr.backgroundColor)
                    : palette.b();
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1747350415);
            long onBackground = !inInspectionMode
                    ? ColorResources.color(composer,
                            com.mylaps.eventapp.blackmoressydneyrunningfestival.R.attr.colorOnBackground)
                    : palette.c();
            composer.endReplaceGroup();
            // themedPalette copies basePalette through z_2.a, with primary, secondary, background
            // and onBackground in the second, fourth, sixth and eighth positions and 7658 as the
            // final argument.
            z_2 themedPalette = z_2.a(basePalette, primary, 0L, secondary, 0L, background, 0L, onBackground, 0L, 7658);
            // Only AppTheme.Default outside inspection mode replaces titleColor from
            // R.attr.titleTextColor; TracxPlus keeps the preset value. The replace group keeps
            // this conditional composable read from misaligning the slots.
            composer.startReplaceGroup(-1747346048);
            if (!inInspectionMode) {
                if (theme == AppTheme.Default) {
                    titleColor = ColorResources.color(composer, R.attr.titleTextColor);
                } else if (theme != AppTheme.TracxPlus) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            composer.endReplaceGroup();
            // accentColor and subtleColor pass through from the preset unchanged. Only the palette
            // and titleColor are resolved, and resolvedColors is what content later reads through
            // contentColorLocal.
            long accentColor = themeColors.accentColor;
            long subtleColor = themeColors.subtleColor;
            EventColorScheme resolvedColors = new EventColorScheme(themedPalette, titleColor, accentColor, subtleColor);
            // Each of the ten styles below follows one recipe. Thirteen J_2 values are made from
            // defaultStyle with the same thirteen argument lists in every group, and each is
            // passed through b1_2.a with defaultFontFamily. One result becomes the group's base,
            // and a final J_2.a call combines it with a color and appFontFamily. The groups differ
            // only in which value becomes the base and in that final call.
            androidx.compose.ui.text.J_2 defaultStyle = b1_2.a;
            androidx.compose.ui.text.font.FontWeight light = E1.s_2.e;
            androidx.compose.ui.text.J_2 headlineH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.font.FontWeight normal = E1.s_2.f;
            androidx.compose.ui.text.J_2 headlineH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.font.FontWeight medium = E1.s_2.g;
            androidx.compose.ui.text.J_2 headlineH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 headlineOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            // defaultFontFamily is applied to all thirteen values of each group through b1_2.a.
            // Every final call passes appFontFamily from ThemeFonts instead.
            E1.f_2 defaultFontFamily = E1.i_2.a;
            // headlineBase, taken from the headlineH1 result, is the base for headline.
            androidx.compose.ui.text.J_2 headlineBase = b1_2.a(headlineH1, defaultFontFamily);
            b1_2.a(headlineH2, defaultFontFamily);
            b1_2.a(headlineH3, defaultFontFamily);
            b1_2.a(headlineH4, defaultFontFamily);
            b1_2.a(headlineH5, defaultFontFamily);
            b1_2.a(headlineH6, defaultFontFamily);
            b1_2.a(headlineSubtitle1, defaultFontFamily);
            b1_2.a(headlineSubtitle2, defaultFontFamily);
            b1_2.a(headlineBody1, defaultFontFamily);
            b1_2.a(headlineBody2, defaultFontFamily);
            b1_2.a(headlineButton, defaultFontFamily);
            b1_2.a(headlineCaption, defaultFontFamily);
            b1_2.a(headlineOverline, defaultFontFamily);
            // Every final J_2.a call uses appFontFamily. bold goes to headline and title, and
            // semiBold to subheadline, heading and label. bodyLarge, body, secondaryBody,
            // secondaryCaption and accentCaption pass null in that position.
            E1.l_2 appFontFamily = ThemeFonts.fontFamily;
            androidx.compose.ui.text.font.FontWeight bold = E1.s_2.i;
            // headline takes titleColor, so for AppTheme.Default outside inspection mode it
            // follows R.attr.titleTextColor. 30 is passed to S4.j_2.q in two positions, and the
            // last argument 16645976 is shared with title, subheadline and heading.
            androidx.compose.ui.text.J_2 headline = androidx.compose.ui.text.J_2.a(headlineBase, titleColor,
                    S4.j_2.q(30), bold, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(30), null, null, 16645976);
            // The title group repeats the headline group's thirteen argument lists exactly; only
            // the choice of base differs.
            androidx.compose.ui.text.J_2 titleH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(12),
                    normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 titleOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(10),
                    normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(titleH1, defaultFontFamily);
            // title is based on the titleH2 result rather than on H1 as in the headline group.
            androidx.compose.ui.text.J_2 titleBase = b1_2.a(titleH2, defaultFontFamily);
            b1_2.a(titleH3, defaultFontFamily);
            b1_2.a(titleH4, defaultFontFamily);
            b1_2.a(titleH5, defaultFontFamily);
            b1_2.a(titleH6, defaultFontFamily);
            b1_2.a(titleSubtitle1, defaultFontFamily);
            b1_2.a(titleSubtitle2, defaultFontFamily);
            b1_2.a(titleBody1, defaultFontFamily);
            b1_2.a(titleBody2, defaultFontFamily);
            b1_2.a(titleButton, defaultFontFamily);
            b1_2.a(titleCaption, defaultFontFamily);
            b1_2.a(titleOverline, defaultFontFamily);
            // Same form as headline, with 20 in both S4.j_2.q positions.
            androidx.compose.ui.text.J_2 title = androidx.compose.ui.text.J_2.a(titleBase, titleColor, S4.j_2.q(20),
                    bold, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(20), null, null, 16645976);
            androidx.compose.ui.text.J_2 subheadlineH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 subheadlineOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(subheadlineH1, defaultFontFamily);
            b1_2.a(subheadlineH2, defaultFontFamily);
            // subheadline's base comes from the subheadlineH3 result.
            androidx.compose.ui.text.J_2 subheadlineBase = b1_2.a(subheadlineH3, defaultFontFamily);
            b1_2.a(subheadlineH4, defaultFontFamily);
            b1_2.a(subheadlineH5, defaultFontFamily);
            b1_2.a(subheadlineH6, defaultFontFamily);
            b1_2.a(subheadlineSubtitle1, defaultFontFamily);
            b1_2.a(subheadlineSubtitle2, defaultFontFamily);
            b1_2.a(subheadlineBody1, defaultFontFamily);
            b1_2.a(subheadlineBody2, defaultFontFamily);
            b1_2.a(subheadlineButton, defaultFontFamily);
            b1_2.a(subheadlineCaption, defaultFontFamily);
            b1_2.a(subheadlineOverline, defaultFontFamily);
            androidx.compose.ui.text.font.FontWeight semiBold = E1.s_2.h;
            // subheadline switches to semiBold with 18 in both S4.j_2.q positions, and still uses
            // titleColor.
            androidx.compose.ui.text.J_2 subheadline = androidx.compose.ui.text.J_2.a(subheadlineBase, titleColor,
                    S4.j_2.q(18), semiBold, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(18), null, null, 16645976);
            androidx.compose.ui.text.J_2 headingH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(12),
                    normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 headingOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(headingH1, defaultFontFamily);
            b1_2.a(headingH2, defaultFontFamily);
            b1_2.a(headingH3, defaultFontFamily);
            // heading's base comes from the headingH4 result.
            androidx.compose.ui.text.J_2 headingBase = b1_2.a(headingH4, defaultFontFamily);
            b1_2.a(headingH5, defaultFontFamily);
            b1_2.a(headingH6, defaultFontFamily);
            b1_2.a(headingSubtitle1, defaultFontFamily);
            b1_2.a(headingSubtitle2, defaultFontFamily);
            b1_2.a(headingBody1, defaultFontFamily);
            b1_2.a(headingBody2, defaultFontFamily);
            b1_2.a(headingButton, defaultFontFamily);
            b1_2.a(headingCaption, defaultFontFamily);
            b1_2.a(headingOverline, defaultFontFamily);
            // heading uses semiBold with 16 in both S4.j_2.q positions.
            androidx.compose.ui.text.J_2 heading = androidx.compose.ui.text.J_2.a(headingBase, titleColor, S4.j_2.q(16),
                    semiBold, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(16), null, null, 16645976);
            androidx.compose.ui.text.J_2 labelH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(12),
                    normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 labelOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(10),
                    normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(labelH1, defaultFontFamily);
            b1_2.a(labelH2, defaultFontFamily);
            b1_2.a(labelH3, defaultFontFamily);
            b1_2.a(labelH4, defaultFontFamily);
            // label's base comes from the labelH5 result.
            androidx.compose.ui.text.J_2 labelBase = b1_2.a(labelH5, defaultFontFamily);
            b1_2.a(labelH6, defaultFontFamily);
            b1_2.a(labelSubtitle1, defaultFontFamily);
            b1_2.a(labelSubtitle2, defaultFontFamily);
            b1_2.a(labelBody1, defaultFontFamily);
            b1_2.a(labelBody2, defaultFontFamily);
            b1_2.a(labelButton, defaultFontFamily);
            b1_2.a(labelCaption, defaultFontFamily);
            b1_2.a(labelOverline, defaultFontFamily);
            // label passes 0L where the other groups pass S4.j_2.q(0), and ends with 16646104
            // rather than the 16645976 used by heading.
            androidx.compose.ui.text.J_2 label = androidx.compose.ui.text.J_2.a(labelBase, titleColor, S4.j_2.q(14),
                    semiBold, null, appFontFamily, 0L, S4.j_2.q(14), null, null, 16646104);
            androidx.compose.ui.text.J_2 bodyLargeH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyLargeOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(bodyLargeH1, defaultFontFamily);
            b1_2.a(bodyLargeH2, defaultFontFamily);
            b1_2.a(bodyLargeH3, defaultFontFamily);
            b1_2.a(bodyLargeH4, defaultFontFamily);
            b1_2.a(bodyLargeH5, defaultFontFamily);
            b1_2.a(bodyLargeH6, defaultFontFamily);
            b1_2.a(bodyLargeSubtitle1, defaultFontFamily);
            b1_2.a(bodyLargeSubtitle2, defaultFontFamily);
            // bodyLarge's base comes from the bodyLargeBody1 result.
            androidx.compose.ui.text.J_2 bodyLargeBase = b1_2.a(bodyLargeBody1, defaultFontFamily);
            b1_2.a(bodyLargeBody2, defaultFontFamily);
            b1_2.a(bodyLargeButton, defaultFontFamily);
            b1_2.a(bodyLargeCaption, defaultFontFamily);
            b1_2.a(bodyLargeOverline, defaultFontFamily);
            // bodyLarge passes null where headline passes bold, uses 18 in both S4.j_2.q
            // positions, and ends with 16645980, which it shares with body, secondaryBody and
            // secondaryCaption.
            androidx.compose.ui.text.J_2 bodyLarge = androidx.compose.ui.text.J_2.a(bodyLargeBase, titleColor,
                    S4.j_2.q(18), null, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(18), null, null, 16645980);
            androidx.compose.ui.text.J_2 bodyH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(96),
                    light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(60),
                    light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(48),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(34),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(24),
                    normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(20),
                    medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodySubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodySubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(16),
                    normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(14),
                    medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(12),
                    normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 bodyOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L, S4.j_2.q(10),
                    normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(bodyH1, defaultFontFamily);
            b1_2.a(bodyH2, defaultFontFamily);
            b1_2.a(bodyH3, defaultFontFamily);
            b1_2.a(bodyH4, defaultFontFamily);
            b1_2.a(bodyH5, defaultFontFamily);
            b1_2.a(bodyH6, defaultFontFamily);
            b1_2.a(bodySubtitle1, defaultFontFamily);
            b1_2.a(bodySubtitle2, defaultFontFamily);
            b1_2.a(bodyBody1, defaultFontFamily);
            // body's base comes from the bodyBody2 result.
            androidx.compose.ui.text.J_2 bodyBase = b1_2.a(bodyBody2, defaultFontFamily);
            b1_2.a(bodyButton, defaultFontFamily);
            b1_2.a(bodyCaption, defaultFontFamily);
            b1_2.a(bodyOverline, defaultFontFamily);
            // body matches bodyLarge except that it uses 16 in place of 18.
            androidx.compose.ui.text.J_2 body = androidx.compose.ui.text.J_2.a(bodyBase, titleColor, S4.j_2.q(16), null,
                    null, appFontFamily, S4.j_2.q(0), S4.j_2.q(16), null, null, 16645980);
            androidx.compose.ui.text.J_2 secondaryBodyH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(96), light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(60), light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(48), normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(34), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(24), normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(20), medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodySubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodySubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryBodyOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(secondaryBodyH1, defaultFontFamily);
            b1_2.a(secondaryBodyH2, defaultFontFamily);
            b1_2.a(secondaryBodyH3, defaultFontFamily);
            b1_2.a(secondaryBodyH4, defaultFontFamily);
            b1_2.a(secondaryBodyH5, defaultFontFamily);
            b1_2.a(secondaryBodyH6, defaultFontFamily);
            // secondaryBody's base comes from the secondaryBodySubtitle1 result.
            androidx.compose.ui.text.J_2 secondaryBodyBase = b1_2.a(secondaryBodySubtitle1, defaultFontFamily);
            b1_2.a(secondaryBodySubtitle2, defaultFontFamily);
            b1_2.a(secondaryBodyBody1, defaultFontFamily);
            b1_2.a(secondaryBodyBody2, defaultFontFamily);
            b1_2.a(secondaryBodyButton, defaultFontFamily);
            b1_2.a(secondaryBodyCaption, defaultFontFamily);
            b1_2.a(secondaryBodyOverline, defaultFontFamily);
            // secondaryBody is not colored with titleColor directly but with r_2.b(titleColor,
            // 0.7F, 14). Because that is derived from titleColor, it still follows the title color
            // override.
            androidx.compose.ui.text.J_2 secondaryBody = androidx.compose.ui.text.J_2.a(secondaryBodyBase,
                    r_2.b(titleColor, 0.7F, 14), S4.j_2.q(14), null, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(14),
                    null, null, 16645980);
            androidx.compose.ui.text.J_2 secondaryCaptionH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(96), light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(60), light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(48), normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(34), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(24), normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(20), medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 secondaryCaptionOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(secondaryCaptionH1, defaultFontFamily);
            b1_2.a(secondaryCaptionH2, defaultFontFamily);
            b1_2.a(secondaryCaptionH3, defaultFontFamily);
            b1_2.a(secondaryCaptionH4, defaultFontFamily);
            b1_2.a(secondaryCaptionH5, defaultFontFamily);
            b1_2.a(secondaryCaptionH6, defaultFontFamily);
            b1_2.a(secondaryCaptionSubtitle1, defaultFontFamily);
            // secondaryCaption's base comes from the secondaryCaptionSubtitle2 result.
            androidx.compose.ui.text.J_2 secondaryCaptionBase = b1_2.a(secondaryCaptionSubtitle2, defaultFontFamily);
            b1_2.a(secondaryCaptionBody1, defaultFontFamily);
            b1_2.a(secondaryCaptionBody2, defaultFontFamily);
            b1_2.a(secondaryCaptionButton, defaultFontFamily);
            b1_2.a(secondaryCaptionCaption, defaultFontFamily);
            b1_2.a(secondaryCaptionOverline, defaultFontFamily);
            // Same color expression as secondaryBody, with 12 in both S4.j_2.q positions.
            androidx.compose.ui.text.J_2 secondaryCaption = androidx.compose.ui.text.J_2.a(secondaryCaptionBase,
                    r_2.b(titleColor, 0.7F, 14), S4.j_2.q(12), null, null, appFontFamily, S4.j_2.q(0), S4.j_2.q(12),
                    null, null, 16645980);
            androidx.compose.ui.text.J_2 accentCaptionH1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(96), light, null, null, S4.j_2.p(-1.5), S4.j_2.q(112), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionH2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(60), light, null, null, S4.j_2.p(-0.5), S4.j_2.q(72), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionH3 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(48), normal, null, null, S4.j_2.q(0), S4.j_2.q(56), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionH4 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(34), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(36), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionH5 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(24), normal, null, null, S4.j_2.q(0), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionH6 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(20), medium, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionSubtitle1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.15), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionSubtitle2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(0.1), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionBody1 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(16), normal, null, null, S4.j_2.p(0.5), S4.j_2.q(24), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionBody2 = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), normal, null, null, S4.j_2.p(0.25), S4.j_2.q(20), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionButton = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(14), medium, null, null, S4.j_2.p(1.25), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionCaption = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(12), normal, null, null, S4.j_2.p(0.4), S4.j_2.q(16), null, null, 16646009);
            androidx.compose.ui.text.J_2 accentCaptionOverline = androidx.compose.ui.text.J_2.a(defaultStyle, 0L,
                    S4.j_2.q(10), normal, null, null, S4.j_2.p(1.5), S4.j_2.q(16), null, null, 16646009);
            b1_2.a(accentCaptionH1, defaultFontFamily);
            b1_2.a(accentCaptionH2, defaultFontFamily);
            b1_2.a(accentCaptionH3, defaultFontFamily);
            b1_2.a(accentCaptionH4, defaultFontFamily);
            b1_2.a(accentCaptionH5, defaultFontFamily);
            b1_2.a(accentCaptionH6, defaultFontFamily);
            b1_2.a(accentCaptionSubtitle1, defaultFontFamily);
            b1_2.a(accentCaptionSubtitle2, defaultFontFamily);
            b1_2.a(accentCaptionBody1, defaultFontFamily);
            b1_2.a(accentCaptionBody2, defaultFontFamily);
            b1_2.a(accentCaptionButton, defaultFontFamily);
            // accentCaption's base comes from the accentCaptionCaption result.
            androidx.compose.ui.text.J_2 accentCaptionBase = b1_2.a(accentCaptionCaption, defaultFontFamily);
            b1_2.a(accentCaptionOverline, defaultFontFamily);
            // accentCaption's color is read through U1_2.P from R.color.colorPrimary, not from
            // titleColor or the resolved palette, so neither darkTheme nor inspection mode changes
            // it here. It passes 0L where the others repeat the size, and ends with 16777052.
            androidx.compose.ui.text.J_2 accentCaption = androidx.compose.ui.text.J_2.a(accentCaptionBase,
                    U1_2.P(composer, com.mylaps.eventapp.blackmoressydneyrunningfestival.R.color.colorPrimary),
                    S4.j_2.q(12), null, null, appFontFamily, S4.j_2.q(0), 0L, null, null, 16777052);
            // The ten styles go to a1_2 in this fixed order, followed by 10305. Reordering them
            // changes which constructor slot each style fills.
            a1_2 typography = new a1_2(headline, title, subheadline, heading, label, secondaryBody, secondaryCaption,
                    bodyLarge, body, accentCaption, 10305);
            // materialShapes is rebuilt on each composition from C0.g_2.a(14) and 5. It does not
            // depend on the shapes argument, which goes into rippleLocal instead.
            P0_2 materialShapes = new P0_2(C0.g_2.a(14), 5);
            // The three provided values are visible to everything the ElevationSection lambda
            // composes, including content. S0.d_2.e wraps ElevationSection under its own key.
            // ElevationSection receives resolvedColors, typography, materialShapes and content.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{MapController.provider.provides(MapController.key), contentColorLocal.provides(resolvedColors),
                    rippleLocal.provides(shapes)},
                    (kotlin.jvm.functions.Function2) S0.d_2.e(1169201172, new ElevationSection(resolvedColors, typography, materialShapes, content, 3),
                            composer),
                    composer, 56);
        }
        // A non-null scope lets Compose rerun just this call later, without recomposing its
        // caller.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TrackingMapThemedComposable captures darkTheme after the defaults group may have
            // replaced it, together with the original changed mask.
            scope.updateScope(new TrackingMapThemedComposable(theme, darkTheme, shapes, content, changed));
        }
    }

    /**
     * Composable that supplies defaults before calling appTheme. Bit 0 of defaults marks theme as
     * omitted, which turns it into AppTheme.Default. darkTheme is recomputed in the defaults group
     * and only decides which DataSource style is passed as shapes; appTheme is given false and
     * recomputes its own.
     */
    public static final void ProvideDefaultAppTheme(AppTheme theme, boolean darkTheme, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        // Its own group key, separate from appTheme's, so the two restart scopes keep their stored
        // state apart.
        composer.startRestartGroup(-481528848);
        // themeDefault is 1 when the caller omitted theme.
        int themeDefault = defaults & 1;
        // An omitted theme is marked 6 (Static) and not compared, because the default does not
        // vary. Otherwise an uncertain theme is compared by ordinal as in appTheme. 0x10 marks
        // darkTheme unchanged. content's bits come only from the caller, because nothing here
        // calls changedInstance.
        int dirty = (themeDefault != 0 ? changed | 6
                : (changed & 6) == 0
                        ? changed | (composer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2)
                        : changed) | 0x10;
        AppTheme resolvedTheme;
        // 0x93 keeps bit 0 and the low state bit of theme, darkTheme and content, and 146 (0x92)
        // needs all three unchanged. For example, changed 0 with defaults 1 gives dirty 0x16, and
        // 0x16 & 0x93 = 0x12, so the body runs. Skipping needs the caller to mark content 0x80 or
        // 0x180.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // When the call is skipped, resolvedTheme is the argument as passed, and that is what
            // the restart lambda receives.
            resolvedTheme = theme;
        } else {
            composer.startDefaults();
            // If bit 0 is set and the defaults remain valid, theme and darkTheme stay as passed
            // in. Otherwise an omitted theme becomes AppTheme.Default and darkTheme is replaced by
            // s_2.N(composer).
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (themeDefault != 0) {
                    theme = AppTheme.Default;
                }
                darkTheme = s_2.N(composer);
            }
            // Assigned after the defaulting step, so it holds AppTheme.Default when theme was
            // omitted.
            resolvedTheme = theme;
            // Clears bits 4-6, dropping the darkTheme state held in dirty before the mask is
            // forwarded. For example, dirty 0x16 becomes 0x06.
            int forwardedChanged = dirty & ~0x70;
            composer.endDefaults();
            // The forwarded mask keeps only theme's bits 1-3, so bit 0 is cleared and appTheme
            // reruns its own defaults. 0xc00 marks content Static, so appTheme does not call
            // changedInstance. With 0xc06, appTheme adds 0x10 and, if shapes is unchanged, 128,
            // giving 0xc96, which masks to 1170 and can skip.
            appTheme(resolvedTheme, false, darkTheme ? DataSource.viewStyleDark : DataSource.viewStyleLight, content,
                    composer, forwardedChanged & 0xe | 0xc00);
        }
        // As in appTheme, a non-null scope lets Compose rerun just this call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ThemeUpdateCallback receives resolvedTheme and the possibly recomputed darkTheme,
            // along with the original changed and defaults masks.
            scope.updateScope(new ThemeUpdateCallback(resolvedTheme, darkTheme, content, changed, defaults));
        }
    }
}
