package profilesetup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share-profile step's argument: whether the profile was set private in the step before. */
data class ProfileSetupShareProfileFragmentArgs(
    val isPrivate: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isPrivate", isPrivate) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSetupShareProfileFragmentArgs {
            bundle.setClassLoader(ProfileSetupShareProfileFragmentArgs::class.java.classLoader)
            return ProfileSetupShareProfileFragmentArgs(bundle.getBoolean("isPrivate", false))
        }
    }
}
