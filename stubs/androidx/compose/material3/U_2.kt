/*
 * Stand-in name: a minified one-argument lambda class under the short name U_2, selected by
 * [kind] and working on [target], as the chat viewers create it: kinds 3 and 4 select the page the
 * argument names (an Int position) on the target ViewPager; any other kind (12: the survey
 * option listener of a chat message binder) takes the argument without further effect.
 */
package androidx.compose.material3

import androidx.viewpager.widget.ViewPager

class U_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3, 4 -> (target as ViewPager).currentItem = value as Int
        }
        return Unit
    }
}
