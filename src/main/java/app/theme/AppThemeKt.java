/*
 * Sets up the app's Compose theme in two stages. A static initializer runs once per class load and
 * builds an eight-entry set of text objects that share one text colour, a colors object and two
 * composition-local keys. On every composition that is not skipped, AppTheme runs inside a restart
 * group. It settles darkTheme in a defaults block, derives ten text styles by overriding chosen
 * rows of a thirteen-row table, and packs them into a1_2. It then binds textStyles and colors to
 * the two keys and hands the content lambda on to AppThemeKt2. Finally it stores a
 * ThemeContentUpdater holding its arguments in the restart scope.
 */
package app.theme;

import defaults.LocalDefaultFactory;
import font.FontFamilies;
import font.FontWeights;
import font.GenericFontFamily;
import font.TextDecorationValue;
import graphics.ColorFactory;
import graphics.ColorPalette;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;
import metrics.ShadowDefaults;
import platform.LocalIsDarkTheme;
import profile.ThemeContentUpdater;
import androidx.compose.runtime.Composer;
import runtime.Composer2;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalKt;
import runtime.ProvidedValue;
import runtime.RecomposeScope;
import shape.DpFactory;
import ui.AppThemeKt2;
import units.SizeUtils;
import util.ContextUtils;

import androidx.compose.material.B_2;
import androidx.compose.material.P0_2;
import androidx.compose.material.a1_2;
import androidx.compose.material.b1_2;
import androidx.compose.material.z_2;
import androidx.compose.ui.text.J_2;

import com.google.android.gms.internal.measurement.U1_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * Has only static members. The four public fields are assigned once in the static initializer,
 * which the language finishes before AppTheme can run, and AppTheme reads all four of them.
 */
public abstract class AppThemeKt {
    /**
     * Holds eight entries built in the static initializer, all with ColorPalette.textColor and no
     * decoration, ordered from the 60 sp entry down to the 6 sp entry; the constructor takes them
     * by position, so swapping arguments changes which entry sits at each position.
     */
    public static final EventRefreshContinuation textStyles;
    /**
     * Key created from LocalDefaultFactory(19); AppTheme binds it to textStyles for the content it
     * wraps.
     */
    public static final CompositionLocalKey shapes;
    /**
     * Created once here and shared by every AppTheme call. AppTheme reads its contentColor field
     * for nine of the ten derived styles and passes the whole object both to buttonShapes and to
     * AppThemeKt2.
     */
    public static final EventTypeService colors;
    /**
     * Key created from LocalDefaultFactory(20); AppTheme binds it to the colors object as the
     * second of its two provided values.
     */
    public static final CompositionLocalKey buttonShapes;

