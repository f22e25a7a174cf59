/*
 * Short name under which the code's Java classes implement the Kotlin function type (Any?) -> Any?
 * (kotlin.jvm.functions.Function1): an interface of that type, so its implementers are Kotlin
 * function values too.
 */
package functions;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {
}
