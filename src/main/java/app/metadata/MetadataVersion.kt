package app.metadata

/** The metadata version the class lookups read with; INSTANCE is the one in force. */
class MetadataVersion(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int) {
    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        @JvmField
        val INSTANCE = MetadataVersion(1, 9, 0)
    }
}
