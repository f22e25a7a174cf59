/*
 * Short name under which the code's Java classes implement the Kotlin function type () -> R
 * (kotlin.jvm.functions.Function0): an interface of that type, so its implementers are Kotlin
 * function values too.
 */
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
