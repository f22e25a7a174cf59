/*
 * Short name of the app's grab-bag of view, navigation and executor helpers (safe navigation with
 * directions, the Hilt fragment view-model factory, show/hide of views, dp sizes, the direct and
 * main-thread executors), as the minified code calls it; each member hands on to AndroidX or the
 * framework.
 */
package com.bumptech.glide

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.util.concurrent.Executor
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Close

object c_2 {

    /**
     * Navigates [navController] by [directions]; a direction that the current destination can't
     * take (a second tap while the first navigation runs) is ignored.
     */
    @JvmStatic
    fun w(navController: NavController, directions: NavDirections) {
        try {
            navController.navigate(directions)
        } catch (_: IllegalArgumentException) {
        }
    }

    /** As [w] for a navigation controller held under a wider type. */
    @JvmStatic
    fun w(navController: Any?, directions: NavDirections) {
        w(navController as NavController, directions)
    }

    /**
     * The view-model factory of a Hilt fragment: a view model of the application component's
     * view-model map is made with its dependencies, any other by the fragment's own default
     * factory [delegate].
     */
    @JvmStatic
    fun w(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        injection.ViewModelMapFactory.of(fragment.requireContext(), delegate)

    /** Hides [view] (GONE). */
    @JvmStatic
    fun e(view: View) {
        view.visibility = View.GONE
    }

    /** Shows [view] (VISIBLE). */
    @JvmStatic
    fun i(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Puts [text] into [view], shown when there is text and hidden (GONE) when there is none. */
    @JvmStatic
    fun f(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** [dp] density-independent pixels in pixels for [context]. */
    @JvmStatic
    fun b(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** An executor that runs each task at once on the calling thread. */
    @JvmStatic
    fun m(): Executor = DirectExecutor

    /** An executor that runs each task on the main thread. */
    @JvmStatic
    fun v(): Executor = MainThreadExecutor

    private object DirectExecutor : Executor {
        override fun execute(command: Runnable) = command.run()
    }

    private object MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
        }
    }

    /**
     * As [w] for what an observer of the main shell hands on (the value its LiveData holds): a
     * route when it is navigation directions, none otherwise.
     */
    @JvmStatic
    fun w(navController: Any?, directions: Any?) {
        if (directions is NavDirections) w(navController, directions)
    }
    /**
     * The avatar of [participant] for its map marker: its initials, white on a circle of
     * [borderColor] (the participant model carries no picture).
     */
    @JvmStatic
    fun s(participant: nu.veldezo.event_core.data.model.Participant, context: android.content.Context, borderColor: Int): android.graphics.drawable.Drawable {
        val size = b(context, 40)
        val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        paint.color = borderColor
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = android.graphics.Color.WHITE
        paint.textAlign = android.graphics.Paint.Align.CENTER
        paint.textSize = size * 0.4f
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(participant.initials(), size / 2f, baseline, paint)
        return android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
    }
    /**
     * The Plus subscribe screen's content (app.timeline.ComposeContentLambda kind 2, under the Plus
     * theme of app.compare.ScreenContentLambda2 kind 11; app/billing/ui/ComposeContentLambda is its
     * compiled restart form), with an explicit composer: the close button ([onClose]), the get-Plus
     * button (app/billing/ui/TracxPlusComposables' label; [onGet] reports the tap) that opens the
     * purchase sheet of the [options] (app/billing/ui/PurchaseScreenKt's PurchaseSheet: a plan
     * tapped is [onSelect]ed, its continue button buys the [selected] one through [onBuy]; no sheet
     * while no option has loaded), and a progress indicator while a purchase is checked ([loading]).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: androidx.compose.ui.Modifier?,
        options: List<*>,
        selected: app.display.TracxPlusPurchaseOption?,
        onSelect: Function1<*, *>,
        onBuy: Function0<*>,
        loading: Boolean,
        onClose: Function0<*>,
        onGet: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            var sheetShown by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            androidx.compose.foundation.layout.Column((modifier ?: androidx.compose.ui.Modifier).fillMaxSize().padding(16.dp)) {
                androidx.compose.material.IconButton(onClick = { onClose() }) {
                    androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "Close")
                }
                if (loading) androidx.compose.material.CircularProgressIndicator()
                androidx.compose.material3.Button(
                    onClick = { onGet(); sheetShown = true },
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    content = { app.billing.ui.TracxPlusComposables.tracxPlusLambda.invoke(this, androidx.compose.runtime.currentComposer, 0) },
                )
            }
            if (sheetShown && selected != null) {
                app.billing.ui.PurchaseSheet(
                    options as List<app.display.TracxPlusPurchaseOption>,
                    selected,
                    onSelect as (app.display.TracxPlusPurchaseOption) -> Unit,
                    { onBuy() },
                    { sheetShown = false },
                )
            }
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }
}
