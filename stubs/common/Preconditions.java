/*
 * Guava's Preconditions (served) under the name app/util3/ListUtils.kt and
 * maps/internal/proxy/GoogleMapProxy.java import; a Java class so Java callers see it too.
 */
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.common.base.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }
}
