/*
 * Holds one shared cached composable, built once around DataSource.CONTENT.
 */
package app.home;

import composelambda.CachedComposable;

public abstract class ComposableCache {
    public static final CachedComposable cachedLambda = new CachedComposable(1854584844, DataSource.CONTENT, false);
}
