/*
 * Short name of Hilt's GeneratedComponentManager (dagger.hilt.internal, served, hilt-core) as the
 * application and the main activity's base use it: a holder of its dependency component, asked
 * for it through generatedComponent(). It is the same thing as qb.b_2 (asked through b()), so a
 * holder of either name passes the checks that look for the other.
 */
package generated;

public interface GeneratedComponentHolder extends qb.b_2 {
    @Override
    Object generatedComponent();

    @Override
    default Object b() {
        return generatedComponent();
    }
}
