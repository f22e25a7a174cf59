/*
 * Carries the newsletter sheet's two flags between the navigation graph and the screen: toBundle
 * writes them under the graph's argument names and fromBundle reads them back, so renaming a key
 * on one side only makes it read as false.
 */
package newsletter

import android.os.Bundle
import androidx.navigation.NavArgs

/** The newsletter sheet's arguments (the nav graph's isFromProfile and isGeneralUpdate). */
data class NewsletterBottomSheetFragmentArgs(
    val fromProfile: Boolean = false,
    val generalUpdate: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isFromProfile", fromProfile)
        putBoolean("isGeneralUpdate", generalUpdate)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsletterBottomSheetFragmentArgs {
            // Sets the class loader before reading; both values are booleans, and a missing key
            // reads as false, so an empty bundle gives the defaults.
            bundle.classLoader = NewsletterBottomSheetFragmentArgs::class.java.classLoader
            return NewsletterBottomSheetFragmentArgs(
                bundle.getBoolean("isFromProfile", false),
                bundle.getBoolean("isGeneralUpdate", false),
            )
        }
    }
}
