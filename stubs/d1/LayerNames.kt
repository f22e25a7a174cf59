/*
 * Stand-in names (P6): d1.K = the served GraphicsLayerScope and d1.h_2 = the served graphics Path,
 * as app/close/misc/DispatchLambda draws a link's outline and scales a sheet (their short members
 * are extensions in that file's package).
 */
package d1

typealias K = androidx.compose.ui.graphics.GraphicsLayerScope
typealias h_2 = androidx.compose.ui.graphics.Path
