/*
 * Immutable pairing of a name with a flag, with equality, hashing and text form based on both
 * values.
 */
package gatekeeper

/**
 * Representation of gatekeepers.
 *
 * @param name gatekeeper name
 * @param value gatekeeper value
 */
public class GateKeeper(public val name: String, public val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GateKeeper) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The name hash is multiplied by 31 and then the flag adds 1 or 0, so values that are
        // equal always hash alike; the same name with true and with false hashes 1 apart.
        result = 31 * result + (if (value) 1 else 0)
        return result
    }

    override fun toString(): String = "GateKeeper(name=$name, value=$value)"
}
