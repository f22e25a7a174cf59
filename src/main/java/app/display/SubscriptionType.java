/*
 * Singleton purchase option type whose instances are all equal, hash to one constant and print as
 * Subscription.
 */
package app.display;

public final class SubscriptionType extends PurchaseOptionType {
    public static final SubscriptionType instance = new SubscriptionType();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This constant differs from ProductType's, so the two types hash differently.
        return 31670617;
    }

    public final String toString() {
        return "Subscription";
    }
}
