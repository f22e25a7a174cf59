/*
 * Short name under which the event screens set window-insets listeners: AndroidX ViewCompat
 * (a type alias of the real library class).
 */
package insets

import androidx.core.view.ViewCompat

typealias ViewInsets = ViewCompat
