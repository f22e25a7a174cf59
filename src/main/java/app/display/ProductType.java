/*
 * Singleton purchase option type whose instances are all equal, share one constant hash and print
 * as Product.
 */
package app.display;

public final class ProductType extends PurchaseOptionType {
    public static final ProductType instance = new ProductType();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs only the class, so even a second instance made with new equals the shared
        // one.
        if (!(obj instanceof ProductType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1964527821;
    }

    public final String toString() {
        return "Product";
    }
}
