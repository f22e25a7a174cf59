/*
 * Empty abstract base type with no members; subclasses share only this type.
 */
package app.display;

public abstract class AbstractChartItem {
}
