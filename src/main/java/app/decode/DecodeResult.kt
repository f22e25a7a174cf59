package app.decode

/** A decoded [image] and whether it was sampled or scaled from the source's pixel size. */
class DecodeResult(val image: Any, val isSampled: Boolean)