    static {
        // This one decoration value, TextDecorations.none, goes into all eight entries; AppTheme
        // reads the same constant again for its own derived styles.
        TextDecorationValue textDecorationValue = TextDecorations.none;
        // Holds the first entry's two sizes: 60 sp goes in the second slot and 72 sp in the fifth.
        // Every entry follows the same slot pattern: colour first, decoration third, and a fourth
        // slot that is 0L everywhere except in the second entry.
        long sp60 = SizeUtils.sp(60);
        long sp72 = SizeUtils.sp(72);
        // Read once and reused for all eight entries and again in the colors palette below, so all
        // of them share one colour value.
        long textColor = ColorPalette.textColor;
        // 16646108 is the trailing int for seven of the eight entries; only the second entry,
        // which also fills the fourth slot, passes a different one.
        J_2 chatMessageTimetableStore = new J_2(textColor, sp60, textDecorationValue, 0L, sp72, 16646108);
        long sp36 = SizeUtils.sp(36);
        // Both sp values of the second entry are 36. Every other entry pairs a smaller first value
        // with a larger second one, for example 20 with 26.
        long lineHeight36 = SizeUtils.sp(36);
        // The next two steps turn 0.02 em into the second entry's fourth-slot value; validate runs
        // on it first, before its bits are split up.
        long em = SizeUtils.em(0.02);
        SizeUtils.validate(em);
        // pack receives the negated ShadowDefaults.toDp(em) and em masked with 0xff00000000L. The
        // mask clears every bit except bits 32 to 39, so the second argument carries only those
        // eight bits, and the rest of em reaches pack only through toDp.
        long pack = SizeUtils.pack(-ShadowDefaults.toDp(em), 0xff00000000L & em);
        // The second entry uses 36 sp for both sizes and pack in the fourth slot instead of 0L,
        // with 16645980 as its trailing int.
        J_2 chatMessageTimetableStore2 = new J_2(textColor, sp36, textDecorationValue, pack, lineHeight36, 16645980);
        long sp20 = SizeUtils.sp(20);
        long sp26 = SizeUtils.sp(26);
        // The third entry pairs 20 sp with 26 sp.
        J_2 chatMessageTimetableStore3 = new J_2(textColor, sp20, textDecorationValue, 0L, sp26, 16646108);
        // Entries four to eight make their sp calls inline: 18/24, 16/24, 14/20, 12/16 and 6/12.
        J_2 chatMessageTimetableStore4 = new J_2(textColor, SizeUtils.sp(18), textDecorationValue, 0L, SizeUtils.sp(24), 16646108);
        J_2 chatMessageTimetableStore5 = new J_2(textColor, SizeUtils.sp(16), textDecorationValue, 0L, SizeUtils.sp(24), 16646108);
        J_2 chatMessageTimetableStore6 = new J_2(textColor, SizeUtils.sp(14), textDecorationValue, 0L, SizeUtils.sp(20), 16646108);
        J_2 chatMessageTimetableStore7 = new J_2(textColor, SizeUtils.sp(12), textDecorationValue, 0L, SizeUtils.sp(16), 16646108);
        J_2 chatMessageTimetableStore8 = new J_2(textColor, SizeUtils.sp(6), textDecorationValue, 0L, SizeUtils.sp(12), 16646108);
        // The eight locals are passed in creation order, 60 sp first and 6 sp last.
        textStyles = new EventRefreshContinuation(chatMessageTimetableStore, chatMessageTimetableStore2, chatMessageTimetableStore3, chatMessageTimetableStore4, chatMessageTimetableStore5, chatMessageTimetableStore6, chatMessageTimetableStore7, chatMessageTimetableStore8);
        // Created after textStyles but independent of it; the two are only paired when AppTheme
        // runs.
        shapes = new CompositionLocalKey(new LocalDefaultFactory(19));
        // Builds a palette from B_2.c(), five ColorFactory colour literals, textColor in the
        // eighth slot, 0L in the fifth and ninth slots, and 7624 trailing. That textColor is the
        // same value stored in all eight text entries above.
        z_2 create = z_2.a(B_2.c(), ColorFactory.color(4294937344L), ColorFactory.color(4290405888L), ColorFactory.color(4278216191L), 0L, ColorFactory.color(4279708493L), ColorFactory.color(4280629336L), textColor, 0L, 7624);
        // Bundles the palette with textColor again and ColorPalette.accent. AppTheme reads only
        // the contentColor field of the result directly.
        colors = new EventTypeService(create, textColor, ColorPalette.accent);
        // Declared last, so it is still null while the lines above run; nothing above reads it.
        buttonShapes = new CompositionLocalKey(new LocalDefaultFactory(20));
    }

