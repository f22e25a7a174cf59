/*
 * Reader that joins ValueReader and StructureReader and can yield the decoded PolymorphicBase
 * root.
 */
package app.serialization;

import app.encoding.StructureReader;
import app.encoding.ValueReader;

public interface SerialNodeInterface extends ValueReader, StructureReader {
    PolymorphicBase asRoot();
}
