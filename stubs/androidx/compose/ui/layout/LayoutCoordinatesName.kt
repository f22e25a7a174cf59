/* Stand-in name (P6): androidx.compose.ui.layout.q_2 = the served LayoutCoordinates, as app/close/misc/DispatchLambda (kind 14) records a target's position. */
package androidx.compose.ui.layout

typealias q_2 = LayoutCoordinates
