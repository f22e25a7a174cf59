// Stand-in name: Compose's geometry Rect (androidx.compose.ui.geometry, served), the bounds that a
// bring-into-view provider gives (app/di/factories/LambdaProvider.kt kind 17).
package bounds

typealias TimeValue = androidx.compose.ui.geometry.Rect
