/*
 * Provider bound to one key fixed at construction, which holds its value in a state object that
 * starts at null. isCompleted compares keys by identity, not equals, and resolveValue checks the
 * same identity before reading the current value, which may still be null.
 */
package modifier.local;

import state.CompositionLocalProviders;
import state.NodeCoordinator;

import app.util3.ListUtils;

import preconditions.Checks;

public final class ModifierLocalValueNode extends ListUtils {
    public final EventTypeService key;
    public final NodeCoordinator valueHolder;

    public ModifierLocalValueNode(EventTypeService eventTypeService) {
        this.key = eventTypeService;
        this.valueHolder = CompositionLocalProviders.createState(null);
    }

    @Override
    public final boolean isCompleted(EventTypeService eventTypeService) {
        EventTypeService eventTypeService2;
        eventTypeService2 = key;
        return eventTypeService == eventTypeService2;
    }

    @Override
    public final Object resolveValue(EventTypeService eventTypeService) {
        EventTypeService eventTypeService2;
        eventTypeService2 = key;
        if (eventTypeService != eventTypeService2) {
            Checks.check("Check failed.");
        }
        Object value = valueHolder.getValue();
        return value == null ? null : value;
    }
}
