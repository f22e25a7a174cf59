/*
 * Runs one of 29 small deferred jobs, picked by the kind code a, plus a fallback that passes c to
 * the ValueReceiver held in b for any other code. Each branch casts b and c to the types its kind
 * expects, so the kind and the stored objects must agree. The jobs cover Engine.IO polling and
 * WebSocket events, list diff commits and item animations, swipe handling, task continuations,
 * billing callbacks and measurement service calls. Kinds 1, 9, 24 and 26 hand this same instance,
 * or a wrapper of it, to another executor, poster or scheduler, so it may run more than once. Kind
 * 1 is the only branch that reassigns b. toString has special output only for kind 0.
 */
package com.google.common.util.concurrent

import android.app.Application
import android.app.Service
import android.app.job.JobParameters
import android.content.ComponentName
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import billing.BillingErrors
import billing.BillingReplyListener
import billing.PlayBillingClient
import billing.QueuedTask
import bytes.ByteSequence
import callbacks.CallbackHolder
import callbacks.PacketCallback
import checks.Checks
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.K
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.play_billing.S_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.F_2
import com.google.android.gms.measurement.internal.P0_2
import com.google.android.gms.measurement.internal.T_2
import com.google.android.gms.measurement.internal.U0_2
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.f0_2
import com.google.android.gms.measurement.internal.g0_2
import com.google.android.gms.measurement.internal.h1_2
import com.google.android.gms.measurement.internal.h_2
import com.google.android.gms.measurement.internal.i1_2
import com.google.android.gms.measurement.internal.m1_2
import com.google.android.gms.measurement.internal.o0_2
import com.google.android.gms.measurement.internal.t1_2
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.behavior.SwipeDismissBehavior
import connection.ConnectionOutcome
import coroutinecontext.EmptyContext
import coroutines.CoroutineExceptions
import app.dispatch5.DispatchHolder
import dispatching.BoundedDispatcher
import dispatching.DispatchSupport
import functions.ValueReceiver
import io.socket.engineio.client.`Transport$ReadyState`
import io.socket.engineio.client.c_2
import io.socket.engineio.client.j_2
import io.socket.engineio.client.m_2
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import protocol.Base64Codec
import protocol.EnginePacket
import protocol.PacketParser
import recycler.ChangeAnimatorListener
import recycler.ChangeRecord
import recycler.DiffOutcome
import recycler.DiffTask
import recycler.ListDiffer
import recycler.ListItemAnimator
import recycler.ReturnAnimation
import recycler.TouchDragHelper
import swipe.SwipeRemoveCallback
import tasks.CompletionListener
import tasks.ContinuationStep
import tasks.ListenerStep
import tasks.PendingTask
import tasks.SuccessListener
import tracking.ActivityCallbacks
import transport.PollResponseListener
import transport.PollingTransport
import transport.SocketEventListener

