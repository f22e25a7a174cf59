/*
 * Short name of the Kotlin standard library's Result helpers (kotlin.Result) as the code's
 * hand-written frames use them: a(value) is the failure's exception (Result.exceptionOrNull), or
 * null for a success value.
 */
package kotlin;

public final class l_2 {
    private l_2() {
    }

    public static Throwable a(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
