/*
 * Short name under which the events overview implements Material's AppBarLayout offset listener;
 * a type alias of the real library interface.
 */
package appbar

import com.google.android.material.appbar.AppBarLayout

typealias OffsetChangedCallback = AppBarLayout.OnOffsetChangedListener
