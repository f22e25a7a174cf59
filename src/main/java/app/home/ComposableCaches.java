/*
 * Holds two shared cached composables, one wrapping DataSource.SECONDARY_CONTENT and one wrapping
 * RaceReplaySection.INSTANCE, each created once when the class loads.
 */
package app.home;

import composelambda.CachedComposable;

public abstract class ComposableCaches {

    public static final CachedComposable contentLambda = new CachedComposable(2114166995, DataSource.SECONDARY_CONTENT, false);

    public static final CachedComposable raceReplayLambda = new CachedComposable(-1212394747, RaceReplaySection.INSTANCE, false);
}
