/*
 * Provider that completes no key: isCompleted is always false and resolveValue always throws, so
 * resolveValue is reached only by callers that skip isCompleted.
 */
package modifier.local;

import app.util3.ListUtils;

public final class DefaultModifierLocalProvider extends ListUtils {
    public static final DefaultModifierLocalProvider DEFAULT = new DefaultModifierLocalProvider();

    @Override
    public final boolean isCompleted(EventTypeService eventTypeService) {
        return false;
    }

    @Override
    public final Object resolveValue(EventTypeService eventTypeService) {
        throw new IllegalStateException("");
    }
}