/** A runnable that performs one of several small jobs, chosen by [a]. */
class d_2(
    @JvmField val a: Int,
    @JvmField var b: Any?,
    @JvmField val c: Any?,
): Runnable {
    /**
     * Builds a kind-18 runnable, putting the referrer service object in b and the connection in c,
     * the slots that branch 18 casts them from.
     */
    constructor(executor: f0_2?, task: A_2?, future: f0_2?) :
        this(18, task, executor)

    /**
     * Builds a kind-26 runnable, with the view that gets reposted in b and the behavior in c.
     */
    constructor(executor: SwipeDismissBehavior<*>?, view: View?, delegate: Boolean) :
        this(26, view, executor)

    /**
     * Builds a kind-9 runnable, with the ReturnAnimation in b and the TouchDragHelper in c.
     */
    constructor(executor: TouchDragHelper?, holder: ReturnAnimation?, openDuration: Int) :
        this(9, holder, executor)

    // Same as the primary constructor, with the two objects given in the other order.
    constructor(kind: Int, target: Any?, payload: Any?, swapped: Boolean) :
        this(kind, payload, target)

    /**
     * Branches on a. Every branch reads b and c through unchecked casts, so a kind paired with the
     * wrong objects throws ClassCastException here rather than at construction.
     */
    override fun run() {
        when (a) {
            // Kind 0 takes the future from b and the DispatchHolder from c. Any exception from
            // e_2.h is routed to the holder and ends the run.
            0 -> {
                val holder = c as DispatchHolder
                val future = b as f_2
                // An ExecutionException passes its cause to onFailure, while RuntimeExceptions and
                // Errors are passed themselves. Each catch returns, so the steps below run only
                // when e_2.h returns normally.
                try {
                    e_2.h(future)
                } catch (e: ExecutionException) {
                    holder.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    holder.onFailure(e)
                    return
                } catch (e: Error) {
                    holder.onFailure(e)
                    return
                }
                // This is the success path. k1 on the owner comes first, then flushUriSources. i
                // and j are set to false and 1 before the log line, which takes the trigger
                // request's a as its argument, and y1 runs last.
                val service = holder.owner as P0_2
                service.k1()
                holder.flushUriSources()
                service.i = false
                service.j = 1
                val log = (service.a as o0_2).i
                o0_2.f(log)
                log.m.c((holder.triggerRequest as t1_2).a, "Successfully registered trigger URI")
                service.y1()
            }
            // Kind 1 is a worker loop. It runs the task in b, then keeps pulling tasks from the
            // dispatcher in c until nextTask returns null.
            1 -> {
                try {
                    // count is never reset inside the loop. After the 16th task, and after every
                    // task from then on, the loop asks whether it should re-dispatch itself.
                    var count = 0
                    while (true) {
                        try {
                            (b as Runnable).run()
                        } catch (e: Throwable) {
                            // A failing task goes to the handler with an empty context and the
                            // loop carries on, so one throwing task does not end the worker.
                            CoroutineExceptions.handleException(EmptyContext.INSTANCE, e)
                        }
                        // A null next task ends this pass. Storing the task in b lets a
                        // re-dispatched run begin with it.
                        val r = (c as BoundedDispatcher).nextTask() ?: return
                        b = r
                        // Hand the worker back to the dispatcher now and then, for fairness.
                        if (++count >= 16) {
                            val queue = c as BoundedDispatcher
                            // When re-dispatched, this same object is queued and returns at once.
                            // Its next run starts with count at 0 and b already holding the
                            // pending task.
                            if (DispatchSupport.isDispatchNeeded(queue.dispatcher, queue)) {
                                DispatchSupport.dispatch(queue.dispatcher, queue, this)
                                return
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // This is reached only when something outside the per-task catch throws, such
                    // as nextTask or the dispatch calls. RUNNING_WORKERS is lowered under
                    // workerLock before the throwable is rethrown.
                    val queue = c as BoundedDispatcher
                    synchronized(queue.workerLock) {
                        BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(queue)
                    }
                    throw e
                }
            }
            // Kind 2 sets the transport in b to PAUSED before running the callback held by c, so
            // the callback runs after the state has changed.
            2 -> {
                PollingTransport.LOGGER.fine("paused")
                (b as PollingTransport).k = `Transport$ReadyState`.PAUSED
                ((c as CallbackHolder).callback as c_2).run()
            }
            // Only the first event argument is emitted, so the argument array must not be empty.
            3 -> { // Polling EVENT_RESPONSE_HEADERS
                (c as PollResponseListener).transport.emit("responseHeaders", (b as Array<Any?>)[0])
            }
            4 -> { // Polling EVENT_DATA
                val args = b as Array<Any?>
                // Only the first argument is read, and an empty array counts as no data.
                val data = (if (args.isNotEmpty()) args[0] else null) as String?
                val transport = (c as PollResponseListener).transport
                val logger = PollingTransport.LOGGER
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("polling got data $data")
                }
                // Every decoded packet goes through this callback, and a false return stops the
                // loop early.
                val callback = PacketCallback(18, transport)
                val errorPacket = PacketParser.ERROR_PACKET
                if (data != null && data.isNotEmpty()) {
                    for (encoded in data.split('\u001e'.toString()).dropLastWhile { it.isEmpty() }) {
                        val packet: EnginePacket
                        // A leading 'b' marks a binary packet decoded inline below. Every other
                        // piece goes through PacketParser.decodePacket.
                        if (encoded[0] == 'b') {
                            // Binary packets carry base64 data after the 'b' prefix.
                            val bytes = encoded.substring(1).toByteArray(Charset.defaultCharset())
                            val length = bytes.size
                            // This is the largest output length input bytes can give: 8 bytes give
                            // 6 and 10 give 7. The array is trimmed later if fewer bytes were
                            // written.
                            val capacity = length * 3 / 4
                            var output = ByteArray(capacity)
                            val table = Base64Codec.DECODE_TABLE
                            var position = 0
                            // state counts the characters held in the current group, from 0 to 3.
                            // State 4 is reached by a -2 after two characters. State 5 is reached
                            // by a -2 after three characters, or by a second -2 from state 4.
                            var state = 0
                            var value = 0
                            var outIndex = 0
                            var decoded: ByteArray? = null
                            scan@ while (true) {
                                var inputDone = position >= length
                                if (!inputDone && state == 0) {
                                    // Fast path: whole groups of four valid characters.
                                    while (true) {
                                        val next = position + 4
                                        if (next <= length) {
                                            value = (table[bytes[position].toInt() and 0xff] shl 18) or
                                                (table[bytes[position + 1].toInt() and 0xff] shl 12) or
                                                (table[bytes[position + 2].toInt() and 0xff] shl 6) or
                                                table[bytes[position + 3].toInt() and 0xff]
                                            if (value >= 0) {
                                                output[outIndex + 2] = value.toByte()
                                                output[outIndex + 1] = (value shr 8).toByte()
                                                output[outIndex] = (value shr 16).toByte()
                                                outIndex += 3
                                                position = next
                                                continue
                                            }
                                        }
                                        // Falls back to the one-character path when fewer than
                                        // four bytes remain or a group holds a negative table
                                        // value.
                                        inputDone = position >= length
                                        break
                                    }
                                }
                                if (!inputDone) {
                                    val next = position + 1
                                    // The slow path reads one character per pass. A table value of
                                    // -1 is skipped in every state. Any other negative value not
                                    // handled below breaks out with decoded still null.
                                    var digit = table[bytes[position].toInt() and 0xff]
                                    when (state) {
                                        0 -> if (digit < 0) {
                                            if (digit != -1) break@scan
                                        } else {
                                            state++
                                            value = digit
                                        }
                                        1 -> if (digit < 0) {
                                            if (digit != -1) break@scan
                                        } else {
                                            digit = (value shl 6) or digit
                                            state++
                                            value = digit
                                        }
                                        2 -> if (digit >= 0) {
                                            state++
                                            value = digit or (value shl 6)
                                        } else if (digit == -2) {
                                            output[outIndex] = (value shr 4).toByte()
                                            outIndex++
                                            state = 4
                                        } else if (digit != -1) {
                                            break@scan
                                        }
                                        3 -> if (digit >= 0) {
                                            value = digit or (value shl 6)
                                            output[outIndex + 2] = value.toByte()
                                            output[outIndex + 1] = (value shr 8).toByte()
                                            output[outIndex] = (value shr 16).toByte()
                                            outIndex += 3
                                            state = 0
                                        } else if (digit == -2) {
                                            // After three characters, value holds 18 bits. A -2
                                            // writes bits 17..10 and 9..2 as two bytes and moves
                                            // to state 5, after which only -1 values are accepted.
                                            output[outIndex + 1] = (value shr 2).toByte()
                                            output[outIndex] = (value shr 10).toByte()
                                            outIndex += 2
                                            state = 5
                                        } else if (digit != -1) {
                                            break@scan
                                        }
                                        4 -> if (digit == -2) {
                                            state++
                                        } else if (digit != -1) {
                                            break@scan
                                        }
                                        else -> if (state == 5 && digit != -1) break@scan
                                    }
                                    position = next
                                    continue@scan
                                }
                                val size: Int
                                // At end of input, state 1 (one leftover character) and state 4 (a
                                // single -2 without its pair) fail. States 2 and 3 flush their
                                // leftover bits as though closed, and states 0 and 5 add nothing.
                                when (state) {
                                    1, 4 -> break@scan
                                    2 -> {
                                        size = outIndex + 1
                                        output[outIndex] = (value shr 4).toByte()
                                    }
                                    3 -> {
                                        output[outIndex] = (value shr 10).toByte()
                                        output[outIndex + 1] = (value shr 2).toByte()
                                        outIndex += 2
                                        size = outIndex
                                    }
                                    else -> size = outIndex
                                }
                                // Copies into an exact-size array only when the written length
                                // differs from the estimate.
                                if (size != capacity) {
                                    val trimmed = ByteArray(size)
                                    System.arraycopy(output, 0, trimmed, 0, size)
                                    output = trimmed
                                }
                                decoded = output
                                break@scan
                            }
                            // decoded stays null only when one of the break@scan exits above
                            // rejected the input.
                            if (decoded == null) {
                                throw IllegalArgumentException("bad base-64")
                            }
                            packet = EnginePacket(decoded, "message")
                        } else {
                            packet = PacketParser.decodePacket(encoded)
                        }
                        // A packet whose type and data equal the parser's error packet is handled
                        // once and ends the loop. The error packet's data is cast to String for
                        // this comparison.
                        if (errorPacket.type == packet.type && (errorPacket.data as String) == packet.data) {
                            callback.handle(errorPacket)
                            break
                        }
                        if (!callback.handle(packet)) {
                            break
                        }
                    }
                } else {
                    // Null or empty data is handled as the error packet.
                    callback.handle(errorPacket)
                }
                // Unless the transport has been closed by now, polling is cleared and pollComplete
                // is emitted. A new poll starts only if the state is OPEN, and any other state is
                // only logged.
                if (transport.k != `Transport$ReadyState`.CLOSED) {
                    transport.polling = false
                    transport.emit("pollComplete")
                    if (transport.k == `Transport$ReadyState`.OPEN) {
                        transport.poll()
                    } else if (logger.isLoggable(Level.FINE)) {
                        logger.fine("ignoring poll - transport state '" + transport.k + "'")
                    }
                }
            }
            // The headers are emitted first. Then the state becomes OPEN and b is set to true
            // before "open" is emitted, so "open" listeners see the updated state.
            5 -> { // WS
                val socket = (c as SocketEventListener).transport
                socket.emit("responseHeaders", b as TreeMap<*, *>?)
                socket.k = `Transport$ReadyState`.OPEN
                socket.b = true
                socket.emit("open")
            }
            // Kind 6 copies the received byte sequence into a message packet and emits it as
            // "packet".
            6 -> {
                val socket = (c as SocketEventListener).transport
                val bytes = (b as ByteSequence).toByteArray()
                socket.emit("packet", EnginePacket(bytes, "message"))
            }
            7 -> {
                val task = c as DiffTask
                val differ = task.differ as ListDiffer
                // The diff is applied only if the differ's generation still matches the task's. A
                // result from an older submission is dropped.
                if (differ.generation == task.generation) {
                    val newList = task.newList as List<Any?>?
                    val result = b as DiffOutcome
                    val commitCallback = task.commitCallback as Runnable?
                    differ.list = newList
                    // Both list fields are replaced before the updates are dispatched to
                    // updateCallback, and onCurrentListChanged gets the commit callback last.
                    differ.readOnlyList = Collections.unmodifiableList(newList)
                    result.dispatchUpdatesTo(differ.updateCallback)
                    differ.onCurrentListChanged(commitCallback)
                }
            }
            // Kind 8 starts the change animations for one batch. The old view moves by (to − from)
            // and fades to 0, for example fromX 10 and toX 40 move it 30 pixels right. The new
            // view returns to zero translation and fades to 1.
            8 -> {
                val itemAnimator = c as ListItemAnimator
                val changes = b as ArrayList<ChangeRecord>
                for (change in changes) {
                    val running = itemAnimator.changeAnimations
                    val duration = itemAnimator.changeDuration
                    val oldHolder = change.oldHolder
                    val oldView = oldHolder?.itemView
                    val newHolder = change.newHolder
                    val newView = newHolder?.itemView
                    if (oldView != null) {
                        val oldAnimation = oldView.animate().setDuration(duration)
                        // Each holder is added to changeAnimations before its animation starts.
                        // The listener is built with 0 for the old view and 1 for the new one.
                        running.add(change.oldHolder)
                        oldAnimation.translationX((change.toX - change.fromX).toFloat())
                        oldAnimation.translationY((change.toY - change.fromY).toFloat())
                        oldAnimation.alpha(0.0f)
                            .setListener(ChangeAnimatorListener(itemAnimator, change, oldAnimation, oldView, 0))
                            .start()
                    }
                    if (newView != null) {
                        val newAnimation = newView.animate()
                        running.add(change.newHolder)
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(ChangeAnimatorListener(itemAnimator, change, newAnimation, newView, 1))
                            .start()
                    }
                }
                // The batch is emptied and removed from changesList only after all its animations
                // have been started.
                changes.clear()
                itemAnimator.changesList.remove(changes)
            }
            // Kind 9 acts only if the RecyclerView exists with its s flag true, the return
            // animation was not overridden, and the holder still has an adapter position.
            // Otherwise it stops without reposting.
            9 -> {
                val recover = b as ReturnAnimation
                val holder = recover.viewHolder
                val helper = c as TouchDragHelper
                val recyclerView = helper.recyclerView
                if (recyclerView != null && recyclerView.s && !recover.overridden && holder.adapterPosition() != -1) {
                    val animator = helper.recyclerView.itemAnimator
                    // While the item animator is running or any return animation has not ended,
                    // this runnable reposts itself on the RecyclerView and checks again later.
                    if (animator == null || !animator.isRunning()) {
                        val animations = helper.recoverAnimations
                        val size = animations.size
                        var index = 0
                        while (true) {
                            if (index >= size) {
                                val callback = helper.callback as SwipeRemoveCallback
                                // Once all animations have ended, onSwiped fires only if the
                                // holder's position still equals the callback's target position.
                                if (holder.adapterPosition() == callback.targetPosition) {
                                    callback.onSwiped.invoke(holder.adapterPosition())
                                }
                                return
                            }
                            // Wait while some holders are still animating back.
                            if (!(animations[index] as ReturnAnimation).ended) {
                                break
                            }
                            index++
                        }
                    }
                    helper.recyclerView.post(this)
                }
            }
            // Kind 10 unregisters the callbacks in c from the Application in b.
            10 -> {
                (b as Application).unregisterActivityLifecycleCallbacks(c as ActivityCallbacks)
            }
            // Kind 11 continues a finished task. A canceled source cancels the result task.
            // Otherwise the value returned by then completes it.
            11 -> {
                val task = b as PendingTask
                val step = c as ContinuationStep
                if (task.canceled) {
                    step.resultTask.cancel()
                } else {
                    val result: Any?
                    try {
                        // A RuntimeExecutionException is unwrapped, so the result fails with its
                        // cause when that cause is an Exception. Otherwise it fails with the
                        // wrapper itself.
                        result = step.continuation.then(task)
                    } catch (e: RuntimeExecutionException) {
                        if (e.cause is Exception) {
                            step.resultTask.fail(e.cause as Exception)
                            return
                        }
                        step.resultTask.fail(e)
                        return
                    } catch (e: Exception) {
                        step.resultTask.fail(e)
                        return
                    }
                    step.resultTask.succeed(result)
                }
            }
            // Kinds 12 and 13 call their listener while holding the step's lock, and a null
            // listener is skipped.
            12 -> {
                val step = c as ListenerStep
                synchronized(step.lock) {
                    val listener = step.listener as CompletionListener?
                    listener?.onComplete(b as PendingTask)
                }
            }
            13 -> {
                val step = c as ListenerStep
                synchronized(step.lock) {
                    (step.listener as SuccessListener?)?.onSuccess((b as PendingTask).result())
                }
            }
            // Kind 14 runs the Callable in c and completes the task in b. Exceptions fail it as
            // they are, while other Throwables are wrapped in a RuntimeException first.
            14 -> {
                val task = b as PendingTask
                try {
                    task.succeed((c as Callable<*>).call())
                } catch (e: Exception) {
                    task.fail(e)
                } catch (e: Throwable) {
                    task.fail(RuntimeException(e))
                }
            }
            // Kind 15 adds the observer in c to the Lifecycle in b.
            15 -> {
                (b as Lifecycle).addObserver(c as LifecycleObserver)
            }
            // Kind 16 logs the failure with TIMEOUT_RESULT and then sends that same result to the
            // listener, together with S_2.e.
            16 -> {
                val client = b as PlayBillingClient
                val listener = c as BillingReplyListener
                val result = BillingErrors.TIMEOUT_RESULT
                client.logFailure(24, 9, result)
                listener.onResult(result, S_2.e)
            }
            // Kind 17 only logs, and only when the broadcast manager has no listener.
            17 -> {
                val client = b as PlayBillingClient
                // A set listener has nothing to do with the result here.
                if (client.broadcastManager.listener == null) {
                    com.google.android.gms.internal.play_billing.o0_2.g(
                        "BillingClient",
                        "No valid listener is set in BroadcastManager",
                    )
                }
            }
            18 -> {
                // Asks the install referrer service for its data; the call itself is not expected here.
                val connection = c as f0_2
                // The connection's b holds the package name, which goes into the request bundle
                // under "package_name".
                val packageName = connection.b as String?
                val measurement = (connection.c as g0_2).b
                // o0_2.f and k1 are called on measurement.j both before the remote call and after
                // it.
                val worker = measurement.j
                o0_2.f(worker)
                worker.k1()
                val bundle = Bundle()
                bundle.putString("package_name", packageName)
                val referrerService = b as A_2?
                try {
                    // Any exception from the cast, the transact or reading the reply is caught and
                    // logged. A reply that yields no Bundle logs a null-response message instead.
                    val proxy = referrerService as y_2
                    val request = proxy.obtainRequest()
                    x_2.c(request, bundle)
                    val reply = proxy.transact(request, 1)
                    val response = x_2.a(reply, Bundle.CREATOR) as Bundle?
                    reply.recycle()
                    if (response == null) {
                        val log = measurement.i
                        o0_2.f(log)
                        log.f.b("Install Referrer Service returned a null response")
                    }
                } catch (e: Exception) {
                    val log = measurement.i
                    o0_2.f(log)
                    log.f.c(e.message, "Exception occurred while retrieving the Install Referrer")
                }
                val scheduler = measurement.j
                o0_2.f(scheduler)
                scheduler.k1()
                throw IllegalStateException("Unexpected call on client side")
            }
            // Kind 19 takes y1(false) from the service and queues a kind-11 QueuedTask that
            // carries it together with the listener from b.
            19 -> {
                val service = (c as AppMeasurementDynamiteService).e.m()
                val listener = b as K?
                service.k1()
                service.l1()
                val data = service.y1(false)
                service.B1(QueuedTask(11, service, data, listener, false))
            }
            // Kind 20 passes the Boolean in b and true to G1 on the P0_2 held in c.
            20 -> {
                (c as P0_2).G1(b as Boolean?, true)
            }
            // Kind 21 sets the event interceptor. Passing the one already set, or setting one when
            // none is set, succeeds. A different value, null included, fails checkState while
            // another interceptor is set.
            21 -> {
                val service = (c as AppMeasurementDynamiteService).e.p
                o0_2.e(service)
                val interceptor = b as DispatchHolder?
                service.k1()
                service.l1()
                val current = service.d
                if (interceptor !== current) {
                    Checks.checkState("EventInterceptor already set.", current == null)
                }
                service.d = interceptor
            }
            22 -> {
                val client = c as i1_2
                val remote = client.d
                val measurement = client.a as o0_2
                // With no remote reference in client.d, nothing is sent and a failure is logged.
                if (remote == null) {
                    val log = measurement.i
                    o0_2.f(log)
                    log.f.b("Failed to send current screen to service")
                } else {
                    try {
                        val screen = b as U0_2?
                        if (screen == null) {
                            // A null screen sends 0 and nulls in place of its fields. The package
                            // name always comes from measurement.a.
                            remote.M(0L, null, null, measurement.a.packageName)
                        } else {
                            remote.M(screen.c, screen.a, screen.b, measurement.a.packageName)
                        }
                        // A1 runs only after a send that did not throw. A RemoteException is
                        // logged instead.
                        client.A1()
                    } catch (e: RemoteException) {
                        val log = (client.a as o0_2).i
                        o0_2.f(log)
                        log.f.c(e, "Failed to send current screen to the service")
                    }
                }
            }
            // Kind 23 passes the client from c and the ComponentName in b to i1_2.D1.
            23 -> {
                i1_2.D1((c as h1_2).c, b as ComponentName?)
            }
            24 -> {
                val client = (c as h1_2).c
                // The remote reference is cleared first. When the x1 check passes and the error
                // code is 7777, a retry is scheduled after F_2.Y milliseconds. Otherwise z1 runs.
                client.d = null
                if ((client.a as o0_2).g.x1(null, F_2.o1) && (b as ConnectionOutcome).errorCode == 7777) {
                    if (client.g == null) {
                        // The single-thread scheduler is created once and reused by later retries.
                        client.g = Executors.newScheduledThreadPool(1)
                    }
                    client.g.schedule(a0_2(2, this), F_2.Y.a(null) as Long, TimeUnit.MILLISECONDS)
                } else {
                    client.z1()
                }
            }
            // Kind 25 logs the processed upload and then hands the job parameters to c on the
            // job's service.
            25 -> {
                val job = b as h_2
                val parameters = c as JobParameters?
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                ((job.b as Service) as m1_2).c(parameters)
            }
            // Kind 26 reposts itself for the next animation frame while settle returns true. A
            // null drag helper, or a settle that returns false, ends the loop.
            26 -> {
                val dragHelper = (c as SwipeDismissBehavior<*>).a
                if (dragHelper != null && dragHelper.settle()) {
                    (b as View).postOnAnimation(this)
                }
            }
            // Kind 27 wraps the bytes in b as a message packet and passes it to s1.
            27 -> {
                (c as j_2).s1(EnginePacket(b as ByteArray?, "message"))
            }
            28 -> {
                val transport = c as m_2
                // Kind 28 sends packets only when the transport is OPEN. In any other state it
                // throws and nothing is sent.
                if (transport.k != `Transport$ReadyState`.OPEN) {
                    throw RuntimeException("Transport not open")
                }
                transport.n1(b as Array<EnginePacket>)
            }
            else -> {
                (b as ValueReceiver).accept(c)
            }
        }
    }

    /**
     * Only kind 0 has a custom form. It builds a T_2 from the class's simple name, sets d on the
     * T_2 currently in helper.d and then helper.d itself to a new T_2 whose c is the holder, and
     * returns that text. Every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (a) {
            0 -> {
                val helper = T_2(d_2::class.java.simpleName, 5)
                val holder = c as DispatchHolder
                val entry = T_2(4)
                (helper.d as T_2).d = entry
                helper.d = entry
                entry.c = holder
                helper.toString()
            }
            else -> {
                super.toString()
            }
        }
    }
}
