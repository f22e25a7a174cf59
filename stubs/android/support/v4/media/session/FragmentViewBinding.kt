// Short (minified) package under which the screens import their view-binding delegate, the
// readable form `viewBinding(bind) { release }` (as in the common Fragment.viewBinding helper):
// the binding is made from the fragment's view on first use after the view exists, kept while
// the view lives, and handed to `release` and dropped when the view is destroyed.
package android.support.v4.media.session

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : Any> Fragment.viewBinding(bind: (View) -> T, release: (T) -> Unit = {}): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, bind, release)

class FragmentViewBindingDelegate<T : Any>(
    val fragment: Fragment,
    val bind: (View) -> T,
    val release: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding?.let(release)
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: bind(thisRef.requireView()).also { binding = it }
}
