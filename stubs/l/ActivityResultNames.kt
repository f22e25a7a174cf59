/*
 * Stand-in names: short (minified) names under which the code uses the served activity-result
 * library. b_2 = ActivityResultCallback (its method named b), a_2 = ActivityResult (a resultCode,
 * b the returned Intent).
 */
package l

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** An activity result as the callbacks read it: a the result code, b the returned data. */
class a_2(@JvmField val a: Int, @JvmField val b: Intent?)

/** ActivityResultCallback whose method is b; an ActivityResult reaches it as [a_2]. */
interface b_2 : ActivityResultCallback<Any?> {

    fun b(o: Any?)

    override fun onActivityResult(result: Any?) {
        b(if (result is ActivityResult) a_2(result.resultCode, result.data) else result)
    }
}
