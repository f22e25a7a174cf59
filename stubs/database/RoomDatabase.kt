/*
 * Stand-in name: the base of the app's Room databases as the decompiled DAO helpers
 * (di.DependencyContainer, di.ServiceProvider) reach into it: database.BaseRoomDatabase with the
 * database's type converters as a public map, keyed by each converter's class and its
 * superclasses (one converter object stands under several class names). Replaces the
 * minified Room RoomDatabase; it extends X2.w_2, the DAO helpers' short name for the same base.
 */
package database

import androidx.room.DatabaseConfiguration

abstract class RoomDatabase : X2.w_2() {
    /** The type converters the builder added, under their classes (Room keeps its own map private). */
    @JvmField
    val typeConverters: MutableMap<Class<*>, Any> = HashMap()

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        typeConverters.putAll(typeConvertersOf(configuration))
    }
}
