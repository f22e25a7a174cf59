package app.decode

/** Decodes [source] into a bitmap with [options] (ActionPresenter kind 20 does the work). */
class BitmapDecoder(val source: ImageSource, val options: DecodeOptions)
