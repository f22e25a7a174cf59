package app.chat.converter

import app.types.BooleanState

/** Stores a permission's state (app_user's askedFor / can* columns) by its name. */
object PermissionStateConverter {
    @JvmStatic
    fun fromPermissionState(state: BooleanState?): String? = state?.name

    @JvmStatic
    fun toPermissionState(value: String?): BooleanState? = value?.let { BooleanState.valueOf(it) }
}
