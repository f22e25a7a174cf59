// Stand-in for the image loader's decode options handed to decoding.SizedDecodeListener by
// app/shared/ParamsHolder.decodeAnimated; the callers set none.
package imageoptions

class DecodeOptions
