// Stand-in for the emoji processor's spannable result that app/shared/ParamsHolder.handleSpan
// builds and returns: the text with the spans set on it.
package spans

import android.text.Spannable

class SpannableResult(val spannable: Spannable) {
    fun setSpan(span: Any, start: Int, end: Int, flags: Int) {
        spannable.setSpan(span, start, end, flags)
    }
}
