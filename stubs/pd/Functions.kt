/*
 * Short names of the Kotlin standard library's function types (kotlin.jvm.functions.Function0..4)
 * as the code's hand-written lambdas implement and take them; type aliases of the real interfaces.
 * (Java files name kotlin.jvm.functions.FunctionN itself: Java doesn't see type aliases.)
 */
package pd

typealias a_2 = Function0<Any?>
typealias k_2 = Function1<Any?, Any?>
typealias n_2 = Function2<Any?, Any?, Any?>
typealias o_2 = Function3<Any?, Any?, Any?, Any?>
typealias q_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/** A one-argument callback under the name the password screens use. */
typealias Callback<P, R> = Function1<P, R>

/** A no-argument function under the name the password screens use. */
typealias Function0<R> = kotlin.jvm.functions.Function0<R>
