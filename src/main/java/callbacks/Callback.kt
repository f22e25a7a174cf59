package callbacks

/**
 * A one-argument callback of the merged handler classes (observers, binders, result handlers):
 * it is handed a value and may give one back.
 */
interface Callback : (Any?) -> Any?
