package app.functions

/** A one-argument callback, as the screens' merged handlers implement it. */
interface Callback : (Any?) -> Any?