    /**
     * Composable entry point. darkTheme is the caller's value, composableLambda the content,
     * composer the active composer, and i the change bits that decide skipping and defaults. It
     * returns nothing; its effect is the groups it records, the two values it provides, and the
     * lambda it passes to AppThemeKt2 together with the colors object, the a1_2 typography and the
     * P0_2 value.
     */
    public static final void AppTheme(boolean darkTheme, ComposableLambda composableLambda, Composer composer, int i) {
        // The cast requires the passed composer to be a Composer2; any other Composer
        // implementation fails here with ClassCastException before any group is started.
        Composer2 composer2 = (Composer2) composer;
        // Opens the restart group that endRestartGroup closes below. Both branches of the if fall
        // through to that call, so the group is always closed.
        composer2.startRestartGroup(-1571167758);
        // Skip test on the 1 and 16 bits of i. With i = 16, 16 & 17 = 16, so the call skips
        // whenever the composer allows it. With i = 17 or i = 0 the result is 17 or 0, so the body
        // runs.
        if ((i & 17) == 16 && composer2.isSkipping()) {
            // Skipping jumps past the whole body, so nothing below is rebuilt or provided again in
            // this pass.
            composer2.skipToGroupEnd();
        } else {
            // The defaults block settles darkTheme before anything reads it; startDefaults and
            // endDefaults must stay paired around this if.
            composer2.startDefaults();
            // The caller's darkTheme is kept only when bit 1 of i is set and defaults are valid: i
            // = 1 skips to the group end. With i = 0, or with defaults marked invalid, control
            // falls to the else and the value is replaced.
            if ((i & 1) != 0 && !composer2.defaultsInvalid()) {
                composer2.skipToGroupEnd();
            } else {
                // Overwrites the argument, so with bit 1 clear the passed value never reaches the
                // restart block at the end.
                darkTheme = ContextUtils.isDarkTheme(composer2);
            }
            // Closed before LocalIsDarkTheme is consumed on the next line, so that read sits
            // outside the defaults block.
            composer2.endDefaults();
            ((Boolean) composer2.consume(LocalIsDarkTheme.local)).getClass();
            // Each themed style below is taken from a freshly built set of default styles.
            J_2 base = b1_2.a;
            // Light weight goes to the 96 sp and 60 sp rows; regular and medium, fetched below,
            // cover the other eleven rows.
            FontWeights light = FontWeights.light;
            // First row of the thirteen-row table on base: 96 sp, -1.5 em, 112 sp. Blocks A to J
            // repeat the same thirteen argument sets word for word, each row with 0L colour and
            // trailing int 16646009, so a change to one row must be copied into all ten blocks to
            // keep them alike.
            J_2 light96A = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60A = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            FontWeights regular = FontWeights.regular;
            // Rows three and five pass sp(0) in the slot where every other row passes an em value.
            J_2 regular48A = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34A = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24A = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            FontWeights medium = FontWeights.medium;
            J_2 medium20A = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            // Two 16 sp regular rows exist: this one (row seven) with 0.15 em and 24 sp, and row
            // nine with 0.5 em and 24 sp. Block H keeps row seven and block F keeps row nine.
            J_2 regular16A = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            // Medium 14 sp also appears twice: row eight with 0.1 em and 24 sp, and row eleven
            // with 1.25 em and 16 sp.
            J_2 medium14A = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideA = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14A = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideA = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12A = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10A = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            // Each of the thirteen rows passes once through b1_2.a with this family in every
            // block.
            GenericFontFamily defaultFamily = FontFamilies.standard;
            // Block A keeps the result for row one, the 96 sp light row, as its base; the other
            // twelve results in this block are not stored. Each later block keeps a different row,
            // and that kept row is what sets the block apart.
            J_2 baseA = b1_2.a(light96A, defaultFamily);
            b1_2.a(light60A, defaultFamily);
            b1_2.a(regular48A, defaultFamily);
            b1_2.a(regular34A, defaultFamily);
            b1_2.a(regular24A, defaultFamily);
            b1_2.a(medium20A, defaultFamily);
            b1_2.a(regular16A, defaultFamily);
            b1_2.a(medium14A, defaultFamily);
            b1_2.a(regular16WideA, defaultFamily);
            b1_2.a(regular14A, defaultFamily);
            b1_2.a(medium14WideA, defaultFamily);
            b1_2.a(regular12A, defaultFamily);
            b1_2.a(regular10A, defaultFamily);
            // The same constant as in the static initializer; every derived style from A to J
            // passes it.
            TextDecorationValue textDecorationValue = TextDecorations.none;
            // 30 sp fills both the size slot and the later sp slot of styleA.
            long sp30 = SizeUtils.sp(30);
            long lineHeight30 = SizeUtils.sp(30);
            // Bold is passed only by styleA and styleB.
            FontWeights bold = FontWeights.bold;
            // Sized for exactly two entries, filled only after the typography is built;
            // CompositionLocalProvider receives both.
            ProvidedValue[] providedValues = new ProvidedValue[2];
            // The same object on every call, set once in the static initializer.
            EventTypeService themeColors = AppThemeKt.colors;
            long contentColor = themeColors.contentColor;
            // Reads the same contentColor field as the line above, so styleH and styleI start from
            // the same colour as the other styles before withAlpha is applied.
            long secondaryColor = themeColors.contentColor;
            // styleA is built on row one with contentColor, 30 sp, bold, TextDecorations.none,
            // sp(0) and 30 sp, where that row was built with 0L colour, 96 sp, light, -1.5 em and
            // 112 sp. 16645976 is the trailing int shared by styles A to D.
            J_2 styleA = J_2.a(baseA, contentColor, sp30, bold, null, textDecorationValue, SizeUtils.sp(0), lineHeight30, null, null, 16645976);

            // Block B builds the same thirteen rows with new calls on base and keeps row two.
            J_2 light96B = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60B = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48B = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34B = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24B = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20B = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16B = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14B = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideB = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14B = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideB = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12B = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10B = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96B, defaultFamily);
            // Row two, 60 sp light with -0.5 em and 72 sp, is the base kept for styleB.
            J_2 baseB = b1_2.a(light60B, defaultFamily);
            b1_2.a(regular48B, defaultFamily);
            b1_2.a(regular34B, defaultFamily);
            b1_2.a(regular24B, defaultFamily);
            b1_2.a(medium20B, defaultFamily);
            b1_2.a(regular16B, defaultFamily);
            b1_2.a(medium14B, defaultFamily);
            b1_2.a(regular16WideB, defaultFamily);
            b1_2.a(regular14B, defaultFamily);
            b1_2.a(medium14WideB, defaultFamily);
            b1_2.a(regular12B, defaultFamily);
            b1_2.a(regular10B, defaultFamily);
            // styleB puts 20 sp, bold, sp(0) and 20 sp on the 60 sp row.
            J_2 styleB = J_2.a(baseB, themeColors.contentColor, SizeUtils.sp(20), bold, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(20), null, null, 16645976);

            // Block C keeps row three.
            J_2 light96C = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60C = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48C = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34C = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24C = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20C = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16C = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14C = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideC = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14C = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideC = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12C = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10C = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96C, defaultFamily);
            b1_2.a(light60C, defaultFamily);
            // Row three, 48 sp regular with sp(0) and 56 sp, is the base for styleC.
            J_2 baseC = b1_2.a(regular48C, defaultFamily);
            b1_2.a(regular34C, defaultFamily);
            b1_2.a(regular24C, defaultFamily);
            b1_2.a(medium20C, defaultFamily);
            b1_2.a(regular16C, defaultFamily);
            b1_2.a(medium14C, defaultFamily);
            b1_2.a(regular16WideC, defaultFamily);
            b1_2.a(regular14C, defaultFamily);
            b1_2.a(medium14WideC, defaultFamily);
            b1_2.a(regular12C, defaultFamily);
            b1_2.a(regular10C, defaultFamily);
            long sp18 = SizeUtils.sp(18);
            // semiBold is passed only by styleC, styleD and styleE.
            FontWeights semiBold = FontWeights.semiBold;
            // styleC uses 18 sp semiBold, with 18 sp in the later slot too.
            J_2 styleC = J_2.a(baseC, themeColors.contentColor, sp18, semiBold, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(18), null, null, 16645976);

