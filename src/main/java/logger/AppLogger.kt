package logger

import logging.Logger2

/**
 * The app's log forest: trees are planted once at start, and every call is handed to each planted
 * tree in the order they were planted.
 */
object AppLogger {

    private val planted = ArrayList<Logger2>()

    /** The planted trees, as a snapshot that is replaced whenever a tree is planted. */
    @Volatile
    @JvmStatic
    var loggers: List<Logger2> = emptyList()
        private set

    /** The fan-out tree that hands each call to every planted tree. */
    @JvmStatic
    val forest = Logger2(1)

    @JvmStatic
    fun plant(tree: Logger2) {
        require(tree !== forest) { "Cannot plant the forest into itself." }
        synchronized(planted) {
            planted.add(tree)
            loggers = planted.toList()
        }
    }

    @JvmStatic
    fun d(message: String?, vararg arguments: Any?) = forest.logDebug(message, *arguments)
}
