/*
 * Stand-ins (CameraX is not served) for camera-core internals under the short names
 * app.dispatch6.ActionHolder (its observable and use-case attach-state kinds) and the camera
 * switch runnables use: Z_2 = an observer of an observable, a0_2 = the observable (a = remove an
 * observer, f = add one with its executor), T_2 = an observer's LiveData adapter (a = active,
 * b = the observer; each value posted to it is handed on through the executor while active),
 * U_2 = one posted value (a), P_2 = a consumer (c), t0_2 = a session config, A0_2 = a use-case
 * config, i_2 = a stream spec, z0_2 = one use case's attach info (a session, b config, e attached,
 * f active), s0_2 = the session configs collected (a = add one).
 */
package androidx.camera.core.impl

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

interface Z_2

interface a0_2 {
    fun a(camera: Z_2?)

    fun f(executor: Executor?, listener: Z_2?)
}

class U_2(@JvmField val a: Any?)

class T_2(
    @JvmField val executor: Executor?,
    @JvmField val b: androidx.camera.view.a_2,
) : androidx.lifecycle.Observer<Any?> {
    @JvmField
    val a: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        val run = Runnable {
            if (a.get()) b.s((value as? U_2)?.a ?: value)
        }
        executor?.execute(run) ?: run.run()
    }
}

interface P_2 {
    // A posted value that is an image reader goes to the image-available form below
    fun c(value: Any?) { if (value is Q_2) c(value) }

    // The image-available form (an image reader has a new image) that app/lambda/ListenerAdapter
    // and app/profile/startnumber/CameraInfoFactory implement
    fun c(reader: Q_2) {}
}

open class t0_2

open class A0_2

open class i_2

class z0_2(
    @JvmField val a: t0_2?,
    @JvmField val b: A0_2?,
    @JvmField val c: i_2?,
    @JvmField val d: List<*>?,
) {
    @JvmField
    var e: Boolean = false

    @JvmField
    var f: Boolean = false
}

class s0_2 {
    @JvmField
    val configs: MutableList<t0_2> = ArrayList()

    fun a(config: t0_2?) {
        if (config != null) configs.add(config)
    }
}
