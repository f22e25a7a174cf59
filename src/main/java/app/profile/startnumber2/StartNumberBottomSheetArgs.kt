/*
 * Navigation arguments for the start-number sheet, read from a Bundle in which a missing
 * startNumber key gives null.
 */
package app.profile.startnumber2

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartNumberBottomSheetArgs(
    val startNumber: String?
) : NavArgs {
    override fun toString(): String =
        "ProfileStartNumberBottomSheetFragmentArgs(startNumber=$startNumber)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            StartNumberBottomSheetArgs(
                bundle.run {
                    setClassLoader(StartNumberBottomSheetArgs::class.java.classLoader)
                    // containsKey separates an absent key from one that is present; an absent key
                    // gives null without calling getString.
                    if (containsKey("startNumber")) getString("startNumber") else null
                }
            )
    }
}
