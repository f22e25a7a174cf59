/*
 * Stand-in (short name) for the Play services listener holder of a location callback, as
 * app/dispatch5/DispatchHolder.kt (kind 12) reads it: e() the held listener with its key.
 */
package com.google.android.gms.internal.measurement

import app.listeners.HeldListener

class x1_2(@JvmField val held: HeldListener) {
    fun e(): HeldListener = held
}
