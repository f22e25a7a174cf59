// Stand-in for the serialization library's Triple serializer: the serializers of its three parts.
package serializers

class TripleCodec(
    val firstSerializer: Part,
    val secondSerializer: Part,
    val thirdSerializer: Part,
) {
    /** A part's serializer; its descriptor goes into the triple's descriptor. */
    fun interface Part {
        fun descriptor(): Any
    }
}
