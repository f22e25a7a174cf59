/*
 * Stand-in names (P6): Compose semantics under the short names that app/close/misc/DispatchLambda
 * (kind 28, a sheet's accessibility actions) uses: i_2 = SemanticsPropertyReceiver, h_2 =
 * SemanticsActions, a_2 = an AccessibilityAction (served types; their short members are
 * extensions in that file's package), t_2 = the semantics properties object it touches (a).
 */
package A1

typealias i_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias h_2 = androidx.compose.ui.semantics.SemanticsActions
typealias a_2 = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>

object t_2 {
    @JvmField
    val a: Any = androidx.compose.ui.semantics.SemanticsProperties
}
