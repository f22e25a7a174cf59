/*
 * Defines the fixed set of named themes the app can refer to.
 */
package nu.veldezo.event_core.theme

enum class AppTheme {
    Default,
    TracxPlus
}
