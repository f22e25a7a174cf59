package version

/** The chat SDK's version, major.minor.patch. */
class SdkVersion(val major: Int, val minor: Int, val patch: Int) {

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        private const val VERSION_NAME = "1.0.0"

        /** Throws IllegalArgumentException when the version name is not three numbers. */
        fun current(): SdkVersion = parse(VERSION_NAME)

        fun parse(name: String): SdkVersion {
            val parts = name.split(".")
            require(parts.size == 3) { "Invalid SDK version: $name" }
            val numbers = parts.map { it.toIntOrNull() ?: throw IllegalArgumentException("Invalid SDK version: $name") }
            return SdkVersion(numbers[0], numbers[1], numbers[2])
        }
    }
}
