package nu.veldezo.event_core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, bound on first use after the view is created and released when the
 * view is destroyed; [onDestroyView] runs on the binding just before it is released.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    bind: (View) -> T,
    onDestroyView: ((T) -> Unit)? = null,
): ReadOnlyProperty<Fragment, T> = FragmentViewBindingDelegate(this, bind, onDestroyView)

/** The fragment's NavController, looked up on first use. */
fun Fragment.lazyNavController(): Lazy<NavController> = lazy(LazyThreadSafetyMode.NONE) { NavHostFragment.findNavController(this) }

private class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
    private val onDestroyView: ((T) -> Unit)?,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val view = fragment.requireView()
        val created = bind(view)
        binding = created
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let { onDestroyView?.invoke(it) }
                binding = null
            }
        })
        return created
    }
}

/** Hands each non-null value of a one-shot LiveData (a message, a navigation) to [block]. */
fun <T : Any> androidx.lifecycle.LiveData<out T?>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { value -> if (value != null) block(value) }

/** Runs [block] for each signal of the LiveData (a non-null value other than false). */
fun androidx.lifecycle.LiveData<*>.observeAction(owner: LifecycleOwner, block: () -> Unit) =
    observe(owner) { value -> if (value != null && value != false) block() }

/** Whether the app may use the camera (the QR scanner asks for it otherwise). */
fun Fragment.isCameraPermissionGranted(): Boolean =
    androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) ==
        android.content.pm.PackageManager.PERMISSION_GRANTED
