package callback

/** A no-argument callback, as the screens' merged handlers implement it (the counterpart of [Callback]). */
interface Action : () -> Any?
