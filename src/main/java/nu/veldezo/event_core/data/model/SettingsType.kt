/*
 * Enumerates the eight kinds of settings entry, including three switch variants and two button
 * variants.
 */
package nu.veldezo.event_core.data.model

enum class SettingsType {
    IMAGE,
    HEADER,
    SPACE,
    SWITCH_LOCAL,
    SWITCH_REMOTE,
    SWITCH_NOTIFICATION,
    BUTTON,
    VALUE_BUTTON,
}
