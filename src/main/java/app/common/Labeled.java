/*
 * A source element that can report a text label string.
 */
package app.common;

import descriptor.SourceElement;

public interface Labeled extends SourceElement {
    String label();
}
