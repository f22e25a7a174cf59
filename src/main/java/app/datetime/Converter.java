/*
 * Declares one method that reports which source value class a converter handles.
 */
package app.datetime;

public interface Converter {
    Class getValueType();
}
