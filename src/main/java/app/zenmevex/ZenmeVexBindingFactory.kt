/*
 * Builds a RecyclerListBinding from a view. It finds the child with id recycler and throws a
 * NullPointerException naming that id if none exists. Otherwise it wraps the root, cast to
 * FrameLayout, together with the RecyclerView. The companion holds a single shared instance in
 * binder.
 */
package app.zenmevex

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RecyclerListBinding
import app.viewbinding.ViewFinder

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class ZenmeVexBindingFactory : (View) -> RecyclerListBinding {
    override fun invoke(view: View): RecyclerListBinding {
        val recycler = ViewFinder.findChildViewById(R.id.recycler, view) as RecyclerView?
        if (recycler == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return RecyclerListBinding(view as FrameLayout, recycler)
    }

    companion object {
        val binder = ZenmeVexBindingFactory()
    }
}
