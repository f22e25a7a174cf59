/*
 * Builds one shared ArrayNode through BundleFactory when the class loads.
 */
package auth2;

import app.replay.SwitchLambda;
import app.serialization.ArrayNode;
import weather.ui.BundleFactory;

public abstract class LoggerHolder
{
    public static final ArrayNode logger = BundleFactory.create(new SwitchLambda(26));
}
