/*
 * Singleton state labelled "Initializing"; equals accepts any InitializingState, so separately
 * constructed instances also compare equal, and the fixed hashCode keeps those equal instances
 * hashing alike.
 */
package auth;

public final class InitializingState extends com.bumptech.glide.AuthenticationState {
    public static final InitializingState INSTANCE = new InitializingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializingState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -843072069;
    }

    public final String toString() {
        return "Initializing";
    }

    public InitializingState() {
        super(0);
    }
}
