/*
 * Short name under which the code's Java classes implement the Kotlin function type (P1, P2) -> R
 * (kotlin.jvm.functions.Function2): an interface of that type, so its implementers are Kotlin
 * function values too.
 */
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
