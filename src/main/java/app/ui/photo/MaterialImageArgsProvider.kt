/*
 * Supplies one of two arguments to a MaterialImageFragment by branch. Branch 0 returns the "type"
 * argument as an ImageViewModelType. Any other branch returns "extra_customization", or
 * Customization(null, null) when it is absent.
 */
package app.ui.photo

import app.auth.IndexedIntArray as Customization
import nu.veldezo.sportid.image.ImageViewModelType as Type
import nu.veldezo.sportid.image.MaterialImageFragment

class MaterialImageArgsProvider(
    val branch: Int,
    val fragment: MaterialImageFragment
) : Function0<Any> {
    override fun invoke(): Any = when (branch) {
        0 -> {
            // The cast throws if "type" is missing or not a Type.
            fragment.requireArguments().getSerializable("type") as Type
        }
        else -> {
            fragment.requireArguments().getParcelable<Customization>("extra_customization")
                ?: Customization(null, null)
        }
    }
}
