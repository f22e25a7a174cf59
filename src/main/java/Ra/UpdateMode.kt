package Ra

/** How an app-user update is stored. */
enum class UpdateMode {
    DEFAULT,
}
