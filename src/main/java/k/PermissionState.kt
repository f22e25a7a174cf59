package k

/** Whether the app user granted a permission (the chat screen's location permission flags). */
enum class PermissionState { YES, NO }
