/*
 * Supplies a value chosen by an integer selector. Selector 0 yields the share-profile fragment's
 * arguments and throws IllegalStateException naming the fragment when they are null. Any other
 * selector yields the fragment itself.
 */
package app.profile.startnumber

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment

class ShareProfileArgumentsProvider(
    private val dependency: ProfileSetupShareProfileFragment,
    private val provider: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (provider) {
            0 -> {
                val argumentsProvider = dependency.arguments
                if (argumentsProvider != null) {
                    return argumentsProvider
                } else {
                    throw IllegalStateException("Fragment " + dependency + " has null arguments")
                }
            }

            else -> {
                return dependency
            }
        }
    }
}
