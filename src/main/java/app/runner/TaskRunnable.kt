/*
 * Carries one of many deferred actions as a Runnable. A numeric kind selects the action, and up to
 * three untyped slots (target, arg, extra) hold its objects. Each constructor fixes the kind, and
 * run switches on it, casting the slots to the types that branch expects. The creator must
 * therefore pair each kind with matching objects, or the casts fail when the task runs. Kinds 0 to
 * 21 have their own branches, and every other value runs the emoji font loading branch. Only kind
 * 16 uses the extra callback, which reports scheduling success or failure.
 */
package app.runner

import analytics.AnalyticsCollector
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.v0_2
import androidx.camera.core.C_2
import androidx.camera.core.Z_2
import androidx.camera.core.impl.T_2
import androidx.fragment.app.C0_2
import androidx.fragment.app.I0_2
import androidx.fragment.app.x0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.Y_2
import bridge.EventBridge
import callbacks.ScheduleCallback
import cct.DecoratingBackend
import client.HistoryInvocationHandler
import client.HttpCall
import client.HttpResponse
import client.ResponseCallback
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.google.common.collect.G_2
import completion.CompletionSource
import data.ParticipantDao2
import app.dispatch5.DispatchHolder
import emoji.EmojiLoadTask
import events.EventRelay
import fontload.FontMetadataLoader
import fontload.LoadCallback
import fontload.MetadataLoader
import gate.StateGate
import holders.ValueHolder
import iap.BillingClientWrapper
import iap.FeatureGateMarker
import iap.HistoryBillingWrapper
import iap.PurchaseTask
import iap.PurchasesBillingWrapper
import iap.PurchasesInvocationHandler
import iap.ReflectionHelper
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger
import login.LoginRequest
import login.NativeLoginHandler
import login.WebLoginHandler
import media.DownstreamEvent
import media.ParticipantDao
import media.PeriodId
import media.TimelineState
import messaging.MessageService
import player.PeriodInfo
import player.PlayerBase
import player.PlayerImpl
import providers.FontProviders
import scheduling.EventScheduler
import shield.FeatureGate
import startup.InitCallback
import store.EventStore
import surface.SurfaceViewImpl
import tasks.DeferredTask
import tasks.ModeSwitch
import tasks.TaskRunnableBase
import transport.TransportContext
import transport.TransportEvent
import workaround.RequestMonitor

/**
 * The primary constructor is private, so callers go through the two secondary ones; callback stays
 * null except for kind 16.
 */
class TaskRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
    @JvmField val callback: ScheduleCallback? = null,
) : Runnable {

    /**
     * This constructor takes the kind last, unlike the primary constructor, and never sets a
     * callback.
     */
    constructor(target: Any?, arg: Any?, extra: Any?, kind: Int) : this(kind, target, arg, extra)

    /**
     * Kind 16 schedules the event and tells the callback of the outcome.
     */
    constructor(
        scheduler: EventScheduler?,
        context: TransportContext?,
        callback: ScheduleCallback?,
        event: TransportEvent?,
    ) : this(16, scheduler, context, event, callback)

    /**
     * Any kind outside 0 to 21, negatives included, falls through to the final emoji branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val scanner = target as SessionCallbackExecutor
                val session = arg as CameraCaptureSession
                val multiMode = extra as Surface
                // Relays the prepared surface and its session to the wrapped session callback.
                scanner.callback.onSurfacePrepared(session, multiMode)
            }

            1 -> {
                val scanner = target as RequestMonitor
                val session = arg as CompletionListener
                val multiMode = extra as com.google.common.util.concurrent.f_2<*>
                Log.d("RequestMonitor", "RequestListener $session done $scanner")
                // After logging, the finished future is removed from the monitor's set of pending
                // request tasks.
                scanner.requestTasks.remove(multiMode)
            }

            2 -> {
                val singleMode = target as ModeSwitch
                val settings = arg as Runnable
                val extraInfo = extra as Runnable
                // The flag is read when the task runs, not when it is built, so a change in
                // between picks the other runnable.
                if (singleMode.enabled) settings.run() else extraInfo.run()
            }

            3 -> {
                val preview = target as ParticipantDao2
                val context = arg as TaskRunnableBase
                val mode = extra as Map.Entry<*, *>
                // Hands the runnable base and the map entry to the DAO's handleEntry.
                preview.handleEntry(context, mode)
            }

            4 -> {
                val scanner = target as StateGate
                val session = arg as Runnable
                val multiMode = extra as Runnable
                // Works like kind 2, but decides on the gate's open flag.
                if (scanner.open) session.run() else multiMode.run()
            }

            5 -> {
                val singleMode = target as DownstreamEvent
                val settings = arg
                val extraInfo = extra as TimelineState
                (settings as ParticipantDao).onDownstreamChanged(singleMode.windowIndex, singleMode.periodId, extraInfo)
            }

            6 -> {
                val scanner = target as ValueHolder
                val session = arg as ResponseCallback
                val multiMode = extra as HttpResponse
                val preview = scanner.second as HttpCall
                // Cancellation is checked at delivery time. A call canceled after its response
                // arrived reaches onFailure with IOException("Canceled"), and the response is not
                // delivered.
                if (preview.transmitter.isCanceled()) {
                    session.onFailure(preview, IOException("Canceled"))
                } else {
                    session.onResponse(preview, multiMode)
                }
            }

            7 -> {
                val scanner = target as ValueHolder
                val session = arg as ResponseCallback
                val multiMode = extra as Throwable
                // Failures are delivered without any cancellation check.
                session.onFailure(scanner.second as HttpCall, multiMode)
            }

            8 -> {
                val scanner = target as C_2
                val session = arg as Executor
                val multiMode = extra as DispatchHolder
                scanner.E(session, multiMode)
            }

            9 -> {
                val scanner = target as ValueHolder
                val session = arg as T_2?
                val multiMode = extra as T_2
                val preview: LiveData = scanner.first as Y_2
                // The nullable first value is passed on only when present, and it goes before the
                // required one.
                if (session != null) {
                    preview.j(session)
                }
                preview.f(multiMode)
            }

            10 -> {
                val scanner = target as ViewGroup
                val session = arg as View
                val multiMode = extra as androidx.fragment.app.e_2
                // The view's transition on the container is ended before the follow-up call on the
                // holder runs.
                scanner.endViewTransition(session)
                multiMode.c.a.c(multiMode)
            }

            11 -> {
                val scanner = target as I0_2
                val session = arg as I0_2
                val multiMode = extra as androidx.fragment.app.o_2
                val preview = scanner.c
                val settings = session.c
                val isPop = multiMode.o
                val transitionImpl: C0_2 = x0_2.a
                // On a pop the enter callback comes from the second holder, otherwise from the
                // first; it is told the end with the entering shared elements (n, views by name).
                val elementCallback = if (isPop) {
                    settings.getEnterTransitionCallback()
                } else {
                    preview.getEnterTransitionCallback()
                }
                val sharedElements = multiMode.n
                // With no callback nothing is reported; the key and value lists are new copies of
                // the map, in its iteration order.
                elementCallback?.onSharedElementEnd(ArrayList(sharedElements.keys), ArrayList(sharedElements.values), null)
            }

            12 -> {
                val scanner = target as kotlin.jvm.internal.y_2<*>
                val session = arg as BillingClientVersion
                val multiMode = extra as Context
                // Skipped entirely while the marker class is blocked. Any Throwable from the
                // subscription query is reported to FeatureGate, and the task ends normally.
                if (!FeatureGate.isBlocked(FeatureGateMarker::class.java)) {
                    try {
                        (scanner.a as BillingClientWrapper).queryPurchases(IAPProductType.SUBS, PurchaseTask(session, multiMode, 1))
                    } catch (e: Throwable) {
                        FeatureGate.report(FeatureGateMarker::class.java, e)
                    }
                }
            }

            13 -> {
                val scanner = target as HistoryBillingWrapper
                val session = arg as IAPProductType
                val multiMode = extra as Runnable
                if (!FeatureGate.isBlocked(HistoryBillingWrapper::class.java)) {
                    try {
                        // A dynamic proxy implements the listener interface loaded at runtime, so
                        // that its callbacks reach HistoryInvocationHandler along with the product
                        // type and the runnable.
                        val listenerProxy = Proxy.newProxyInstance(
                            scanner.historyListenerClass.classLoader,
                            arrayOfNulls<Class<*>>(1).also { it[0] = scanner.historyListenerClass },
                            HistoryInvocationHandler(scanner, session, multiMode),
                        )
                        ReflectionHelper.invokeMethod(
                            scanner.billingClientClass,
                            if (!FeatureGate.isBlocked(scanner)) {
                                try {
                                    scanner.billingClient
                                } catch (e: Throwable) {
                                    FeatureGate.report(scanner, e)
                                    null
                                }
                            } else {
                                null
                            },
                            scanner.queryHistoryMethod,
                            session.type,
                            listenerProxy,
                        )
                    } catch (e: Throwable) {
                        // Any failure in building the proxy or in the reflective call is reported
                        // against the class and not rethrown.
                        FeatureGate.report(HistoryBillingWrapper::class.java, e)
                    }
                }
            }

            14 -> {
                val scanner = target as PurchasesBillingWrapper
                val session = arg as IAPProductType
                val multiMode = extra as Runnable
                if (!FeatureGate.isBlocked(PurchasesBillingWrapper::class.java)) {
                    try {
                        val listenerProxy = Proxy.newProxyInstance(
                            scanner.purchasesListenerClass.classLoader,
                            arrayOfNulls<Class<*>>(1).also { it[0] = scanner.purchasesListenerClass },
                            PurchasesInvocationHandler(scanner, arrayOf(session, multiMode), 1),
                        )
                        ReflectionHelper.invokeMethod(
                            scanner.billingClientClass,
                            if (!FeatureGate.isBlocked(scanner)) {
                                try {
                                    scanner.billingClient
                                } catch (e: Throwable) {
                                    FeatureGate.report(scanner, e)
                                    null
                                }
                            } else {
                                null
                            },
                            scanner.queryPurchasesMethod,
                            if (!FeatureGate.isBlocked(scanner)) {
                                try {
                                    // Builds the query params in three reflective steps: the
                                    // static newBuilder with a null receiver, then setProductType
                                    // with the type string, then build. If any step throws, the
                                    // failure is reported and null params are passed on.
                                    ReflectionHelper.invokeMethod(
                                        scanner.paramsBuilderClass,
                                        ReflectionHelper.invokeMethod(
                                            scanner.paramsBuilderClass,
                                            ReflectionHelper.invokeMethod(scanner.paramsClass, null, scanner.newBuilderMethod),
                                            scanner.setProductTypeMethod,
                                            session.type,
                                        ),
                                        scanner.buildMethod,
                                    )
                                } catch (e: Throwable) {
                                    FeatureGate.report(scanner, e)
                                    null
                                }
                            } else {
                                null
                            },
                            listenerProxy,
                        )
                    } catch (e: Throwable) {
                        FeatureGate.report(PurchasesBillingWrapper::class.java, e)
                    }
                }
            }

            15 -> {
                val scanner = target as SurfaceViewImpl
                val session = arg as Z_2
                val multiMode = extra as DeferredTask
                val preview = scanner.requestCallback
                // Callback state is cleared before each new request, so fields left from a
                // previous request do not carry over.
                preview.clear()
                // When skipNext is set, the flag is consumed for this one request, and the request
                // is not stored.
                if (preview.skipNext) {
                    preview.skipNext = false
                    session.c()
                    session.i.a(null)
                    return
                }
                preview.request = session
                preview.listener = multiMode
                val settings: Size = session.b
                preview.size = settings
                // Marking the surface as not yet provided lets tryProvide decide afresh for this
                // request.
                preview.surfaceProvided = false
                if (!preview.tryProvide()) {
                    androidx.camera.core.c_2.o("SurfaceViewImpl", "Wait for new Surface creation.")
                    // Without a usable surface, the holder is fixed to the requested size,
                    // 1280x720 for example, so the next surface is created at that size.
                    preview.owner.surfaceView.holder.setFixedSize(settings.width, settings.height)
                }
            }

            16 -> {
                val scanner = target as EventScheduler
                val session = arg as TransportContext
                val backendName = session.backendName
                val multiMode = extra as TransportEvent
                val preview: Logger = EventScheduler.LOGGER
                try {
                    val backendFactory = scanner.backendRegistry.get(backendName)
                    // An unregistered backend logs a warning and the event is dropped; no exception
                    // escapes run, the callback is given it instead.
                    if (backendFactory != null) {
                        // The backend's decorated event is stored inside the guard's critical
                        // section through a kind 6 DeferredTask. Only then is the callback told of
                        // success with null.
                        val decorated = (backendFactory as DecoratingBackend).decorate(multiMode)
                        (scanner.guard as EventStore).runCritical(DeferredTask(scanner, session, decorated, 6))
                        callback?.onSchedule(null)
                    } else {
                        val str = "Transport backend '$backendName' is not registered"
                        preview.warning(str)
                        callback?.onSchedule(IllegalArgumentException(str))
                    }
                } catch (e: Exception) {
                    // Any failure while decorating or storing is logged and given to the callback,
                    // not rethrown.
                    preview.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
            }

            17 -> {
                val scanner = target as MessageService
                val session = arg as Intent
                val multiMode = extra as CompletionSource
                try {
                    // The finally block completes the source with null even when handleIntent
                    // throws, and the exception still propagates.
                    scanner.handleIntent(session)
                } finally {
                    multiMode.setResult(null)
                }
            }

            18 -> {
                val scanner = target as WebLoginHandler
                val session = arg as LoginRequest
                val multiMode = extra as Bundle
                try {
                    scanner.processBundle(session, multiMode)
                    // Success completes with the bundle and no error. If processing or this
                    // completion throws FacebookException, complete is called again with a null
                    // bundle and that exception; other exceptions propagate.
                    scanner.complete(session, multiMode, null)
                } catch (e: FacebookException) {
                    scanner.complete(session, null, e)
                }
            }

            19 -> {
                val scanner = target as NativeLoginHandler
                val session = arg as LoginRequest
                val multiMode = extra as Bundle
                try {
                    scanner.processBundle(session, multiMode)
                    scanner.onSuccess(session, multiMode)
                } catch (e: FacebookServiceException) {
                    val facebookRequestError = e.b
                    scanner.onError(
                        session,
                        facebookRequestError.errorType,
                        facebookRequestError.errorMessage(),
                        facebookRequestError.errorCode.toString(),
                    )
                } catch (e: FacebookException) {
                    scanner.onError(session, null, e.message, null)
                }
            }

            20 -> {
                val scanner = target as PlayerImpl
                val session = arg as com.google.common.collect.C_2<*>
                val multiMode = extra as PeriodId?
                val preview = scanner.analytics
                // The queue is copied into the tracker. When it has items, the first one and the
                // given id are stored, so that id must then be non-null, or !! throws
                // NullPointerException.
                val queue = session.d()
                val tracker = preview.periodTracker
                val player = preview.player
                tracker.b = G_2.s(queue)
                if (!queue.isEmpty()) {
                    tracker.e = queue.get(0) as PeriodId
                    tracker.f = multiMode!!
                }
                // This derived tracker value is built only when it is still null, then the tracker
                // is updated with the player's current timeline.
                if (tracker.d == null) {
                    tracker.d = v0_2.l(player, tracker.b as G_2<*>?, tracker.e as PeriodId?, tracker.a as PeriodInfo?)
                }
                tracker.t((player as PlayerBase).currentTimeline())
            }

            21 -> {
                val scanner = target as EventBridge
                val session = arg as Pair<*, *>
                val multiMode = extra as TimelineState
                ((scanner.relay as EventRelay).listener as AnalyticsCollector)
                    .onDownstreamChanged(session.first as Int, session.second as PeriodId, multiMode)
            }

            else -> {
                val scanner = target as EmojiLoadTask
                val session = arg as InitCallback
                val multiMode = extra as ThreadPoolExecutor
                try {
                    val config = FontProviders.createConfig(scanner.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.loader as MetadataLoader
                    val fontLoader = loader as FontMetadataLoader
                    // The executor is set under the loader's lock, before load starts, so the load
                    // runs on this pool.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = multiMode
                    }
                    loader.load(LoadCallback(session, multiMode))
                } catch (e: Throwable) {
                    // Any failure reports to the callback and shuts the pool down; on success the
                    // pool is left running for the loader.
                    session.onFailed(e)
                    multiMode.shutdown()
                }
            }
        }
    }
}
