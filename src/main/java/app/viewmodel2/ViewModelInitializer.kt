/*
 * One producer lambda class serves many screens. The id chooses a branch, and target is cast to
 * whatever that branch expects, so a mismatched id and target only fails with ClassCastException
 * when invoke runs. Some branches return the target itself as a store owner. Others run a wrapped
 * producer and cast its result, or build a ViewModelOwner from an activity's store. Id 0 instead
 * publishes a SUCCESS result and returns Unit. Because one producer can wrap another, the owner is
 * resolved only when invoke is finally called.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import result.OperationResult
import status.TimelineState
import viewmodel.ViewModelOwner

/**
 * Shared producer lambda; [id] selects which body runs on [target].
 */
class ViewModelInitializer(
    private val id: Int,
    private val target: Any,
) : Lambda<Any>(0), () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (id) {
        // Marks the LiveData target as succeeded with no error, then yields Unit because invoke
        // must return Any.
        0 -> {
            (target as MutableLiveData<OperationResult>).value = OperationResult(TimelineState.SUCCESS, null)
            Unit
        }
        1 -> target as ShortcutDetailBottomSheetFragment
        // Runs the wrapped producer first and casts its result. For example, id 2 wrapping an id 1
        // producer returns the ShortcutDetailBottomSheetFragment itself.
        2 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
        3 -> target as ShortcutListFragment
        4 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
        5 -> {
            val activity = target as ChangePasswordActivity
            val viewModelStore = activity.viewModelStore
            // The activity supplies the view model store and is also passed as the second
            // ViewModelOwner argument.
            ViewModelOwner(viewModelStore, activity)
        }
        6 -> {
            val fragment = target as MaterialChangePasswordFragment
            val storeOwner = fragment.requireActivity()
            // Both values come from the host activity, so the owner is scoped to the activity
            // rather than the fragment. requireActivity throws IllegalStateException if the
            // fragment is not attached.
            val stateRegistry = fragment.requireActivity()
            ViewModelOwner(storeOwner.viewModelStore, stateRegistry)
        }
        7 -> {
            val fragment = target as VeldezoChangePasswordFragment
            val storeOwner = fragment.requireActivity()
            val stateRegistry = fragment.requireActivity()
            ViewModelOwner(storeOwner.viewModelStore, stateRegistry)
        }
        // Target is a plain function, and its result must be a ViewModelStoreOwner. A null or
        // other result makes the cast throw.
        8 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
        9 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
        10 -> {
            val fragment = target as MaterialForgotPasswordFragment
            val storeOwner = fragment.requireActivity()
            val stateRegistry = fragment.requireActivity()
            ViewModelOwner(storeOwner.viewModelStore, stateRegistry)
        }
        11 -> {
            val fragment = target as VeldezoForgotPasswordFragment
            val storeOwner = fragment.requireActivity()
            val stateRegistry = fragment.requireActivity()
            ViewModelOwner(storeOwner.viewModelStore, stateRegistry)
        }
        12 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
        // Any id outside 0 to 13 falls to else and treats target as another ViewModelInitializer.
        13 -> target as SponsorListBottomSheetFragment
        else -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
    }
}
