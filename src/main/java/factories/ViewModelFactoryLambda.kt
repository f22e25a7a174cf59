package factories

import android.support.v4.media.session.b_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The factory producer of a view model scoped to a navigation graph (the profile setup's, kind 4):
 * the Hilt factory of the fragment's activity over the back stack entry's default factory.
 */
class ViewModelFactoryLambda(
    val kind: Int,
    private val fragment: Fragment,
    private val owner: Lazy<Any?>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        b_2.r(fragment.requireActivity(), (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory)
}
