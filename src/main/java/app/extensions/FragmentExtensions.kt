package app.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import kotlin.properties.ReadOnlyProperty
import android.support.v4.media.session.viewBinding as boundViewBinding

/**
 * The fragment's view binding, made by [bind] from its view and released (after [onDestroyView])
 * when the view is destroyed.
 */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T, onDestroyView: (T) -> Any? = {}): ReadOnlyProperty<Fragment, T> =
    boundViewBinding(bind, onDestroyView)

/** The fragment's NavController, looked up on first use. */
fun Fragment.navControllerLazy(): Lazy<NavController> = lazy { findNavController() }

/** Observes this LiveData for as long as [owner] lives, handing each non-null value to [block]. */
fun <T> androidx.lifecycle.LiveData<T>.observeLiveData(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { value -> if (value != null) block(value) }
