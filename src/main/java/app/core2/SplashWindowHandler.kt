/*
 * Handles the splash activity's window: applySplashTheme applies the post-splash theme and then
 * watches the decor view for child changes. setupPreDraw stores the caller's callback in extra and
 * attaches a single pre-draw listener to the content view, replacing any it added earlier.
 */
package app.core2

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import app.callbacks.PreDrawListener

import app.shared.MapListener

import app.dispatch5.DispatchHolder

import app.viewtree.SplashHierarchyListener

import nu.veldezo.event_core.feature.splash.SplashActivity

class SplashWindowHandler(activity: SplashActivity) : DispatchHolder(activity) {
    /**
     * Kept so a later setupPreDraw call can remove the listener it added before.
     */
    var preDrawListener: PreDrawListener? = null

    /**
     * Created once per handler and bound to this handler and the activity.
     */
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashTheme() {
        val activity = payload as SplashActivity
        val theme = activity.theme
        applyPostSplashTheme(theme, TypedValue())
        val decorView = activity.window.decorView as ViewGroup
        // The decor view is cast to ViewGroup because only a ViewGroup accepts a hierarchy change
        // listener.
        decorView.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setupPreDraw(callback: MapListener) {
        extra = callback
        val content = (payload as SplashActivity).findViewById<View>(android.R.id.content)
        val observer = content.viewTreeObserver
        val listener = preDrawListener
        // Removal runs only on a live observer, since ViewTreeObserver throws
        // IllegalStateException when used after it dies.
        listener?.apply { if (observer.isAlive) observer.removeOnPreDrawListener(listener) }
        // The new listener is stored before it is registered, so preDrawListener always refers to
        // the most recent one.
        PreDrawListener(this, content, 2).apply {
            preDrawListener = this
            observer.addOnPreDrawListener(this)
        }
    }
}
