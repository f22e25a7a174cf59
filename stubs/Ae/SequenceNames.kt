/*
 * Stand-ins (P6): the Kotlin sequences helpers and a selector under the short names
 * app/close/misc/DispatchLambda uses: m_2.R = generateSequence(seed, next), q_2 = a one-argument
 * selector function.
 */
package Ae

typealias q_2 = (Any?) -> Any?

object m_2 {
    @JvmStatic
    fun R(seed: Any?, next: (Any?) -> Any?): Sequence<Any?> = generateSequence(seed) { next(it) }
}
