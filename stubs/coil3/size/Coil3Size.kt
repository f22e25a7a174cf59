/*
 * Stand-in names: the code imports Coil 3's size types (coil3.size); the build has Coil 2, whose
 * coil.size types have the same members (Scale.FILL/FIT, Precision.EXACT/INEXACT/AUTOMATIC,
 * Size(width, height), Dimension). These aliases point at them.
 */
package coil3.size

typealias Scale = coil.size.Scale
typealias Precision = coil.size.Precision
typealias Size = coil.size.Size
typealias Dimension = coil.size.Dimension
