/*
 * Holds one shared composable lambda wrapping RankingContent.INSTANCE under key -2092726791.
 */
package app.compare;

import app.composable.ComposableLambdaImpl;

public abstract class ComposableSingletons {
   public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-2092726791, RankingContent.INSTANCE, false);
}
