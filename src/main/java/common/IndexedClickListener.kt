package common

import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.data.model.SocialLink

/**
 * A row's click listener; kind names the row (11 = a social link of the explore screen, which
 * opens the link's address).
 */
class IndexedClickListener(private val kind: Int, private val fragment: Fragment, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> b_2.U(fragment, (item as SocialLink).url)
        }
    }
}
