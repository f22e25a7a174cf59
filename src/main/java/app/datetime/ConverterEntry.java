/*
 * Pairs a source value class with its converter in two final public fields, set once by the
 * constructor.
 */
package app.datetime;

public final class ConverterEntry {
    public final Converter converter;
    public final Class valueType;

    public ConverterEntry(Class cls, Converter converter) {
        this.valueType = cls;
        this.converter = converter;
    }
}
