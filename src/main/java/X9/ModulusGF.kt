/*
 * zxing's PDF417 ModulusGF (zxing core is served, but the class is package-private there), as
 * app.dispatch6.ActionHolder's modulus polynomial kind (2) uses it: the field of integers modulo
 * [modulus] (929 for PDF417, generator 3): a = add, c(x, y) = multiply, c = the zero polynomial,
 * d = the one polynomial. It sits beside the closure (not in stubs/) because its polynomials are
 * ActionHolders.
 */
package X9

import app.dispatch6.ActionHolder

class ModulusGF(private val modulus: Int, generator: Int) {
    private val expTable = IntArray(modulus)
    private val logTable = IntArray(modulus)

    @JvmField
    val c: ActionHolder

    @JvmField
    val d: ActionHolder

    init {
        var x = 1
        for (i in 0 until modulus) {
            expTable[i] = x
            x = (x * generator) % modulus
        }
        for (i in 0 until modulus - 1) {
            logTable[expTable[i]] = i
        }
        c = ActionHolder(this, intArrayOf(0))
        d = ActionHolder(this, intArrayOf(1))
    }

    fun a(a: Int, b: Int): Int = (a + b) % modulus

    fun c(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)]
    }

    companion object {
        @JvmField
        val PDF417 = ModulusGF(929, 3)
    }
}
