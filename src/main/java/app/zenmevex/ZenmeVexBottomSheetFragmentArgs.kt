/*
 * Reads the sheet's navigation arguments from a Bundle. imageUrl must be present and non-null, and
 * selfieId must be present. Either failure throws an IllegalArgumentException that names the key.
 */
package app.zenmevex

import android.os.Bundle

import androidx.navigation.NavArgs

data class ZenmeVexBottomSheetFragmentArgs(
    val imageUrl: String,
    val selfieId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenmeVexBottomSheetFragmentArgs {
            bundle.setClassLoader(ZenmeVexBottomSheetFragmentArgs::class.java.classLoader)
            val __imageUrl: String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
                // containsKey alone is not enough here, because the key may hold a null string.
                if (__imageUrl == null) {
                    throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val __selfieId: Long?
            if (bundle.containsKey("selfieId")) {
                // getLong is read only after containsKey, because a missing key would otherwise
                // quietly give 0.
                __selfieId = bundle.getLong("selfieId")
            } else {
                throw IllegalArgumentException("Required argument \"selfieId\" is missing and does not have an android:defaultValue")
            }
            return ZenmeVexBottomSheetFragmentArgs(
                __imageUrl,
                __selfieId
            )
        }
    }
}
