/*
 * Material's SideSheetBehavior members app/ui/events/TaskRunnable.kt reads under their minified
 * names, on the served class (private there, so read reflectively): p = the sheet's view
 * reference (viewRef), z(view, state, isReleasingView) = startSettling.
 */
package app.ui.events

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

@Suppress("UNCHECKED_CAST")
internal val SideSheetBehavior<View>.p: WeakReference<View>
    get() = (SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }
        .get(this) as WeakReference<View>?) ?: WeakReference(null)

internal fun SideSheetBehavior<View>.z(view: View, state: Int, isReleasingView: Boolean) {
    SideSheetBehavior::class.java
        .getDeclaredMethod("startSettling", View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, view, state, isReleasingView)
}
