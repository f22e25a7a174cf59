package collection

/** The key -> rows map a DAO fills while it loads a relation (Room uses an ArrayMap). */
typealias GroupedMap<K, V> = androidx.collection.ArrayMap<K, V>
