/*
 * Supplies one type converter from a database's converter registry each time invoke is called,
 * with the index chosen at construction deciding which converter class is fetched. Indices 0, 5,
 * 7, 14, 17 and 23 fetch GenderConverter; every other value, including negatives and anything
 * above 28, fetches AppConverters. Nothing is cached here, so a caller that wants a single lookup
 * wraps the provider in a lazy value, as DependencyContainer does for index 0. A converter that
 * cannot be found ends the call with an IllegalStateException rather than a null result.
 */
package di;

import functions.Function0;

import database.RoomDatabase;

import gender.GenderConverter;

import converters.AppConverters;

/* Looks up the type converter registered on the database for each index. */
public final class ServiceProvider implements Function0 {
    /**
     * Fixed for the object's life, so on the same database the same index always yields the same
     * converter class and two providers with equal indices behave alike.
     */
    public final int index;
    /**
     * Database whose typeConverters registry is read afresh on every invoke; the provider holds on
     * to it for as long as it lives.
     */
    public final RoomDatabase component;

    /**
     * Accepts any index; values outside 0 to 28 are not rejected here and fall to the default
     * branch of invoke.
     */
    public ServiceProvider(RoomDatabase roomDatabase, int i) {
        this.index = i;
        this.component = roomDatabase;
    }

    // The DAOs name the same database base by its short name X2.w_2; the app's databases extend database.RoomDatabase
    public ServiceProvider(X2.w_2 database, int i) {
        // The cast is checked at run time, so passing an X2.w_2 that is not a RoomDatabase fails
        // here with a ClassCastException instead of later in invoke.
        this((RoomDatabase) database, i);
    }

    /**
     * Each call repeats the registry lookup and cast; the declared result is Object, so callers
     * cast it to GenderConverter or AppConverters according to the index they chose.
     */
    @Override
    public final Object invoke() {
        // Example: index 5 selects the GenderConverter branch below, index 9 selects
        // AppConverters, and index 40 matches no case and reaches default, which also yields
        // AppConverters.
        switch (this.index) {
            case 0: {
                // A null from this lookup means no GenderConverter is available from the database;
                // the check below turns that into an exception so a null converter never reaches a
                // caller.
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    // Thrown only when invoke runs, not when the provider is built; inside a lazy
                    // wrapper the failure surfaces on first access to the lazy value.
                    throw new IllegalStateException("Required value was null.");
                }
                // The cast fails with a ClassCastException if the registry holds some other kind
                // of object under the GenderConverter key.
                return (GenderConverter) obj;
            }
            case 1: {
                // Indices 1 to 4 share this AppConverters lookup; across all branches only the
                // requested class differs, while the null check and message stay identical.
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 2: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 3: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 4: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 5: {
                // Index 5 switches back to GenderConverter, matching 0, 7, 14, 17 and 23.
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (GenderConverter) obj;
            }
            case 6: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 7: {
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (GenderConverter) obj;
            }
            case 8: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 9: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 10: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 11: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 12: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 13: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 14: {
                // Index 14 fetches GenderConverter while its neighbours 13 and 15 fetch
                // AppConverters, so indices are not grouped by converter.
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (GenderConverter) obj;
            }
            case 15: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 16: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 17: {
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (GenderConverter) obj;
            }
            case 18: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 19: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 20: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 21: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 22: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 23: {
                // Index 23 is the last GenderConverter branch; 24 to 28 after it all return
                // AppConverters.
                Object obj = this.component.typeConverters.get(GenderConverter.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (GenderConverter) obj;
            }
            case 24: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 25: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 26: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 27: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            case 28: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
            // Reached by every index not listed above; because it returns AppConverters, an
            // out-of-range index is never reported as an error and behaves like index 1.
            default: {
                Object obj = this.component.typeConverters.get(AppConverters.class);
                if (obj == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return (AppConverters) obj;
            }
        }
    }
}
