/*
 * Singleton state labelled "NotAuthenticated"; equals accepts any NotAuthenticatedState, so even
 * separately constructed instances compare equal, and the constant hashCode keeps such equal
 * instances hashing alike.
 */
package auth;

public final class NotAuthenticatedState extends com.bumptech.glide.AuthenticationState {
    public static final NotAuthenticatedState INSTANCE = new NotAuthenticatedState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotAuthenticatedState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -538985846;
    }

    public final String toString() {
        return "NotAuthenticated";
    }

    public NotAuthenticatedState() {
        super(0);
    }
}
