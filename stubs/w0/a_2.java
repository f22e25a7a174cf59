// Stand-in for a library-internal grab-bag class under a short name: a(message) = the failure of a
// require check (throws IllegalArgumentException with the message), as compiled Compose code calls it.
package w0;

public final class a_2 {
    private a_2() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
