/*
 * Short name under which the code implements the Kotlin function type () -> Any?
 * (kotlin.jvm.functions.Function0), as app/filter/ArgumentsProvider does: an interface of that
 * type, so its implementers are Kotlin function values too.
 */
package functions;

public interface Provider extends kotlin.jvm.functions.Function0<Object> {
}
