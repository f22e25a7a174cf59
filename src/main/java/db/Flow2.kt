package db

/** The flow a DAO's observe query hands back (Room's invalidation-tracker flow). */
typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>
