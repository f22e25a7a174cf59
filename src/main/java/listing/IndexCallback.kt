package listing

/** Told the index of a row in a list once the list is in place (-1 when there is none). */
typealias IndexCallback = (Int) -> Unit
