package app.lifecycle;

import composable.ComposableLambda;

public abstract class ComposableSingletons {
    /**
     * The fixed number is the lambda's group key; false marks it as not tracked.
     */
    public static final ComposableLambda composableLambda = new ComposableLambda(1080283574, SkippableContentLambda.INSTANCE, false);
}
