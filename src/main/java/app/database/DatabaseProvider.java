/*
 * A no-argument function, used as a lazy initialiser, that fetches the object stored under
 * AppConverters.class from the database's k and returns it as AppConverters. Both switch branches
 * do the same lookup, so every variant value gives the same result.
 */
package app.database;

import converters.AppConverters;

public final class DatabaseProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final X2.w_2 database;

    public DatabaseProvider(X2.w_2 database, int variant) {
        super();
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // A null from get fails at once with IllegalStateException, so the lazy holder
                    // using this function never caches null. A value of another type would fail at
                    // the cast with ClassCastException.
                    Object converter = this.database.k.get(AppConverters.class);
                    if (converter == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return (AppConverters) converter;
                }
            default:
                {
                    Object converter = this.database.k.get(AppConverters.class);
                    if (converter == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return (AppConverters) converter;
                }
        }
    }
}
