// Stand-in name: the Compose host view (a plain android.view.View for the listeners detached from
// it in app/di/factories/LambdaProvider.kt kind 6).
package platform

typealias HostView = android.view.View
