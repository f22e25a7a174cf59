/*
 * Short name of AndroidX's CreationExtras (served, lifecycle-viewmodel). A type alias.
 */
package I2

typealias d_2 = androidx.lifecycle.viewmodel.CreationExtras
