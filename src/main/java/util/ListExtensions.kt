package util

/** A new ArrayList with the same elements (callers that need a mutable, indexable copy). */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ArrayList(this.toList())
