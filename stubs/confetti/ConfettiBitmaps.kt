/*
 * Stand-in (confetti library internal, not served): the bitmap source of the race-finish confetti
 * burst, the tinted confetti drawables as bitmaps that app.coroutine.ViewActionHandler (kind 5)
 * hands to ConfettiEmitter as its config (the emitter reads it as the list of particle bitmaps).
 * The caller named it ui.racefinish.RuleSetLoader, an unrelated rule-file loader of another version.
 */
package confetti

import android.graphics.Bitmap

class ConfettiBitmaps(@JvmField val bitmaps: List<Bitmap>) : List<Bitmap> by bitmaps
