// Stand-in: sd.a_2 = the Kotlin standard library's platform Random base (internal to kotlin-stdlib), a kotlin.random.Random drawing its bits from the java.util.Random that a() gives; td.a_2 extends it.
package sd

import java.util.Random

abstract class a_2 : kotlin.random.Random() {
    abstract fun a(): Random

    override fun nextBits(bitCount: Int): Int = a().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
