/* androidx.core's Insets (served) under the name androidx.camera.camera2.internal.X_2 reads (left, right, bottom). */
package graphics

typealias InsetValues = androidx.core.graphics.Insets
