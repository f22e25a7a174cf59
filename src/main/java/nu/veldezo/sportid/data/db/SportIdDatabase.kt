/*
 * Abstract database whose only member hands out a DependencyContainer.
 */
package nu.veldezo.sportid.data.db

import database.RoomDatabase
import di.DependencyContainer

abstract class SportIdDatabase : RoomDatabase() {

    abstract fun getDao(): DependencyContainer
}
