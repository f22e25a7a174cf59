/*
 * Abstract base whose subclasses must supply a text label.
 */
package app.display;

public abstract class LabelledItem {
    public abstract String getLabel();
}
