package stateobservers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Observers of the main view model's status on the edit-profile screens, by [kind] (18 the
 * profile list, 19 the country): while a request of the shell runs, the screen's progress shows.
 */
class FragmentStateObserver(val kind: Int, val fragment: Fragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val progress = fragment.view?.findViewById<View>(if (kind == 18) R.id.progressBar else R.id.loader) ?: return
        progress.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
