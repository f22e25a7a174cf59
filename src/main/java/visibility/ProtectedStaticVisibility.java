package visibility;

import descriptor.ProtectedVisibility;
import descriptor.Visibility;

/**
 * Pairs with ProtectedVisibility through counterpart, and its label keeps the static marker inside
 * a block comment after the plain keyword.
 */
public final class ProtectedStaticVisibility extends Visibility {
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility("protected_static", true);

    public ProtectedStaticVisibility(String name, boolean publicApi) {
        super(name, publicApi);
    }

    @Override
    public final String label() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility counterpart() {
        return ProtectedVisibility.INSTANCE;
    }
}
