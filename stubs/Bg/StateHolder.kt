/*
 * Short (minified) name under which the race replay screens hold their activity-shared compare
 * view model: it is app.compare.StateHolder (the same view model MainActivity creates and the replay
 * glue casts to), so a type alias of it.
 */
package Bg

typealias StateHolder = app.compare.StateHolder
