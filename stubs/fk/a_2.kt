/*
 * Stand-in name: Timber's logging facade (timber.log.Timber, served) under the short name the code
 * logs through: a_2.a = the planted-trees forest, its c(message, args) = debug, f(message, args) =
 * warning.
 */
package fk

import timber.log.Timber

object a_2 {
    @JvmField
    val a = Forest()

    class Forest {
        fun c(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun f(message: String, vararg args: Any?) = Timber.w(message, *args)
    }
}
