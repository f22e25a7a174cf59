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

    // P1B
    /** The same check on the app's notification settings holder (X1.y_2). */
    @JvmStatic
    fun r(preferences: X1.y_2, channelId: String): Boolean = r(preferences.manager, channelId)
}
