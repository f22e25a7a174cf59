/*
 * Shows a PIN keypad for following a participant whose id comes from the navigation arguments.
 * onCreate puts that id into FollowPinCodeViewModel and listens for fragment results posted under
 * the key request_scanned_qr. onViewCreated loads the shake animation, attaches listeners to the
 * qr button, backspace, dismiss and ten digit keys, then observes the view model's pin code,
 * scanned, data source, pin entry and error message values against the view lifecycle.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import callbacks.PinCodeBindingCallback
import clicks.DigitClickListener
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import insets.PinCodeRootListener
import listeners.FragmentObserver
import login.CallbackObserver
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding
import app.pincode.FollowPinCodeFragmentArgs
import pincode.FollowPinCodeHandler
import pincode.FollowPinCodeViewModel
import app.pincode.PinCodeClickListener
import pincode.PinCodeDispatcher
import results.ScannedQrResultListener
import theme.ThemeColors

@AndroidEntryPoint
class FollowPinCodeFragment : nu.veldezo.event_core.feature.ranking.EventFragment(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.fragment_follow_pin_code) {

    val binding by b_2.i0(this, FragmentFollowPinCodeBinding::bind, PinCodeBindingCallback(0))
    val viewModel: FollowPinCodeViewModel by viewModels()

    // A field, as the Java click listener reads it (fragmentScope.getValue())
    @JvmField val fragmentScope = g_2.K(this)
    // The nav controller lazy under the name the switch MultiActionFunction reads
    val navigation = g_2.K(this)
    private val navArgs by navArgs<FollowPinCodeFragmentArgs>()

    /**
     * Null until onViewCreated loads it, and loaded again each time a view is created.
     */
    private var shakeAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than with the view, so the listener lasts for the
        // fragment's lifetime; a result set for this key is delivered once the fragment is at
        // least started.
        setFragmentResultListener("request_scanned_qr", ScannedQrResultListener(20, this))
        // Make the participant id accessible in the viewmodel
        viewModel.participantId.value = navArgs.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, PinCodeRootListener(25, this))

        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.apply {
            progress.indeterminateTintList = ThemeColors.tintList()
            qr.setOnClickListener(PinCodeClickListener(this@FollowPinCodeFragment, 1))

            keypadView.apply {
                backspace.setOnClickListener(PinCodeClickListener(this@FollowPinCodeFragment, 2))
                dismiss.setOnClickListener(PinCodeClickListener(this@FollowPinCodeFragment, 0))

                // The digit keys are tagged "digit9" down to "digit0"
                (9 downTo 0).map { digitPad.findViewWithTag<TextView>("digit$it") }.forEach {
                    // Each key gets its own listener holding its TextView. All ten tags must
                    // exist, since a missing view comes back null here and fails on
                    // setOnClickListener.
                    it.setOnClickListener(DigitClickListener(22, this@FollowPinCodeFragment, it))
                }
            }
        }

        // These observers are tied to viewLifecycleOwner, so they end with the view and are not
        // stacked up when it is recreated.
        viewModel.pinCode.observe(
            viewLifecycleOwner,
            CallbackObserver(FollowPinCodeHandler(this, 0), 9)
        )

        viewModel.scanned.observe(viewLifecycleOwner, FragmentObserver(29, this))

        b_2.Q(viewModel.dataSource, viewLifecycleOwner, PinCodeDispatcher(this, 0))

        viewModel.pinEntry.observe(
            viewLifecycleOwner,
            CallbackObserver(FollowPinCodeHandler(this, 1), 9)
        )

        b_2.Q(viewModel.errorMessage, viewLifecycleOwner, PinCodeDispatcher(this, 1))
    }

    // The delegated-property table the Java click listener reads (no delegated property is listed)
    companion object {
        @JvmField
        val bindingProperties: Array<property.FragmentProperty> = arrayOf()
    }
}
