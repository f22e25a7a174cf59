package app.transform

import app.elements.Element

/** Maps an element with the extra value captured alongside it. */
fun interface Transformer {
    fun transform(element: Element, extra: Any?): Any?
}
