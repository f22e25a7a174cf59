/*
 * Short name of the app's grab-bag of list, notification, picker and Koin helpers (the empty holder
 * of an unknown view type, the notification-channel check, the date-of-birth picker, the global Koin
 * instance), as the minified code calls it; each member hands on to the framework, AndroidX or Koin.
 */
package com.bumptech.glide

import android.app.DatePickerDialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import android.widget.FrameLayout
import android.widget.ProgressBar
import loading.ImageLoaderConfig
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object d_2 {

    /** The "loading next page" row of a paged list (the adapters' fallback view type). */
    @JvmStatic
    fun i(parent: ViewGroup): ImageLoaderConfig {
        val row = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
        return ImageLoaderConfig(row)
    }

    /**
     * Whether notifications of the channel [channelId] reach the user: notifications are on and the
     * channel, where it exists, is not switched off.
     */
    @JvmStatic
    fun r(manager: NotificationManagerCompat, channelId: String): Boolean {
        if (!manager.areNotificationsEnabled()) return false
        val channel = manager.getNotificationChannelCompat(channelId) ?: return true
        return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }

    /** The running Koin (GlobalContext). */
    @JvmStatic
    fun n(): Koin = GlobalContext.get()

    /**
     * Shows a date picker on [date] whose pick goes to [listener]; [configure], when a function,
     * is given the dialog before it shows.
     */
    @JvmStatic
    fun A(context: Context, listener: DatePickerDialog.OnDateSetListener, date: Date, configure: Any?) {
        val calendar = Calendar.getInstance().apply { time = date }
        val dialog = DatePickerDialog(
            context, listener,
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH],
        )
        @Suppress("UNCHECKED_CAST")
        (configure as? (DatePickerDialog) -> Any?)?.invoke(dialog)
        dialog.show()
    }

    /** Shows a date picker on [date] whose pick goes to [listener]. */
    @JvmStatic
    fun z(context: Context, listener: DatePickerDialog.OnDateSetListener, date: LocalDate, flags: Int) {
        DatePickerDialog(context, listener, date.year, date.monthValue - 1, date.dayOfMonth).show()
    }

    // Image composables, drawable tint, close-after-failure
    /** Image(painter, ...) with an explicit composer, as compiled composable code calls it. */
    @JvmStatic
    fun a(
        painter: androidx.compose.ui.graphics.painter.Painter,
        contentDescription: String?,
        modifier: androidx.compose.ui.Modifier?,
        alignment: androidx.compose.ui.Alignment?,
        contentScale: androidx.compose.ui.layout.ContentScale?,
        alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = com.google.common.reflect.ComposeCalls.image(
        painter, contentDescription, modifier ?: androidx.compose.ui.Modifier,
        alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, alpha, colorFilter, composer, changed, defaults,
    )

    /** Image(painter, contentDescription, modifier): the painter drawn at its size, untinted. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun a(
        painter: androidx.compose.ui.graphics.painter.Painter,
        contentDescription: String?,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    ) = androidx.compose.foundation.Image(painter, contentDescription, modifier)

    /** A decorative image drawn with [colorFilter] (a tint). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun b(
        painter: androidx.compose.ui.graphics.painter.Painter,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    ) = androidx.compose.foundation.Image(painter, null, colorFilter = colorFilter)

    /** Tints [drawable] with [color] in [mode]. */
    @JvmStatic
    fun c(drawable: android.graphics.drawable.Drawable?, color: Int, mode: android.graphics.PorterDuff.Mode) {
        drawable?.mutate()?.colorFilter = android.graphics.PorterDuffColorFilter(color, mode)
    }

    /**
     * Closes [closeable] after [cause] ended its use: a failure to close is added to [cause]
     * as suppressed (Kotlin's closeFinally); a null cause closes plainly.
     */
    @JvmStatic
    fun e(closeable: java.io.Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
