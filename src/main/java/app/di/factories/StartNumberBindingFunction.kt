/*
 * Builds the start-number settings screen binding from its root view by looking up seven child
 * views in a fixed order, with each lookup nested inside the success of the one before. Before
 * each lookup, id is set to the view being sought. When a lookup returns null, control falls
 * through to one NullPointerException that names that view's resource. The binding is built only
 * when every view is present, with the root cast to LinearLayout and the start-number row wrapped
 * in its own item binding.
 */
package app.di.factories

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.EventItemBinding
import app.databinding.FragmentSettingsEditProfileStartNumberBinding
import app.views.ViewLookup
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

object StartNumberBindingFunction :
    Function1<View, FragmentSettingsEditProfileStartNumberBinding> {
    override fun invoke(p: View): FragmentSettingsEditProfileStartNumberBinding {
        // id of the view looked up last, reported when it is missing
        var id = R.id.back
        val id_back = ViewLookup.findChildView(R.id.back, p) as EventActionButton?
        if (id_back != null) {
            // This pattern repeats at every step: id changes just before the lookup, so a failure
            // here reports connectButton and not back.
            id = R.id.connectButton
            val id_connectButton = ViewLookup.findChildView(R.id.connectButton, p) as EventButton?
            if (id_connectButton != null) {
                // The content and title ids come from the image-view library's resource class, not
                // the app's own.
                id = com.davemorrissey.labs.subscaleview.R.id.content
                val id_content = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.content, p) as LinearLayout?
                if (id_content != null) {
                    id = R.id.disconnectButton
                    val id_disconnectButton = ViewLookup.findChildView(R.id.disconnectButton, p) as EventButton?
                    if (id_disconnectButton != null) {
                        id = R.id.loader
                        val id_loader = ViewLookup.findChildView(R.id.loader, p) as ProgressBar?
                        if (id_loader != null) {
                            id = R.id.startNumberLayout
                            val startNumberView = ViewLookup.findChildView(R.id.startNumberLayout, p)
                            if (startNumberView != null) {
                                // The start-number row is not cast to a widget type but bound as a
                                // nested item binding, and this happens before the title lookup,
                                // so the row is wrapped even if the title later proves missing.
                                val id_startNumberLayout = EventItemBinding.bind(startNumberView)
                                id = com.davemorrissey.labs.subscaleview.R.id.title
                                val id_title = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.title, p) as TextView?
                                if (id_title != null) {
                                    // p is cast to LinearLayout only here, so a root of another
                                    // type fails with ClassCastException rather than with the
                                    // missing-view error.
                                    return FragmentSettingsEditProfileStartNumberBinding(
                                            p as LinearLayout,
                                            id_back, id_connectButton, id_content, id_disconnectButton, id_loader,
                                            id_startNumberLayout, id_title
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only from a null lookup. getResourceName turns the last id into its
        // full package:id/name form for the message.
        throw NullPointerException("Missing required view with ID: " + p.resources.getResourceName(id))
    }

}
