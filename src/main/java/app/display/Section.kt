package app.display

/** A timeline row drawn by a Compose card of its own (the adapter's view type 1400103400). */
interface Section
