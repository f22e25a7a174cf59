/*
 * Starts the selfie camera and restarts it after lens or screen changes. startCamera reuses or
 * creates the shared provider's initialization future, transforms its result with the fragment's
 * context on a direct executor, and attaches a listener that receives the future and this
 * controller on the controller's own executor. cameraSelector begins at the front lens and is
 * swapped by the click listener before it calls startCamera again. The capture use case and the
 * executor are each created once per controller and shared with the capture button.
 */
package selfie

import android.util.Size
import androidx.camera.core.I_2
import androidx.camera.core.impl.O_2
import cameraprovider.CameraXInstance as r_2
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import camerasetup.UseCaseBuilder
import cameraprovider.CameraBinding
import cameraprovider.ProcessCameraProvider
import com.bumptech.glide.c_2
import common.FutureResolver
import events.AnalyticsEvent
import functions.ContextFunction
import futureadapter.FutureAdapter
import futures.FutureUtils
import suppliers.IndexedSupplier
import transforms.FutureTransform
import wrappers.FunctionWrapper
import java.util.concurrent.Executor

class CameraController(
    val fragment: Fragment,
    val lifecycleOwner: LifecycleOwner,
    val previewView: PreviewView,
    val callback: SelfieCallback,
) {
    var cameraProvider: ProcessCameraProvider? = null
    var cameraBinding: CameraBinding? = null

    /**
     * Built on first use; startCamera's listener and the capture button both run on it after
     * casting it to Executor.
     */
    val executor = lazy(IndexedSupplier(13, this))
    var cameraSelector: AnalyticsEvent = FrontCameraOption.frontCamera
    /**
     * Built once with a 1024 by 1024 size option, so every restart and every capture uses this
     * same use case object.
     */
    val imageCapture = run {
        val builder = UseCaseBuilder(4)
        builder.options.insertOption(O_2.g3, Size(1024, 1024))
        builder.build()
    }

    fun startCamera() {
        val context = fragment.requireContext()
        val provider = ProcessCameraProvider.INSTANCE
        // Reuse the provider's pending initialization, or start one
        val providerFuture = synchronized(provider.lock) {
            var initFuture = provider.initFuture
            if (initFuture == null) {
                val cameraX = r_2(context)
                initFuture = FutureAdapter.getFuture(FutureResolver(11, provider, cameraX))
                provider.initFuture = initFuture
            }
            initFuture
        }
        val contextFunction = ContextFunction(context, 3)
        val transform = FunctionWrapper(14, contextFunction)
        // Only the transform runs on this executor; the completion listener below is moved to the
        // controller's executor.
        val directExecutor = c_2.m()
        val future = FutureUtils.transform(
            providerFuture,
            FutureTransform(6, transform),
            directExecutor,
        )

        // The listener is given both the finished future and this controller.
        future.addListener(
            I_2(
                14,
                future,
                this,
            ),
            executor.value as Executor,
        )
    }

    // Refreshes the camera after a screen state change: rebinds the use cases to the chosen
    // lens when the camera is bound (before the first startCamera nothing is bound and it does nothing)
    fun o() {
        if (cameraBinding != null) startCamera()
    }
}
