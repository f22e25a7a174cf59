/*
 * Short name of the Kotlin standard library's Continuation (kotlin.coroutines.Continuation), the
 * last parameter of every compiled suspend function; a type alias of the real interface. (Java
 * files name kotlin.coroutines.Continuation itself: Java doesn't see type aliases.)
 */
package ed

typealias d_2 = kotlin.coroutines.Continuation<Any?>
