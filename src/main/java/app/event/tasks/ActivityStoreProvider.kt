/*
 * Returns one of the activity's view-model objects, chosen by kind, as an untyped no-argument
 * function.
 */
package app.event.tasks

import nu.veldezo.event_core.feature.main.MainActivity

class ActivityStoreProvider(
    private val activity: MainActivity,
    private val providerKind: Int,
) : kotlin.jvm.functions.Function0<Any> {
    /**
     * Kinds 0 and 3 give the factory, 1 and 4 the store, and 2 or any other value the creation
     * extras.
     */
    override fun invoke(): Any =
        when (providerKind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
