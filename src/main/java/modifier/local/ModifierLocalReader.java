/*
 * Contract for reading the value bound to a key from a node.
 */
package modifier.local;

public interface ModifierLocalReader {
    Object readLocal(EventTypeService key);
}
