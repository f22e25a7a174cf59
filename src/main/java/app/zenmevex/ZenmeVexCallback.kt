/*
 * An Observer whose behaviour is set by index. Index 0 expects a Boolean and dismisses the
 * fragment whether it is true or false. Any other index expects a Uri and starts a share chooser
 * that sends it as an image stream.
 */
package app.zenmevex

import android.content.Intent
import android.net.Uri

import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment

class ZenmeVexCallback(private val fragment: ZenmeVexBottomSheetFragment, private val index: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (index) {
            0 -> {
                // The cast throws ClassCastException for a non-Boolean. The value itself is never
                // checked.
                with(value as Boolean) {
                    fragment.dismiss()
                }

            }

            else -> {
                with(value as Uri) {
                    val activity = this@ZenmeVexCallback.fragment.requireActivity()
                    ShareCompat.IntentBuilder(activity).apply {
                        setType("image/*")
                        setStream(this@with)
                        setChooserTitle(activity.getText(R.string.general_select_app))
                    }.createChooserIntent().apply {
                        // Without this flag the chosen app could not read the content Uri it is
                        // handed.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        this@ZenmeVexCallback.fragment.startActivity(this)
                    }
                }
            }
        }
    }

}
