package display

import android.app.Activity
import androidx.fragment.app.Fragment
import app.auth.IndexedIntArray

/**
 * The look a SportID screen was opened with ("extra_customization": primary colour as position,
 * enter/exit animations as values): kinds 1, 2, 5 and 6 read it from the fragment's arguments, 4
 * from the activity's intent. An empty one when none was sent.
 */
class FragmentColorProvider(
    private val kind: Int,
    private val owner: Any,
) : () -> IndexedIntArray {

    override fun invoke(): IndexedIntArray {
        val sent = when (owner) {
            is Fragment -> owner.arguments?.getParcelable<IndexedIntArray>("extra_customization")
            is Activity -> owner.intent?.getParcelableExtra<IndexedIntArray>("extra_customization")
            else -> null
        }
        return sent ?: IndexedIntArray(null, null)
    }
}
