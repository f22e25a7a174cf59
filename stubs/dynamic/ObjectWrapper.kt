/*
 * Stand-in for Play Services' dynamic ObjectWrapper (IObjectWrapper): a local binder holding one
 * value that the Google Maps stand-in passes across its binder calls (camera updates, contexts).
 */
package dynamic

import android.os.Binder

class ObjectWrapper(@JvmField val value: Any?) : Binder()
