/*
 * Builds the anonymous-profile view binding from an already inflated root by looking up each
 * required child by resource ID in a fixed order. Each lookup is checked before the next one
 * starts. The first view that is missing throws NullPointerException naming that ID's resource
 * entry, so a partial binding is never returned. Only after every lookup succeeds is the root cast
 * to ScrollView and handed to the binding constructor with the buttons, pager, indicator and
 * toolbar layout.
 */
package app.profile2

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.rd.PageIndicatorView

import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton

import app.databinding.FragmentProfileAnonymousBinding

/**
 * Implementing the function type (View) -> FragmentProfileAnonymousBinding lets this single object
 * be passed wherever a binder function from a root view is expected.
 */
object ProfileAnonymousBindingFactory : (View) -> FragmentProfileAnonymousBinding {
    override fun invoke(p1: View): FragmentProfileAnonymousBinding {
        val id = R.id.createAccountButton

        // findChildViewById returns null instead of throwing when no view with this ID is found
        // under the root, which is what the null check below relies on.
        val button = ViewBindings.findChildViewById<EventButton>(p1, id)

        if (button == null) {
            // The resource name is resolved only on the failure path, so the message names the
            // layout ID, for example its package:id/name entry, rather than a raw integer.
            val resourceName = p1.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        } else {
            // Each nesting level redeclares id, so the error message in that branch always names
            // the view just looked up and not an earlier one.
            val id = R.id.login

            val actionTextButton = ViewBindings.findChildViewById<EventActionTextButton>(p1, id)

            if (actionTextButton == null) {
                val resourceName = p1.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            } else {
                val id = R.id.pager

                val pager2 = ViewBindings.findChildViewById<ViewPager2>(p1, id)

                if (pager2 == null) {
                    val resourceName = p1.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    val id = R.id.pagerIndicator

                    val pageIndicatorView = ViewBindings.findChildViewById<PageIndicatorView>(p1, id)

                    if (pageIndicatorView == null) {
                        val resourceName = p1.resources.getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        val id = R.id.settings

                        val actionButton = ViewBindings.findChildViewById<EventActionButton>(p1, id)

                        if (actionButton == null) {
                            val resourceName = p1.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            // This ID comes from the subscaleview library's R class, so its
                            // resource name is the one reported if the view is missing.
                            val id = com.davemorrissey.labs.subscaleview.R.id.text

                            val textView = ViewBindings.findChildViewById<TextView>(p1, id)

                            if (textView == null) {
                                val resourceName = p1.resources.getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                val id = R.id.toolbar

                                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(p1, id)

                                if (linearLayout == null) {
                                    val resourceName = p1.resources.getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a ScrollView; it runs only after all child lookups have
                                    // passed.
                                    return FragmentProfileAnonymousBinding(
                                        p1 as ScrollView, button, actionTextButton, pager2, pageIndicatorView, actionButton, linearLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
