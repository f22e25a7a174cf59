/*
 * Stand-in names (P9): the served androidx.activity back handling under the names the merged chat
 * lambda uses: BackDispatcher = OnBackPressedDispatcher, BackCallback = OnBackPressedCallback.
 * CallbackRemover = the effect result that takes a callback out again when the effect leaves.
 */
package backpress

typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher
