/*
 * Stand-in name: the base of the app's Room databases as the decompiled DAO helpers
 * (di.DependencyContainer, di.ServiceProvider) reach into it: database.BaseRoomDatabase with the
 * database's type converters as a public map, keyed by each converter's class. Replaces the
 * minified Room RoomDatabase.
 */
package database

import androidx.room.DatabaseConfiguration

abstract class RoomDatabase : BaseRoomDatabase() {
    /** The type converters the builder added, under their classes (Room keeps its own map private). */
    @JvmField
    val typeConverters: MutableMap<Class<*>, Any> = HashMap()

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        for (converter in configuration.typeConverters) typeConverters[converter.javaClass] = converter
    }
}
