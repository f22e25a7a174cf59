/*
 * Writer that joins JsonWriter and StructureWriter and adds a visit step for one JsonObject.
 */
package app.serialization;

import json.writer.JsonWriter;
import app.encoding.StructureWriter;
import kotlinx.serialization.json.JsonObject;

public interface VisitableNode extends JsonWriter, StructureWriter {
    void visit(JsonObject value);
}
