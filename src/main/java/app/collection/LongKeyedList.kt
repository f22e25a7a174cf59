package app.collection

import androidx.collection.LongSparseArray

/** Rows keyed by a long id while a DAO loads a relation (Room's LongSparseArray); the argument is unused. */
class LongKeyedList<E>(@Suppress("UNUSED_PARAMETER") unused: Any?) : LongSparseArray<E>()
