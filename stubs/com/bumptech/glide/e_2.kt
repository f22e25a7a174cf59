/*
 * Short-named grab-bag (com.bumptech.glide.e_2); the member the app start sets: i = the started
 * dependency container. Setting it publishes the container's Koin as the process's global one
 * (Koin's GlobalContext, served), which `by inject()` and Koin view models read. A container that
 * an earlier Application instance of the same process published (only under tests) is replaced.
 */
package com.bumptech.glide

import container.AppContainer
import org.koin.core.context.GlobalContext
import androidx.compose.foundation.verticalScroll

object e_2 {
    @JvmStatic
    var i: AppContainer? = null
        set(value) {
            field = value
            GlobalContext.stopKoin()
            if (value != null) GlobalContext.startKoin(value.koinApplication)
        }
    /** A message banner over [container] (app.ui.banner.BannerController), hidden until shown. */
    @JvmStatic
    fun k(container: android.view.ViewGroup): app.ui.banner.BannerController = app.ui.banner.BannerController(container)
    /**
     * A banner over [container] showing [icon] tinted [color] and [title] (with [message] as its
     * second line), shown at once and hiding itself after a while.
     */
    @JvmStatic
    fun l(
        container: android.view.ViewGroup,
        icon: android.graphics.drawable.Drawable,
        color: Int,
        title: String,
        message: String,
    ): app.ui.banner.BannerController {
        val banner = app.ui.banner.BannerController(container)
        (banner.binding.iconView as android.widget.ImageView).setImageDrawable(icon)
        banner.binding.iconView.setColorFilter(color)
        banner.showMessage(title)
        banner.message(message)
        banner.autoHide = true
        banner.showBanner()
        return banner
    }
    /** Shows the HTML [html] (article, shortcut and sponsor texts) in [view], with its links tappable. */
    @JvmStatic
    fun r(view: android.widget.TextView, html: String) {
        view.text = android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_COMPACT)
        view.movementMethod = android.text.method.LinkMovementMethod.getInstance()

    }

    /** The compare-to-event screen's ranking with its close action (CompareRowsContent), with an explicit composer. */
    @JvmStatic
    fun a(onClose: () -> Unit, rows: List<event.compare.ParticipantRow>, composer: androidx.compose.runtime.Composer, changed: Int) =
        nu.veldezo.event_core.feature.plus.compare.CompareRowsBridge.show(onClose, rows, composer)

    /** [view] drawn into a new bitmap of its measured size (laid out at that size first). */
    @JvmStatic
    fun u(view: android.view.View): android.graphics.Bitmap {
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        view.layout(0, 0, width, height)
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }
    /** Modifier.verticalScroll([state]): the weather forecast sheet's column (app/weather/WeatherForecastContent2) scrolls. */
    @JvmStatic
    fun x(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.verticalScroll(state)

    /** rememberScrollState(): the scroll state of the forecast sheet's column. */
    @androidx.compose.runtime.Composable
    fun o(): androidx.compose.foundation.ScrollState = androidx.compose.foundation.rememberScrollState()
}
