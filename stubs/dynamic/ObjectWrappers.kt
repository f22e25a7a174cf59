/*
 * Stand-in for Play Services' ObjectWrapper helpers: the wrapper a binder stands for (local
 * binders only) and the value it holds.
 */
package dynamic

import android.os.IBinder

object ObjectWrappers {
    @JvmStatic
    fun asInterface(binder: IBinder?): ObjectWrapper? = binder as? ObjectWrapper

    @JvmStatic
    fun unwrap(wrapper: ObjectWrapper?): Any? = wrapper?.value
}
