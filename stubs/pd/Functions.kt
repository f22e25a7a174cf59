/*
 * Short name of the Kotlin standard library's function type kotlin.jvm.functions.Function0, as
 * stubs/app/close/misc/DispatchLambdaNames.kt still names it; a type alias of the real interface.
 * (The code's own users name Function0..Function4 themselves.)
 */
package pd

typealias a_2 = Function0<Any?>
