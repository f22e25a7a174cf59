package app.elements

/** An element a [app.transform.Transformer] maps. */
interface Element
