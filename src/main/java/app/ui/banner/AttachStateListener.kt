package app.ui.banner

import android.view.View

/**
 * A listener of a view's attach and detach; the view drops it again when its owner is disposed.
 */
interface AttachStateListener : View.OnAttachStateChangeListener
