/*
 * Stand-in name: Coil 3's coil3.decode.DataSource (where an image came from) as Coil 2's
 * coil.decode.DataSource, which has the same constants (MEMORY_CACHE, MEMORY, DISK, NETWORK).
 */
package coil3.decode

typealias DataSource = coil.decode.DataSource
