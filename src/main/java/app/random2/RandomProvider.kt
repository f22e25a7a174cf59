/*
 * Returns the value from randomHolder as a Random; any other type fails the cast.
 */
package app.random2

import concurrent.ThreadLocalSupplier
import java.util.Random

class RandomProvider: RandomBase() {
    @JvmField
    val randomHolder = ThreadLocalSupplier(12)

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }
}
