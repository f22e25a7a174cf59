package app.coroutine

import android.graphics.Bitmap

/**
 * The race-finish confetti's shapes as ViewActionHandler (kind 5) hands them to the emitter: the
 * tinted confetti bitmaps, in order (the emitter draws each particle with one of them). The name is
 * the one its caller uses; ui.racefinish.RuleSetLoader is another class.
 */
class RuleSetLoader(bitmaps: List<Bitmap>) : List<Bitmap> by ArrayList(bitmaps)
