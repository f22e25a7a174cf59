package nu.veldezo.event_core.feature.share_result

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/** The haptic feedback of the share result screen: a page change, a tap, a failure. */
enum class EventVibrationEffect(val predefined: Int, val fallbackMillis: Long) {
    TICK(VibrationEffect.EFFECT_TICK, 10L),
    CLICK(VibrationEffect.EFFECT_CLICK, 20L),
    FAILED(VibrationEffect.EFFECT_DOUBLE_CLICK, 60L),
}

/** Plays [effect] on the device's vibrator (nothing when the device has none). */
fun Fragment.playVibration(effect: EventVibrationEffect) {
    val context = context ?: return
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
    if (vibrator?.hasVibrator() != true) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator.vibrate(VibrationEffect.createPredefined(effect.predefined))
    } else {
        vibrator.vibrate(VibrationEffect.createOneShot(effect.fallbackMillis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/**
 * Pads the screen's view by the insets of [insets]: the system bars with [systemBars], else also
 * the keyboard; the insets are handed on unconsumed.
 */
fun Fragment.setWindowInsetPadding(insets: WindowInsetsCompat, systemBars: Boolean): WindowInsetsCompat {
    val types = if (systemBars) WindowInsetsCompat.Type.systemBars() else WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
    val bars = insets.getInsets(types)
    view?.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
    return insets
}
