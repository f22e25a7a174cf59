/*
 * Provider that answers only the PurchasedItemCollectionService key and returns the ChatManager
 * held in the node's providerState. Both methods dereference node first, so a null node throws
 * before the key is compared; resolveValue with any other key fails its check.
 */
package modifier.local;

import app.util3.ListUtils;

import preconditions.Checks;

import locals.ChatManager;
import locals.ParticipantDao2;
import locals.PurchasedItemCollectionService;

public final class ModifierLocalReadNode extends ListUtils {
    public ParticipantDao2 node;

    @Override
    public final boolean isCompleted(EventTypeService eventTypeService) {
        EventTypeService eventTypeService2;
        node.getClass();
        eventTypeService2 = PurchasedItemCollectionService.INSTANCE;
        return eventTypeService == eventTypeService2;
    }

    @Override
    public final Object resolveValue(EventTypeService eventTypeService) {
        EventTypeService eventTypeService2;
        node.getClass();
        eventTypeService2 = PurchasedItemCollectionService.INSTANCE;
        if (eventTypeService != eventTypeService2) {
            Checks.check("Check failed.");
        }
        return (ChatManager) node.providerState.getValue();
    }
}
