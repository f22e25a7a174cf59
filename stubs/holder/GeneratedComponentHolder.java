/*
 * Stand-in for Hilt's GeneratedComponentManager (dagger.hilt.internal), under the short name the
 * event discovery fragments use: a fragment that reaches its dependency component. It extends the
 * real interface, so any host that Hilt's own managers understand understands these fragments too.
 */
package holder;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
