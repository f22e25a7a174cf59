package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import nu.veldezo.event_core.theme.AppTheme

/**
 * The restart of AppThemeKt2.ProvideDefaultAppTheme: recomposing it runs the theme again with the
 * same theme, dark flag, content and defaults (the changed flags of the first call, forced).
 */
class ThemeUpdateCallback(
    @JvmField val theme: AppTheme?,
    @JvmField val darkTheme: Boolean,
    @JvmField val content: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppThemeKt2.ProvideDefaultAppTheme(
            theme,
            darkTheme,
            content,
            composer,
            com.google.common.reflect.ComposeCalls.updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
