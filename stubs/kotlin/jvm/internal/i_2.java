/*
 * Short name of the Kotlin standard library's FunctionReferenceImpl (the base of a compiled
 * function reference such as FragmentXBinding::bind): arity, owner class, name, JVM signature and
 * flags, handed on to the real class.
 */
package kotlin.jvm.internal;

public class i_2 extends FunctionReferenceImpl {
    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