            J_2 light96D = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60D = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48D = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34D = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24D = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20D = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16D = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14D = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideD = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14D = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideD = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12D = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10D = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96D, defaultFamily);
            b1_2.a(light60D, defaultFamily);
            b1_2.a(regular48D, defaultFamily);
            // Row four, 34 sp regular with 0.25 em and 36 sp, is the base for styleD.
            J_2 baseD = b1_2.a(regular34D, defaultFamily);
            b1_2.a(regular24D, defaultFamily);
            b1_2.a(medium20D, defaultFamily);
            b1_2.a(regular16D, defaultFamily);
            b1_2.a(medium14D, defaultFamily);
            b1_2.a(regular16WideD, defaultFamily);
            b1_2.a(regular14D, defaultFamily);
            b1_2.a(medium14WideD, defaultFamily);
            b1_2.a(regular12D, defaultFamily);
            b1_2.a(regular10D, defaultFamily);
            // styleD uses 16 sp semiBold, with 16 sp in the later slot.
            J_2 styleD = J_2.a(baseD, themeColors.contentColor, SizeUtils.sp(16), semiBold, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(16), null, null, 16645976);

            J_2 light96E = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60E = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48E = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34E = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24E = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20E = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16E = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14E = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideE = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14E = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideE = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12E = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10E = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96E, defaultFamily);
            b1_2.a(light60E, defaultFamily);
            b1_2.a(regular48E, defaultFamily);
            b1_2.a(regular34E, defaultFamily);
            // Row five, 24 sp regular with sp(0) and 24 sp, is the base for styleE.
            J_2 baseE = b1_2.a(regular24E, defaultFamily);
            b1_2.a(medium20E, defaultFamily);
            b1_2.a(regular16E, defaultFamily);
            b1_2.a(medium14E, defaultFamily);
            b1_2.a(regular16WideE, defaultFamily);
            b1_2.a(regular14E, defaultFamily);
            b1_2.a(medium14WideE, defaultFamily);
            b1_2.a(regular12E, defaultFamily);
            b1_2.a(regular10E, defaultFamily);
            // styleE differs from A to D in two places: 0L instead of sp(0) in the seventh slot,
            // and trailing int 16646104 instead of 16645976.
            J_2 styleE = J_2.a(baseE, themeColors.contentColor, SizeUtils.sp(14), semiBold, null, textDecorationValue, 0L, SizeUtils.sp(14), null, null, 16646104);

            J_2 light96F = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60F = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48F = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34F = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24F = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20F = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16F = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14F = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideF = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14F = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideF = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12F = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10F = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96F, defaultFamily);
            b1_2.a(light60F, defaultFamily);
            b1_2.a(regular48F, defaultFamily);
            b1_2.a(regular34F, defaultFamily);
            b1_2.a(regular24F, defaultFamily);
            b1_2.a(medium20F, defaultFamily);
            b1_2.a(regular16F, defaultFamily);
            b1_2.a(medium14F, defaultFamily);
            // Block F keeps row nine, the 16 sp regular row with 0.5 em, not row seven.
            J_2 baseF = b1_2.a(regular16WideF, defaultFamily);
            b1_2.a(regular14F, defaultFamily);
            b1_2.a(medium14WideF, defaultFamily);
            b1_2.a(regular12F, defaultFamily);
            b1_2.a(regular10F, defaultFamily);
            J_2 styleF = J_2.a(baseF, themeColors.contentColor, SizeUtils.sp(18), null, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(18), null, null, 16645980);

            J_2 light96G = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60G = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48G = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34G = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24G = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20G = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16G = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14G = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideG = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14G = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideG = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12G = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10G = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96G, defaultFamily);
            b1_2.a(light60G, defaultFamily);
            b1_2.a(regular48G, defaultFamily);
            b1_2.a(regular34G, defaultFamily);
            b1_2.a(regular24G, defaultFamily);
            b1_2.a(medium20G, defaultFamily);
            b1_2.a(regular16G, defaultFamily);
            b1_2.a(medium14G, defaultFamily);
            b1_2.a(regular16WideG, defaultFamily);
            // Row ten, 14 sp regular with 0.25 em and 20 sp, is the base for styleG.
            J_2 baseG = b1_2.a(regular14G, defaultFamily);
            b1_2.a(medium14WideG, defaultFamily);
            b1_2.a(regular12G, defaultFamily);
            b1_2.a(regular10G, defaultFamily);
            // styleG uses 16 sp in both size slots, with the weight slot null.
            J_2 styleG = J_2.a(baseG, themeColors.contentColor, SizeUtils.sp(16), null, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(16), null, null, 16645980);

            J_2 light96H = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60H = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48H = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34H = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24H = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20H = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16H = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14H = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideH = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14H = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideH = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12H = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10H = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96H, defaultFamily);
            b1_2.a(light60H, defaultFamily);
            b1_2.a(regular48H, defaultFamily);
            b1_2.a(regular34H, defaultFamily);
            b1_2.a(regular24H, defaultFamily);
            b1_2.a(medium20H, defaultFamily);
            // Row seven, 16 sp regular with 0.15 em and 24 sp, is the base for styleH.
            J_2 baseH = b1_2.a(regular16H, defaultFamily);
            b1_2.a(medium14H, defaultFamily);
            b1_2.a(regular16WideH, defaultFamily);
            b1_2.a(regular14H, defaultFamily);
            b1_2.a(medium14WideH, defaultFamily);
            b1_2.a(regular12H, defaultFamily);
            b1_2.a(regular10H, defaultFamily);
            // styleH is the first style whose colour is not contentColor as read: it passes
            // secondaryColor, 0.7F and 14 through ColorPalette.withAlpha, with 14 sp in both size
            // slots.
            J_2 styleH = J_2.a(baseH, ColorPalette.withAlpha(secondaryColor, 0.7F, 14), SizeUtils.sp(14), null, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(14), null, null, 16645980);

            J_2 light96I = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60I = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48I = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34I = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24I = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20I = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16I = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14I = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideI = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14I = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideI = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12I = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10I = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96I, defaultFamily);
            b1_2.a(light60I, defaultFamily);
            b1_2.a(regular48I, defaultFamily);
            b1_2.a(regular34I, defaultFamily);
            b1_2.a(regular24I, defaultFamily);
            b1_2.a(medium20I, defaultFamily);
            b1_2.a(regular16I, defaultFamily);
            // Row eight, 14 sp medium with 0.1 em and 24 sp, is the base for styleI.
            J_2 baseI = b1_2.a(medium14I, defaultFamily);
            b1_2.a(regular16WideI, defaultFamily);
            b1_2.a(regular14I, defaultFamily);
            b1_2.a(medium14WideI, defaultFamily);
            b1_2.a(regular12I, defaultFamily);
            b1_2.a(regular10I, defaultFamily);
            // styleI uses the same withAlpha call as styleH, but with 12 sp in both size slots.
            J_2 styleI = J_2.a(baseI, ColorPalette.withAlpha(secondaryColor, 0.7F, 14), SizeUtils.sp(12), null, null, textDecorationValue, SizeUtils.sp(0), SizeUtils.sp(12), null, null, 16645980);

            J_2 light96J = J_2.a(base, 0L, SizeUtils.sp(96), light, null, null, SizeUtils.em(-1.5), SizeUtils.sp(112), null, null, 16646009);
            J_2 light60J = J_2.a(base, 0L, SizeUtils.sp(60), light, null, null, SizeUtils.em(-0.5), SizeUtils.sp(72), null, null, 16646009);
            J_2 regular48J = J_2.a(base, 0L, SizeUtils.sp(48), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(56), null, null, 16646009);
            J_2 regular34J = J_2.a(base, 0L, SizeUtils.sp(34), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(36), null, null, 16646009);
            J_2 regular24J = J_2.a(base, 0L, SizeUtils.sp(24), regular, null, null, SizeUtils.sp(0), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium20J = J_2.a(base, 0L, SizeUtils.sp(20), medium, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16J = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.15), SizeUtils.sp(24), null, null, 16646009);
            J_2 medium14J = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(0.1), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular16WideJ = J_2.a(base, 0L, SizeUtils.sp(16), regular, null, null, SizeUtils.em(0.5), SizeUtils.sp(24), null, null, 16646009);
            J_2 regular14J = J_2.a(base, 0L, SizeUtils.sp(14), regular, null, null, SizeUtils.em(0.25), SizeUtils.sp(20), null, null, 16646009);
            J_2 medium14WideJ = J_2.a(base, 0L, SizeUtils.sp(14), medium, null, null, SizeUtils.em(1.25), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular12J = J_2.a(base, 0L, SizeUtils.sp(12), regular, null, null, SizeUtils.em(0.4), SizeUtils.sp(16), null, null, 16646009);
            J_2 regular10J = J_2.a(base, 0L, SizeUtils.sp(10), regular, null, null, SizeUtils.em(1.5), SizeUtils.sp(16), null, null, 16646009);
            b1_2.a(light96J, defaultFamily);
            b1_2.a(light60J, defaultFamily);
            b1_2.a(regular48J, defaultFamily);
            b1_2.a(regular34J, defaultFamily);
            b1_2.a(regular24J, defaultFamily);
            b1_2.a(medium20J, defaultFamily);
            b1_2.a(regular16J, defaultFamily);
            b1_2.a(medium14J, defaultFamily);
            b1_2.a(regular16WideJ, defaultFamily);
            b1_2.a(regular14J, defaultFamily);
            b1_2.a(medium14WideJ, defaultFamily);
            // Row twelve, 12 sp regular with 0.4 em and 16 sp, is the base for styleJ. Across the
            // ten blocks the kept rows are 1, 2, 3, 4, 5, 9, 10, 7, 8 and 12, so no block keeps
            // rows six, eleven or thirteen.
            J_2 baseJ = b1_2.a(regular12J, defaultFamily);
            b1_2.a(regular10J, defaultFamily);
            // styleJ takes its colour from U1_2.P, called with the composer and
            // R.color.colorPrimary, instead of from themeColors. It passes 0L in the eighth slot
            // where the others pass an sp value, and uses trailing int 16777052.
            J_2 styleJ = J_2.a(baseJ, U1_2.P(composer2, R.color.colorPrimary), SizeUtils.sp(12), null, null, textDecorationValue, SizeUtils.sp(0), 0L,
                    null, null, 16777052);

            a1_2 typography = new a1_2(styleA, styleB, styleC, styleD, styleE, styleH, styleI, styleF, styleG, styleJ, 10305);
            // Built from a 14 dp value and 5; passed to AppThemeKt2 along with the typography.
            P0_2 clicableRipple = new P0_2(DpFactory.of(14), 5);
            // The shapes key receives the static textStyles set, not the typography built above,
            // so these eight entries are the same on every call.
            providedValues[0] = AppThemeKt.shapes.provides(AppThemeKt.textStyles);
            // The second key receives themeColors, the same static object that is also passed to
            // AppThemeKt2.
            providedValues[1] = buttonShapes.provides(themeColors);
            // Both provided values are in effect for the lambda keyed 1875113650. That lambda
            // wraps an AppThemeKt2 built from the colors object, the typography, the P0_2 value
            // and the caller's content lambda.
            CompositionLocalKt.CompositionLocalProvider(providedValues, ComposableLambdaKt.composableLambda(1875113650, new AppThemeKt2(themeColors, typography, clicableRipple, composableLambda, 2), composer2), composer2, 56);
        }
        // Closes the group opened at the start on both the skip path and the full path. It may
        // return null, in which case no restart block is stored.
        RecomposeScope recomposeScopeEndRestartGroup = composer2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // Stores the final darkTheme, the content lambda and i, together with the constant 1,
            // in a ThemeContentUpdater, so the restart scope holds the same arguments, including
            // the darkTheme chosen in the defaults block.
            recomposeScopeEndRestartGroup.block = new ThemeContentUpdater(darkTheme, composableLambda, i, 1);
        }
    }
}
