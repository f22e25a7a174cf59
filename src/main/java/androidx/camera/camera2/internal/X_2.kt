/*
 * Bundles many small callbacks into one class whose constructor argument classId picks the
 * behaviour wherever a method has several cases. Apply, dispatchEvent, applyTransferFunction,
 * applyWindowInsets and provideExecutor switch on the id. The methods a, setTorchState, fromBundle
 * and onMapClick behave the same for every id. One instance therefore satisfies every listed
 * interface, but only the cases matching its id differ between instances.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import bundle.BundleCreator
import bundle.Bundleable
import colorspace.DoubleFunction
import colorspace.TransferCurves
import components.ComponentFactory
import container.ComponentContainer
import feature.FeatureCallback
import flags.FeatureState
import function.ValueFunction
import androidx.core.graphics.Insets
import insets.OnApplyInsetsListener
import insets.WindowInsetsWrapper
import map.MapClickListener
import safety.CrashShield
import selection.SelectionOverride
import toggle.ToggleCallback
import tracks.TrackGroup
import transition.Transition
import transition.TransitionListener
import transition.TransitionNotifier

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.datatransport.TransportRegistrar

import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

class X_2(@JvmField val classId: Int) : ValueFunction, Q_2, ComponentFactory, ToggleCallback, DoubleFunction, FeatureCallback, OnApplyInsetsListener, BundleCreator, MapClickListener, TransitionNotifier {

    public override fun a(result: TotalCaptureResult): Boolean {
        // Forwards the result to Z_2.i with true, and classId plays no part.
        return Z_2.i(result, true)
    }

    public override fun apply(input: Any?): Any? {
        when (classId) {
            0 -> {
                // The input is ignored: id 0 yields Boolean.FALSE and every other id yields null.
                return java.lang.Boolean.FALSE
            }
            else -> {
                return null
            }
        }
    }

    public override fun setTorchState(enabled: Boolean) {
        if (enabled) {
            // When CrashShield already reports FeatureState as crashing, the write is skipped
            // entirely. Any Throwable from the write goes to handleThrowable instead of reaching
            // the caller.
            if (CrashShield.isCrashing(FeatureState::class.java)) {
                return
            }
            try {
                FeatureState.enabled.set(true)
            } catch (th: Throwable) {
                CrashShield.handleThrowable(FeatureState::class.java, th)
            }
            // Returning here keeps the disable branch below from also running.
            return
        }
        if (CrashShield.isCrashing(FeatureState::class.java)) {
            return
        }
        try {
            FeatureState.enabled.set(false)
        } catch (th2: Throwable) {
            CrashShield.handleThrowable(FeatureState::class.java, th2)
        }
    }

    public override fun fromBundle(bundle: Bundle): Bundleable {
        // The !! makes a bundle lacking either the group or the indices key throw
        // NullPointerException.
        val groupBundle: Bundle = bundle.getBundle(SelectionOverride.GROUP_KEY)!!
        val group = TrackGroup.CREATOR.fromBundle(groupBundle) as TrackGroup
        val intArray: IntArray = bundle.getIntArray(SelectionOverride.INDICES_KEY)!!
        // An empty index array becomes the shared empty list. Any other array is passed to a_2
        // over its whole range, from 0 to its size.
        val indices = if (intArray.isEmpty()) {
            Collections.EMPTY_LIST
        } else {
            com.google.common.primitives.a_2(0, intArray.size, intArray)
        }
        return SelectionOverride(group, indices)
    }

    public override fun onMapClick(it: LatLng) {
        // Map clicks are ignored.
    }

    public override fun dispatchEvent(listener: TransitionListener, transition: Transition, isReverse: Boolean) {
        when (classId) {
            // Ids 24 to 27 map to start, end, cancel and pause. Any other id calls onResume.
            24 -> {
                listener.onStart(transition)
            }
            25 -> {
                listener.onEnd(transition)
            }
            26 -> {
                listener.onCancel(transition)
            }
            27 -> {
                listener.onPause()
            }
            else -> {
                listener.onResume()
            }
        }
    }

    public override fun applyTransferFunction(value: Double): Double {
        when (classId) {
            // Example: 0.5 becomes (0.5^(1/2.4) − 0.0521) / 0.9479 ≈ 0.735. Below the threshold,
            // 0.001 is divided by 0.0774 and gives about 0.0129. An input of −0.5 gives −0.735
            // through copySign.
            13 -> {
                // sRGB curve from linear to encoded, mirrored for negative input.
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.0031308049535603718)
                        (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                    else
                        magnitude / 0.07739938080495357,
                    value
                )
            }
            // Example: 0.5 becomes (0.9479·0.5 + 0.0521)^2.4 ≈ 0.214. The inverse of 0.735 comes
            // back to about 0.5.
            14 -> {
                // sRGB curve from encoded to linear, mirrored for negative input.
                val magnitude = if (value < 0.0) -value else value
                return Math.copySign(
                    if (magnitude >= 0.04045)
                        Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else
                        magnitude * 0.07739938080495357,
                    value
                )
            }
            // Ids 15 to 18 pair each TransferCurves curve with its inverse, sharing one parameter
            // set per pair. Any id outside 13 to 18 returns the input unchanged.
            15 -> {
                return TransferCurves.applyFirstCurve(TransferCurves.FIRST_CURVE_PARAMETERS, value)
            }
            16 -> {
                return TransferCurves.applyFirstCurveInverse(TransferCurves.FIRST_CURVE_PARAMETERS, value)
            }
            17 -> {
                return TransferCurves.applySecondCurve(TransferCurves.SECOND_CURVE_PARAMETERS, value)
            }
            18 -> {
                return TransferCurves.applySecondCurveInverse(TransferCurves.SECOND_CURVE_PARAMETERS, value)
            }
            else -> {
                return value
            }
        }
    }

    public override fun applyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (classId) {
            21 -> {
                // Left, right and bottom margins take the matching insets, while the top margin is
                // left as it was. The cast throws ClassCastException when the view's layout params
                // are not MarginLayoutParams.
                val systemInsets: Insets = insets.impl.getInsets(647)
                val marginLayoutParams = v.getLayoutParams() as ViewGroup.MarginLayoutParams
                marginLayoutParams.leftMargin = systemInsets.left
                marginLayoutParams.rightMargin = systemInsets.right
                marginLayoutParams.bottomMargin = systemInsets.bottom
                // Setting the params again is what makes the view apply the edited margins.
                v.setLayoutParams(marginLayoutParams)
                return insets
            }
            else -> {
                // This branch repeats the steps for id 21, so every id produces the same margins
                // and returns the insets untouched.
                val systemInsets2: Insets = insets.impl.getInsets(647)
                val marginLayoutParams2 = v.getLayoutParams() as ViewGroup.MarginLayoutParams
                marginLayoutParams2.leftMargin = systemInsets2.left
                marginLayoutParams2.rightMargin = systemInsets2.right
                marginLayoutParams2.bottomMargin = systemInsets2.bottom
                v.setLayoutParams(marginLayoutParams2)
                return insets
            }
        }
    }

    public override fun provideExecutor(container: ComponentContainer): Any? {
        when (classId) {
            4 -> {
                // Ids 4, 5 and 6 call TransportRegistrar c, b and a in that order, passing the
                // container along.
                return TransportRegistrar.c(container)
            }
            5 -> {
                return TransportRegistrar.b(container)
            }
            6 -> {
                return TransportRegistrar.a(container)
            }
            8 -> {
                // Ids 8, 9 and 10 read the holders a, c and b, and ignore the container. The cast
                // fails if a holder yields anything other than a ScheduledExecutorService.
                return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }
            9 -> {
                return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }
            10 -> {
                return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }
            else -> {
                // Any remaining id, such as 7, gets the shared UiExecutor instance.
                return UiExecutor.INSTANCE
            }
        }
    }
}
