/*
 * Shows a list of features on a settings screen. The adapter is built once per fragment instance,
 * and each onViewCreated attaches it to featuresList. Every emission of the view model's features
 * stream is passed to FragmentFunction index 13, wrapped in a FunctionObserver and bound to the
 * view lifecycle.
 */
package nu.veldezo.event_core.feature.settings.feature

import adapter.FeatureAdapter
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import clicks.FragmentClickListener
import app.settings2.CaseDispatchFunction as FeatureItemCallback
import app.settings2.FeaturesViewModel as SettingsFeaturesViewModel
import functions.FragmentFunction
import insets.FragmentInsetsListener
import app.auth.FunctionObserver
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding
import viewbinding.ViewBindingCallback

class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment() {

    val binding: FragmentSettingsFeaturesBinding by b_2.i0(
        this,
        FragmentSettingsFeaturesBinding::bind,
        ViewBindingCallback(0),
    )
    private val viewModel: SettingsFeaturesViewModel by viewModels()

    internal val scope by g_2.K(this)

    /**
     * Created when the fragment is constructed, so the same adapter survives view recreation and
     * is simply re-attached to the new list.
     */
    val adapter = FeatureAdapter(FeatureItemCallback(0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FragmentInsetsListener(10, this))

        binding.backButton.setOnClickListener(FragmentClickListener(8, this))

        binding.featuresList.adapter = adapter

        viewModel.features.observe(viewLifecycleOwner, FunctionObserver(FragmentFunction(13, this), 2))
    }

}
