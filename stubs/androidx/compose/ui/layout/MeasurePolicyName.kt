/* Stand-in name: Compose UI's MeasurePolicy (served) under the short name app.dispatch6.ActionHolder's layout-node state holds. */
package androidx.compose.ui.layout

typealias H_2 = MeasurePolicy
