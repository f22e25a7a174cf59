/*
 * Serialized form of Uuid: it writes the two halves as two longs, high half first, and on reading
 * turns itself back into a Uuid through readResolve.
 */
package uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable needs a public no-argument constructor, so the halves are mutable fields with
 * defaults.
 */
class UuidProxy : Externalizable {
    var mostSignificantBits: Long = 0.toLong()
    var leastSignificantBits: Long = 0.toLong()

    private fun readResolve(): Any {
        val msb = this.mostSignificantBits
        val lsb = this.leastSignificantBits
        return if (msb == 0L && lsb == 0L) Uuid.ZERO else Uuid(msb, lsb)
    }

    /**
     * The read order must match writeExternal, high half first.
     */
    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
