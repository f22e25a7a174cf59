/*
 * Adds nothing to JsonElementBase and only forwards its context and ModuleRegistry to that
 * constructor.
 */
package app.serialization;

import app.modules.ModuleRegistry;

public final class ObjectNode extends JsonElementBase {
    public ObjectNode(SerialContext context, ModuleRegistry dateConverter) {
        super(context, dateConverter);
    }
}
