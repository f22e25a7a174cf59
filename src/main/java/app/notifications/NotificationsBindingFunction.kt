/*
 * Binds an inflated notifications layout to a FragmentNotificationsBinding. invoke treats the
 * untyped argument as the root View and looks up four required children by id. It throws a
 * NullPointerException at the first one that is missing, so a binding is only built when all four
 * exist. One stateless instance is kept in the companion object so it can be reused as a (Any) ->
 * Any value.
 */
package app.notifications

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding

class NotificationsBindingFunction : (Any) -> Any {

    companion object {
        val bindFunction = NotificationsBindingFunction()
    }

    /**
     * The argument must be the layout's root View, and the final cast also needs it to be a
     * LinearLayout, or a ClassCastException is thrown.
     */
    override fun invoke(viewGroup: Any) : Any{
        val rootView = viewGroup as View
        val R_id_back = R.id.back
        val back : EventActionButton? = ViewBindings.findChildViewById(rootView, R_id_back)
        if (back == null)
        {
            // getResourceName turns the int id into its readable package:type/name form for the
            // error message, and it throws Resources.NotFoundException if the id is unknown.
            val missingId = rootView.resources.getResourceName(R_id_back)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val R_id_content = com.davemorrissey.labs.subscaleview.R.id.content
        val content : LinearLayout? = ViewBindings.findChildViewById(rootView, R_id_content)
        if (content == null)
        {
            val missingId = rootView.resources.getResourceName(R_id_content)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val R_id_recycler = R.id.recycler
        val recycler : RecyclerView? = ViewBindings.findChildViewById(rootView, R_id_recycler)
        if (recycler == null)
        {
            val missingId = rootView.resources.getResourceName(R_id_recycler)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        val R_id_swipeRefresh = R.id.swipeRefresh
        val swipeRefresh : EventSwipeRefreshLayout? = ViewBindings.findChildViewById(rootView, R_id_swipeRefresh)
        if (swipeRefresh == null)
        {
            val missingId = rootView.resources.getResourceName(R_id_swipeRefresh)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }

        // Only reached when every lookup above succeeded, so the binding never receives a null
        // child view.
        val outData = FragmentNotificationsBinding(rootView as LinearLayout,back,content,recycler,swipeRefresh)
        return outData
    }
}
