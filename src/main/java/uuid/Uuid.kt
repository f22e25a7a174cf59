/*
 * Immutable 128-bit identifier held as two Long halves, ordered as unsigned numbers, compared by
 * value and printed as a 36-character dashed string. Java serialization goes through UuidProxy:
 * writeReplace puts a proxy in the stream and readObject rejects a Uuid written directly, so the
 * proxy's readResolve is the only way back.
 */
package uuid

import kotlin.text.Charsets
import com.bumptech.glide.AppUtils
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid internal constructor(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long,
) : Comparable<Uuid>, Serializable {

    // Both halves are compared as unsigned values.
    override fun compareTo(other: Uuid): Int {
        val h1 = mostSignificantBits
        val h2 = other.mostSignificantBits
        if (h1 != h2) {
            // Flipping the sign bit lets a signed compare give unsigned order: -1L becomes
            // Long.MAX_VALUE and 1L becomes Long.MIN_VALUE + 1, so -1L sorts after 1L.
            return java.lang.Long.compare(h1 xor Long.MIN_VALUE, h2 xor Long.MIN_VALUE)
        }

        val l1 = leastSignificantBits
        val l2 = other.leastSignificantBits
        return java.lang.Long.compare(l1 xor Long.MIN_VALUE, l2 xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Uuid -> false
            else ->
                mostSignificantBits == other.mostSignificantBits &&
                    leastSignificantBits == other.leastSignificantBits
        }
    }

    /**
     * Equal Uuids have equal halves and so the same hash.
     */
    override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

    override fun toString(): String {
        // The dashes sit at 8, 13, 18 and 23, giving groups of 8, 4, 4, 4 and 12 characters.
        val chars = ByteArray(36)

        // The groups take byte ranges 0–4, 4–6 and 6–8 of the high half, then 0–2 and 2–8 of the
        // low half.
        AppUtils.formatBytesInto(mostSignificantBits, chars, 0, 0, 4)
        chars[8] = '-'.code.toByte()
        AppUtils.formatBytesInto(mostSignificantBits, chars, 9, 4, 6)
        chars[13] = '-'.code.toByte()
        AppUtils.formatBytesInto(mostSignificantBits, chars, 14, 6, 8)
        chars[18] = '-'.code.toByte()
        AppUtils.formatBytesInto(leastSignificantBits, chars, 19, 0, 2)
        chars[23] = '-'.code.toByte()
        AppUtils.formatBytesInto(leastSignificantBits, chars, 24, 2, 8)

        return chars.toString(Charsets.UTF_8)
    }

    @Throws(InvalidObjectException::class)
    private fun readObject(objectInputStream: ObjectInputStream) {
        // Streams that hold a raw Uuid instead of a UuidProxy fail here.
        throw InvalidObjectException(
            "Deserialization is supported via proxy only",
        )
    }

    private fun writeReplace(): Any {
        return UuidProxy().also {
            it.mostSignificantBits = mostSignificantBits
            it.leastSignificantBits = leastSignificantBits
        }
    }

    companion object {
        /**
         * Shared all-zero instance that UuidProxy returns when both halves read back as zero.
         */
        val ZERO: Uuid = Uuid(0L, 0L)
    }
}
