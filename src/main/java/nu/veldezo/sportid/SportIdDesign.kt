/*
 * Design options, each carrying a lowercase string key; the companion is empty.
 */
package nu.veldezo.sportid

enum class SportIdDesign(val key: String) {
    VELDEZO("veldezo"),

    MATERIAL("material");

    companion object
}
