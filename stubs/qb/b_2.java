/*
 * Short name of Hilt's GeneratedComponentManager (dagger.hilt.internal, served, hilt-core) as the
 * launcher activity uses it: something that holds (or reaches) its dependency component, asked
 * for it through b(). It extends the real interface, so Hilt's own EntryPoints understand it.
 */
package qb;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
