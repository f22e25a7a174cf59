/*
 * Holds one `kind` code and two untyped slots, `payload` and `extra`, and reuses that pair across
 * unrelated jobs. The jobs are: measurement trigger retries, protobuf extension writing, location
 * update registration, caption cue lookup, barcode row tables, type-parameter erasure, HTTP
 * callbacks, splash-screen theming, crash report filtering and converter discovery. Each
 * constructor fixes `kind` and fills the slots with the objects one job needs. Later calls cast
 * the slots back to those types, so a method only works on an instance built by the matching
 * constructor. `onFailure`, `onSuccess` and `toString` branch on `kind`; the other methods assume
 * their slot layout without checking it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.os.DeadObjectException
import android.util.JsonReader
import android.util.JsonToken
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import app.binaryclass.ClassFinder
import app.binder.BinderProxy
import app.binder.StatusCallbackStub
import app.caching.SizedStore
import app.callbacks.PreDrawListener
import app.captions.CueItem
import app.captions.CueTimeline
import app.classdata.ClassDataEntry
import app.classdata.ClassDataLookup
import app.collectionsx.CollectionSizes
import app.collectionsx.EmptyListValue
import app.collectionsx.ListAccess
import app.completion.Completer
import app.configs.ConfigurationSupport
import app.coroutines.CancelledState
import app.coroutines.ContinuationImpl
import app.descriptors.ClassInfo
import app.descriptors.TypeParameterInfo
import app.encoding.CodedOutput
import app.erasure.ErasureOptions
import app.erasure.TypeAttr
import app.errortypes.ErrorTypeValue
import app.events.EventKey
import app.events.EventLink
import app.events.EventOwner
import app.features.ApiFeature
import app.fonts.TypefaceResult
import app.functions.IndexedFunction
import app.futures.FutureResultCallback
import app.futures.IndexedRunnable
import app.http.CallListener
import app.http.CallResponse
import app.httpcall.ActiveCall
import app.lambdas.IndexedLambda
import app.listeners.HeldListener
import app.lookup.BinaryClassLookup
import app.media.Checks
import app.media.SearchUtil
import app.metadata.MetadataVersion
import app.ordering.OrderEntry
import app.points.ResultPointItem
import app.preconditions.StateChecks
import app.preview.TexturePreview
import app.reflectutil.ClassIds
import app.remote.ListenerId
import app.remote.RemoteInvocation
import app.request.RequestData
import app.results.FailureResults
import app.setbuilding.BuildingSet
import app.setfinishing.SetFinisher
import app.shared.CodewordEntry
import app.shared.HandlerExecutor
import app.signatures.MethodSignatureVisitor
import app.splash.ExitAnimationListener
import app.splashkeep.KeepCondition
import app.tasks.TaskSource
import app.textformat.FivePartJoin
import app.textjoin.ThreePartJoin
import app.textsearch.TextSearch
import app.timeout.TimeoutConfig
import app.timeout.TimeoutErrors
import com.bugsnag.android.NativeInterface
import com.bugsnag.android.u0_2
import com.google.android.gms.internal.location.v_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.measurement.internal.F_2
import com.google.android.gms.measurement.internal.I0_2
import com.google.android.gms.measurement.internal.P0_2
import com.google.android.gms.measurement.internal.W_2
import com.google.android.gms.measurement.internal.o0_2
import com.google.android.gms.measurement.internal.q1_2
import com.google.android.gms.measurement.internal.t1_2
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.network.sockets.ConnectTimeoutException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Formatter
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.H_2
import kotlin.reflect.jvm.internal.impl.types.L_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.w_2
import nu.veldezo.event_core.feature.splash.SplashActivity

/**
 * Implements several callback interfaces at once; which of them is usable depends on the
 * constructor that built the instance, since every method reads `payload` and `extra` with
 * unchecked casts.
 */
class DispatchHolder :
  RemoteInvocation,
  com.journeyapps.barcodescanner.a_2,
  FutureResultCallback,
  CueTimeline,
  CallListener,
  ClassDataLookup {
  /**
   * Selects the branch taken in `onFailure`, `onSuccess` and `toString`; it is fixed at
   * construction and never changes.
   */
  @JvmField
  val kind: Int

  /**
   * The first slot; its type depends on `kind`, for example a cue array, a `RequestData`, a
   * `SplashActivity` or a name-to-id map.
   */
  @JvmField
  var payload: Any? = null

  /**
   * The second slot; some methods overwrite it later, such as `writeUntil` (current entry),
   * `unmodifiableSnapshot` (cached copy) and `setupPreDraw` (listener).
   */
  @JvmField
  var extra: Any? = null

  constructor(kind: Int, payload: Any?, extra: Any?) {
    this.kind = kind
    this.payload = payload
    this.extra = extra
  }

  /**
   * Takes the two slot values in extra-then-payload order; `swapped` only tells this overload
   * apart from the one above.
   */
  constructor(kind: Int, extra: Any?, payload: Any?, swapped: Boolean) {
    this.kind = kind
    this.payload = payload
    this.extra = extra
  }

  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }

  /**
   * Kind 5 keeps only the measurement host, in `extra`.
   */
  constructor(measurementHost: q1_2) {
    kind = 5
    extra = measurementHost
  }

  /**
   * Kind 1 backs `registerConverters`: `payload` records class names already handled, and `extra`
   * is a fixed array snapshot of the loaders to search.
   */
  constructor(loaders: HashSet<ClassLoader>) {
    kind = 1
    payload = HashSet<String>()
    extra = loaders.toTypedArray()
  }

  /**
   * Kind 15 backs `shouldDiscardReport`, with the logger in `payload` and the enabled release
   * stages in `extra`.
   */
  constructor(logger: u0_2) {
    kind = 15
    val enabledReleaseStages: Collection<String>? = NativeInterface.getEnabledReleaseStages()
    // A null stage list becomes an empty list, which `shouldDiscardReport` treats as no
    // release-stage filter.
    val collection: Any = enabledReleaseStages ?: EmptyListValue.INSTANCE
    payload = logger
    extra = collection
  }

  /**
   * Kind 29 backs the erasure methods: `payload` lazily builds the fallback error type, and
   * `extra` is a memoized function that `erasedUpperBound` calls.
   */
  constructor(options: ErasureOptions) {
    kind = 29
    val storageManager =
      kotlin.reflect.jvm.internal.impl.storage.k_2("Type parameter upper bound erasure results")
    payload = lazy(IndexedLambda(19, this))
    extra = storageManager.b(IndexedFunction(29, this))
  }

  /**
   * Kind 27 records the thread that built the holder next to the owner.
   */
  constructor(owner: Any?) {
    kind = 27
    payload = owner
    extra = Thread.currentThread()
  }

  /**
   * Kind 7 backs `findNearestEntry` and `toString`; `payload` holds a copy of the box, so later
   * changes to the caller's box do not move the offsets.
   */
  constructor(box: com.google.zxing.pdf417.decoder.b_2) {
    kind = 7
    payload = com.google.zxing.pdf417.decoder.b_2(box)
    // One slot per value from `box.h` to `box.i` inclusive; for example h=10 and i=14 give 5
    // slots.
    extra = arrayOfNulls<CodewordEntry>(box.i - box.h + 1)
  }

  /**
   * Kind 23 backs the HTTP callbacks: `onCallFailure` needs the request for its timeout messages,
   * and both callbacks resume the continuation.
   */
  constructor(requestData: RequestData, continuation: ContinuationImpl) {
    kind = 23
    payload = requestData
    extra = continuation
  }

  /**
   * Kind 21 holds the application context rather than the passed context, together with a store
   * sized 8.
   */
  constructor(context: Context) {
    kind = 21
    val store = SizedStore(8)
    payload = context.applicationContext
    extra = store
  }

  /**
   * Kind 24 keeps the loader and the first map; the second map is not stored.
   */
  constructor(
    loader: kotlin.reflect.jvm.internal.impl.load.kotlin.d_2,
    signatures: HashMap<*, *>,
    other: HashMap<*, *>,
  ) {
    kind = 24
    payload = loader
    extra = signatures
  }

  /**
   * Kind 19 backs the splash methods, with the activity in `payload` and a keep condition in
   * `extra`.
   */
  constructor(activity: SplashActivity) {
    kind = 19
    payload = activity
    extra = KeepCondition(0)
  }

  /**
   * Kind 26 backs `writeUntil`: `payload` is the entry iterator and `extra` is primed with the
   * first entry, or stays null when there are no entries.
   */
  constructor(message: kotlin.reflect.jvm.internal.impl.protobuf.m_2) {
    kind = 26
    val iterator = (message.a.a.entries as com.google.android.gms.internal.time.o0_2).iterator()
    payload = iterator
    if (iterator.hasNext()) {
      extra = iterator.next() as Map.Entry<*, *>
    }
  }

  /**
   * Kind 13 stores the link and key; the owner argument is not kept.
   */
  constructor(owner: EventOwner, link: EventLink, key: EventKey) {
    kind = 13
    payload = link
    extra = key
  }

  /**
   * Kinds 14, 22 and 28 build empty containers (14 serves `lookupOrDefault`, 22
   * `unmodifiableSnapshot`, 28 `internId`); any other kind gets two fresh `Rect`s.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      14 -> {
        payload = LinkedHashMap<Any?, Any?>()
        extra = ArrayList<Any?>()
      }
      22 -> payload = HashMap<Any?, Any?>()
      28 -> {
        payload = ConcurrentHashMap<String, Int>()
        extra = AtomicInteger(0)
      }
      else -> {
        payload = Rect()
        extra = Rect()
      }
    }
  }

  /**
   * The signature passed to the visitor is the method name followed directly by its descriptor,
   * with no separator.
   */
  fun visitMethod(
    name: kotlin.reflect.jvm.internal.impl.name.g_2,
    desc: String,
  ): MethodSignatureVisitor {
    val methodName = name.b()
    val signature = r_2(methodName + desc)
    return MethodSignatureVisitor(this, signature)
  }

  /**
   * Kind 4 sorts a failed trigger registration into retry-now, back-off or drop; kind 9 forwards
   * the error to the completer; any other kind throws.
   */
  override fun onFailure(error: Throwable) {
    when (kind) {
      4 -> {
        val trigger = payload as t1_2
        val service = extra as P0_2
        service.k1()
        service.i = false
        val host = service.a as o0_2
        val config = host.g
        val log = host.i
        // Classification only runs when this config flag is set; otherwise the category stays 2
        // and the failure takes the back-off path.
        val classify = config.x1(null, F_2.Z0)
        // 1 = retriable, 2 = retry later, 3 = drop
        var category = 2
        if (classify) {
          val message = error.message
          service.n = false
          if (message != null) {
            // An `IllegalStateException`, a "garbage collected" message or a class named
            // ServiceUnavailableException counts as retriable; a `SecurityException` whose message
            // does not end in READ_DEVICE_CONFIG is dropped.
            if (error !is IllegalStateException &&
              !message.contains("garbage collected") &&
              error.javaClass.simpleName != "ServiceUnavailableException"
            ) {
              if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                category = 3
              }
            } else {
              // Only on the retriable path can `service.n` be set, and only when the message
              // mentions "Background"; it was cleared just above.
              if (message.contains("Background")) {
                service.n = true
              }
              category = 1
            }
          }
        }
        // After the decrement, 0 takes the retriable branch, 1 the back-off branch and anything
        // else the drop branch.
        category--
        if (category != 0) {
          if (category != 1) {
            o0_2.f(log)
            log.f.d(
              W_2.s1(host.i().q1()),
              "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
              error,
            )
            // Dropping still records the trigger's source and time through `storeTriggerUriSource`
            // before the back-off counter is reset.
            storeTriggerUriSource()
            service.j = 1
            service.y1()
          } else {
            // The trigger is queued again before the limit check, so it stays pending even when
            // scheduling is skipped.
            service.I1().add(trigger)
            // When the counter exceeds the configured limit, it resets to 1 and no delayed retry
            // is scheduled.
            if (service.j > (F_2.v0.a(null) as Int)) {
              service.j = 1
              o0_2.f(log)
              log.i.d(
                W_2.s1(host.i().q1()),
                "registerTriggerAsync failed. May try later. App ID, throwable",
                W_2.s1(error.toString()),
              )
            } else {
              o0_2.f(log)
              log.i.e(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                W_2.s1(host.i().q1()),
                W_2.s1(service.j.toString()),
                W_2.s1(error.toString()),
              )
              // Exponential back-off: with the counter at 1, retries come after 1, 2, 4, 8…
              // seconds, because the counter doubles after each scheduling.
              val delay = service.j
              if (service.k == null) {
                // The delayed runner is created once and reused for every later retry.
                service.k = I0_2(service, host, 1)
              }
              service.k.c(delay * 1000L)
              val current = service.j
              service.j = current + current
            }
          }
        } else {
          o0_2.f(log)
          log.i.d(
            W_2.s1(host.i().q1()),
            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
            W_2.s1(error.toString()),
          )
          // A retriable failure resets the back-off counter and requeues the trigger without
          // scheduling anything here.
          service.j = 1
          service.I1().add(trigger)
        }
        return
      }
      9 -> {
        (payload as Completer).setException(error)
        return
      }
      else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
    }
  }

  /**
   * Writes extension entries in iterator order while their field number is below `fieldNumber`,
   * leaving the first unwritten entry in `extra` for the next call. For example, with entries 3, 7
   * and 12, `writeUntil(10)` writes 3 and 7 and stops at 12.
   */
  fun writeUntil(fieldNumber: Int, output: CodedOutput) {
    val iterator = payload as Iterator<*>
    while (true) {
      val entry = extra as Map.Entry<*, *>?
      if (entry == null ||
        (entry.key as kotlin.reflect.jvm.internal.impl.protobuf.n_2).a >= fieldNumber
      ) {
        // A null `extra` means the iterator is exhausted, so every later call returns right away.
        return
      }
      val descriptor = entry.key as kotlin.reflect.jvm.internal.impl.protobuf.n_2
      val value = entry.value
      val type = descriptor.b
      val number = descriptor.a
      // A repeated field writes one tag and value per list element instead of one for the whole
      // list.
      if (descriptor.c) {
        for (item in value as List<*>) {
          if (type == WireFormat.FieldType.GROUP) {
            val group = item as kotlin.reflect.jvm.internal.impl.protobuf.a_2
            // Groups are framed by a start-group tag (wire type 3) and an end-group tag (wire type
            // 4) with the same number, instead of a single tagged value.
            output.writeTag(number, 3)
            group.e(output)
            output.writeTag(number, 4)
            continue
          }
          output.writeTag(number, type.wireType)
          kotlin.reflect.jvm.internal.impl.protobuf.i_2.k(output, type, item)
        }
      } else if (type == WireFormat.FieldType.GROUP) {
        val group = value as kotlin.reflect.jvm.internal.impl.protobuf.a_2
        output.writeTag(number, 3)
        group.e(output)
        output.writeTag(number, 4)
      } else {
        output.writeTag(number, type.wireType)
        kotlin.reflect.jvm.internal.impl.protobuf.i_2.k(output, type, value)
      }
      if (iterator.hasNext()) {
        extra = iterator.next() as Map.Entry<*, *>
        continue
      }
      // Clearing the entry makes the next loop pass return.
      extra = null
    }
  }

  /**
   * Merges this trigger's source and timestamp into the stored sparse array, then saves the whole
   * array as two parallel arrays in a bundle.
   */
  fun storeTriggerUriSource() {
    val host = (extra as P0_2).a as o0_2
    val store = host.h
    o0_2.d(store)
    @Suppress("UNCHECKED_CAST")
    val array = store.q1() as SparseArray<Any?>
    val trigger = payload as t1_2
    // A source already present has its timestamp replaced, so each source keeps one entry.
    array.put(trigger.c, trigger.b)
    val target = host.h
    o0_2.d(target)
    // Keys and values are copied by position, so `uriSources[k]` pairs with `uriTimestamps[k]`, in
    // the sparse array's ascending key order.
    val sources = IntArray(array.size())
    val timestamps = LongArray(array.size())
    for (index in 0 until array.size()) {
      sources[index] = array.keyAt(index)
      timestamps[index] = array.valueAt(index) as Long
    }
    val bundle = Bundle()
    bundle.putIntArray("uriSources", sources)
    bundle.putLongArray("uriTimestamps", timestamps)
    target.o.K(bundle)
  }

  /**
   * Reads the kind-14 map and falls back to the entry's own default when its key is absent or maps
   * to null.
   */
  fun lookupOrDefault(entry: OrderEntry): Int {
    val v = (payload as LinkedHashMap<Any?, Any?>)[entry.key] as Int?
    return v ?: entry.defaultValue
  }

  /**
   * Registers location updates for the listener held in `payload` with the request in `extra`,
   * completing through `taskSource`. The path depends on whether the client reports the callback
   * feature.
   */
  @Throws(DeadObjectException::class)
  override fun accept(client: Any?, taskSource: Any?) {
    val source = taskSource as TaskSource
    val locationClient = client as com.google.android.gms.internal.location.g_2
    val callbackHolder = payload as x1_2
    val request = extra as LocationRequest
    val listenerHolder = callbackHolder.e()
    val key = listenerHolder.key as ListenerId
    Objects.requireNonNull(key)
    val features = locationClient.k()
    var supportsCallback = false
    if (features != null) {
      var index = 0
      // Linear scan for the named feature; the callback path is used only when the feature is
      // found with version 1 or higher.
      var feature: ApiFeature?
      while (true) {
        if (index >= features.size) {
          feature = null
          break
        }
        val current = features[index]
        feature = current
        if ("location_updates_with_callback" == current.name) {
          break
        }
        index++
      }
      if (feature != null && feature.version() >= 1L) {
        supportsCallback = true
      }
    }
    // The registration map is read and updated under its own lock, so concurrent registrations for
    // one key cannot both insert.
    synchronized(locationClient.A) {
      val existing = locationClient.A.get(key) as com.google.android.gms.internal.location.f_2?
      var previous = existing
      var registered: com.google.android.gms.internal.location.f_2
      // Without callback support an existing registration is reused: its transport is pointed at
      // the new holder, and the replaced holder's listener and key are cleared.
      if (existing != null && !supportsCallback) {
        val transport = existing.f
        synchronized(transport) {
          val held = transport.c as HeldListener
          if (held !== listenerHolder) {
            held.listener = null
            held.key = null
            transport.c = listenerHolder
          }
          registered = existing
          // With a reused registration nothing is replaced, so no previous registration is sent.
          previous = null
        }
      } else {
        // Otherwise a new registration replaces the map entry, while `previous` still refers to
        // any old one so the request can carry both.
        registered = com.google.android.gms.internal.location.f_2(callbackHolder)
        locationClient.A.put(key, registered)
      }
      if (supportsCallback) {
        val service: BinderProxy = locationClient.t() as v_2
        val identityHashCode = System.identityHashCode(key.listener)
        // The tag pairs the listener type with the listener's identity hash, for example
        // "type@12345".
        val tag = "${key.type}@$identityHashCode"
        val registration =
          com.google.android.gms.internal.location.i_2(2, previous, registered, null, tag)
        val callback = StatusCallbackStub(null, source, 1)
        val parcel = service.obtainData()
        com.google.android.gms.internal.location.b_2.b(parcel, registration)
        com.google.android.gms.internal.location.b_2.b(parcel, request)
        parcel.writeStrongBinder(callback)
        service.transact(parcel, 88)
      } else {
        val service: BinderProxy = locationClient.t() as v_2
        val requestWrapper = com.google.android.gms.internal.location.j_2(
          request, null, false, false, false, false, Long.MAX_VALUE,
        )
        val resultCallback = com.google.android.gms.internal.location.c_2(source, registered)
        val identityHashCode = System.identityHashCode(key.listener)
        val tag = "${key.type}@$identityHashCode"
        val update = com.google.android.gms.internal.location.k_2(
          1, requestWrapper, null, registered, null, resultCallback, tag,
        )
        val parcel = service.obtainData()
        com.google.android.gms.internal.location.b_2.b(parcel, update)
        service.transact(parcel, 59)
      }
    }
  }

  /**
   * Returns the index of the next event time the ceiling search finds for `timeUs`, or -1 when the
   * search lands past the last time.
   */
  override fun nextEventIndex(timeUs: Long): Int {
    val times = extra as LongArray
    val index = SearchUtil.binarySearchCeil(times, timeUs, false)
    if (index < times.size) {
      return index
    }
    return -1
  }

  /**
   * Returns the entry stored for row `i`, or else the closest filled slot at most four positions
   * away, checking the lower neighbour before the higher one at each distance.
   */
  fun findNearestEntry(i: Int): CodewordEntry? {
    @Suppress("UNCHECKED_CAST")
    val array = extra as Array<CodewordEntry?>
    array[offsetFromStart(i)]?.let { return it }
    // Look up to four rows above and below for a filled slot.
    for (d in 1..4) {
      // Bounds checks keep the probe inside the array. For example, with h=10 and i=10 the offset
      // is 0, so only the higher neighbours are tried.
      if (offsetFromStart(i) - d >= 0) {
        array[offsetFromStart(i) - d]?.let { return it }
      }
      if (offsetFromStart(i) + d < array.size) {
        array[offsetFromStart(i) + d]?.let { return it }
      }
    }
    return null
  }

  /**
   * Kind 9 completes the completer with the value in `extra`; any other kind treats the result as
   * a finished surface request and releases the texture.
   */
  override fun onSuccess(result: Any?) {
    when (kind) {
      9 -> {
        (payload as Completer).set(extra as androidx.camera.core.r_2)
        return
      }
      else -> {
        // A result whose `a` is 3 fails this check and throws before the texture is released.
        StateChecks.check(
          "Unexpected result from SurfaceRequest. Surface was provided twice.",
          (result as androidx.camera.core.i_2).a != 3,
        )
        androidx.camera.core.c_2.o("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        (payload as SurfaceTexture).release()
        val preview = (extra as com.journeyapps.barcodescanner.d_2).b as TexturePreview
        // Clearing the pending release after the texture is freed keeps the preview from releasing
        // it a second time.
        if (preview.pendingRelease != null) {
          preview.pendingRelease = null
        }
        return
      }
    }
  }

  /**
   * Both bounds are checked, so an index outside 0 until size throws instead of reading the array.
   */
  override fun eventTime(index: Int): Long {
    val times = extra as LongArray
    Checks.checkArgument(index >= 0)
    Checks.checkArgument(index < times.size)
    return times[index]
  }

  /**
   * Prefers the replacement of the attribute's default type; when there is none, it falls back to
   * the error type that the kind-29 lazy builds on first use.
   */
  fun erasedDefaultType(attr: TypeAttr): kotlin.reflect.jvm.internal.impl.types.W_2 {
    val defaultType = attr.defaultType
    if (defaultType != null) {
      val replaced = androidx.camera.core.impl.utils.executor.g_2.R(defaultType)
      if (replaced != null) {
        return replaced
      }
    }
    return (payload as Lazy<*>).value as ErrorTypeValue
  }

  /**
   * Looks up a binary class for `classId` through the finder; returns null when none is found,
   * otherwise the loader's data for it.
   */
  override fun findClassData(classId: kotlin.reflect.jvm.internal.impl.name.b_2): ClassDataEntry? {
    val finder = payload as ClassFinder
    val loader = extra as kotlin.reflect.jvm.internal.impl.load.kotlin.f_2
    loader.c().c!!
    val found = BinaryClassLookup.find(finder, classId, MetadataVersion.INSTANCE) ?: return null
    ClassIds.classIdOf(found.klass) == classId
    return loader.g(found)
  }

  /**
   * The floor search picks the cue in effect at `timeUs` from the parallel start-time array; a
   * time before the first start (-1) or an EMPTY placeholder gives an empty list.
   */
  override fun cuesAt(timeUs: Long): List<*> {
    val index = SearchUtil.binarySearchFloor(extra as LongArray, timeUs, false)
    if (index != -1) {
      val cue = (payload as Array<CueItem>)[index]
      if (cue !== CueItem.EMPTY) {
        return Collections.singletonList(cue)
      }
    }
    return Collections.EMPTY_LIST
  }

  override fun eventCount(): Int = (extra as LongArray).size

  /**
   * Results are memoized by the storage-backed function, keyed on the parameter and attribute
   * pair.
   */
  fun erasedUpperBound(typeParameter: TypeParameterInfo, typeAttr: TypeAttr): w_2 =
    (extra as kotlin.reflect.jvm.internal.impl.storage.e_2).invoke(L_2(typeParameter, typeAttr)) as w_2

  /**
   * Gives each distinct name a stable id from the counter, in first-come order. For example, "a",
   * then "b", then "a" again gives 0, 1, 0.
   */
  fun internId(name: String): Int {
    val map = payload

    @Suppress("UNCHECKED_CAST")
    val assets = map as ConcurrentHashMap<String, Int>
    // Fast path: lock-free read.
    assets[name]?.let { return it }

    synchronized(assets) {
      // Re-check inside the lock — another thread may have filled the slot
      // while we were waiting to acquire the monitor.
      assets[name]?.let { return it }

      val id =
        (extra as AtomicInteger)
          .getAndIncrement()
      // Inside the lock the name is known to be absent, so `putIfAbsent` stores this id, and every
      // later caller reads the same value.
      assets.putIfAbsent(name, id)
      return id
    }
  }

  /**
   * Builds an unmodifiable copy of the kind-22 map once and then returns that same copy until
   * `extra` is cleared; changes made to `payload` afterwards do not show up in it.
   */
  @Synchronized
  fun unmodifiableSnapshot(): Map<*, *> {
    if (extra == null) {
      @Suppress("UNCHECKED_CAST")
      extra = Collections.unmodifiableMap(HashMap<Any?, Any?>(payload as HashMap<Any?, Any?>))
    }
    return extra as Map<*, *>
  }

  /**
   * Converts a row number into a slot index relative to the box's `h`; for example, h=10 and i=13
   * give 3.
   */
  fun offsetFromStart(i: Int) = i - (payload as com.google.zxing.pdf417.decoder.b_2).h

  /**
   * Each `resolveAttribute` call overwrites the same `TypedValue`, so the value left after the
   * icon-size lookup is what `applyPostSplashTheme` receives before it resolves its own attribute.
   */
  fun applySplashTheme() {
    val typedValue = TypedValue()
    val context = payload as SplashActivity
    val theme: Resources.Theme = context.theme

    theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
    // The icon drawable is loaded only when the animated icon attribute resolves.
    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
      theme.getDrawable(typedValue.resourceId)
    }
    theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
    applyPostSplashTheme(theme, typedValue)
  }

  /**
   * Adds incoming result points to the viewfinder list but stops adding once it holds 20; any
   * further points in the batch are ignored.
   */
  override fun p(codes: List<*>) {
    for (code in codes) {
      val resultPoints: ViewfinderView = ((extra as DecoratedBarcodeView).b)
      if (resultPoints.g.size < 20) {
        resultPoints.g.add(code as ResultPointItem)
      }
    }
  }

  /**
   * A cancelled call never resumes the continuation.
   */
  override fun onCallResponse(call: ActiveCall, response: CallResponse) {
    if (!call.canceled) {
      (extra as ContinuationImpl).resumeWith(response)
    }
  }

  /**
   * Converts a failed call into a failure result for the continuation, rewriting timeout errors so
   * they name the request.
   */
  override fun onCallFailure(call: ActiveCall, e: IOException) {
    var cause: Throwable = e
    val continuation = extra as ContinuationImpl
    // A continuation that is already cancelled is left alone, so it is never resumed twice.
    if (ContinuationImpl.STATE.get(continuation) is CancelledState) {
      return
    }
    val request = payload as RequestData
    // A stream adapter error is unwrapped to its cause when it has one.
    if (e is StreamAdapterIOException) {
      val inner = e.cause
      if (inner != null) {
        cause = inner
      }
    } else if (e is SocketTimeoutException) {
      val message = e.message
      // A socket timeout whose message contains "connect" becomes a connect-timeout error, for
      // example "Connect timeout has expired [url=…, connect_timeout=5000 ms]"; "unknown" replaces
      // a missing setting.
      if (message != null && TextSearch.containsText(message, "connect", true)) {
        val builder = StringBuilder("Connect timeout has expired [url=").append(request.url)
          .append(", connect_timeout=")
        val timeout = request.timeoutConfig() as TimeoutConfig?
        var millis: Any? = timeout?.connectTimeoutMillis
        if (millis == null) {
          millis = "unknown"
        }
        val text = builder.append(millis).append(" ms]").toString()
        cause = ConnectTimeoutException(text, e)
      } else {
        cause = TimeoutErrors.socketTimeoutException(request, e)
      }
    }
    continuation.resumeWith(FailureResults.create(cause))
  }

  /**
   * Status 0 posts the typeface to the callback through the executor; any other status posts the
   * status code instead, so the callback always runs on the executor.
   */
  fun deliverTypeface(result: TypefaceResult) {
    val executor = extra as HandlerExecutor
    val callback = payload as Callback
    val status = result.result
    if (status == 0) {
      val typeface: Typeface = result.typeface
      executor.execute(IndexedRunnable(28, callback, typeface))
      return
    }
    executor.execute(com.google.android.material.datepicker.g_2(status, 2, callback))
  }

  /**
   * For kind 7 each slot prints on its own line as "index: row|value", with blanks for empty
   * slots; the formatter is closed even if formatting throws.
   */
  override fun toString(): String {
    when (kind) {
      7 -> {
        var i = 0
        val f = Formatter()
        return try {
          @Suppress("UNCHECKED_CAST")
          val table = extra as Array<CodewordEntry?>
          for (element in table.indices) {
            val entry = table[element]
            if (entry == null) {
              f.format("%3d:    |   %n", i++)
            } else {
              f.format("%3d: %3d|%3d%n", i++, entry.rowNumber, entry.value)
            }
          }
          f.toString()
        } finally {
          f.close()
        }
      }
      else -> return super.toString()
    }
  }

  /**
   * The listener is stored before the pre-draw hook is added, so it is already in `extra` when the
   * hook first runs with this holder.
   */
  fun setupPreDraw(listener: ExitAnimationListener) {
    extra = listener
    val activity = payload as SplashActivity
    val content = activity.findViewById<View>(android.R.id.content)!!
    content.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this,
      content, 1))
  }

  /**
   * Forwards the barcode result to the callback in `payload`.
   */
  override fun v(result: com.journeyapps.barcodescanner.b_2) {
    (payload as Callback).v(result)
  }

  fun applyPostSplashTheme(
    theme: Resources.Theme,
    typedValue: TypedValue,
  ) {
    // Manually swap to the real theme using the theme attribute
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
      val finalThemeId = typedValue.resourceId
      // A resource id of 0 means the attribute did not point to a resource, so the current theme
      // is kept.
      if (finalThemeId != 0) {
        (payload as SplashActivity).setTheme(finalThemeId)
      }
    }
  }

  /**
   * Streams a report object and returns true once it should be discarded: the app's release stage
   * is not enabled, or an exception's error class is on the discard list. Returns false when the
   * object ends, or both sections have been checked, with no reason found.
   */
  @Throws(IOException::class)
  fun shouldDiscardReport(reader: JsonReader): Boolean {
    reader.beginObject()
    var appPending = true
    var exceptionsPending = true
    var discard: Boolean
    do {
      val hasNext = reader.hasNext()
      discard = false
      // Once both "app" and "exceptions" have been read, the rest of the object is never parsed.
      if (!hasNext || !appPending && !exceptionsPending) {
        return false
      }
      val name = reader.nextName()
      if (name == "app") {
        val releaseStages = extra as Collection<*>
        run appCheck@{
          // An empty stage collection skips the whole "app" object, so no release stage is
          // rejected.
          if (!releaseStages.isEmpty()) {
            reader.beginObject()
            while (reader.peek() != JsonToken.END_OBJECT) {
              if (reader.nextName() == "releaseStage") {
                if (!releaseStages.contains(reader.nextString())) {
                  discard = true
                  // Exits the stage check with the reader still inside the "app" object; the
                  // discard flag then ends the outer loop.
                  return@appCheck
                }
              } else {
                reader.skipValue()
              }
            }
            reader.endObject()
          } else {
            reader.skipValue()
          }
          discard = false
        }
        appPending = false
      } else {
        if (name == "exceptions") {
          reader.beginArray()
          // Each exception object is scanned field by field; reaching its end moves on to the next
          // exception, and reaching the end of the array keeps the report.
          exceptions@ while (true) {
            if (reader.peek() == JsonToken.END_ARRAY) {
              reader.endArray()
              discard = false
              break
            }
            reader.beginObject()
            while (true) {
              if (reader.peek() == JsonToken.END_OBJECT) {
                reader.endObject()
                continue@exceptions
              }
              if (reader.nextName() == "errorClass") {
                if (NativeInterface.isDiscardErrorClass(reader.nextString())) {
                  (payload as u0_2).c("Discarding native report due to errorClass")
                  discard = true
                  // Both loops are left with the reader mid-object; the caller gets true, so the
                  // rest is never parsed.
                  break
                }
              } else {
                reader.skipValue()
              }
            }
            break
          }
          exceptionsPending = false
          // Jumps to the loop condition, which ends the scan when a discard was found.
          continue
        }
        reader.skipValue()
      }
    } while (!discard)
    return true
  }

  /**
   * Erases only the first bound in `bounds`: a class type gets its arguments rebuilt, and a type
   * parameter is either replaced by the default type or erased through its own bounds.
   */
  fun erasedUpperBounds(
    substitutor: kotlin.reflect.jvm.internal.impl.types.S_2,
    bounds: List<*>,
    attr: TypeAttr,
  ): BuildingSet {
    val result = BuildingSet()
    val iterator = bounds.iterator()
    if (iterator.hasNext()) {
      val bound = iterator.next() as w_2
      val classifier = bound.J().a()
      if (classifier is ClassInfo) {
        val visited = attr.visitedParameters
        val unwrapped = bound.W()
        val erased: kotlin.reflect.jvm.internal.impl.types.W_2
        // When the unwrapped bound is a `q_2`, its `b` and `c` parts are rebuilt separately and
        // then combined.
        if (unwrapped is kotlin.reflect.jvm.internal.impl.types.q_2) {
          var lower: A_2 = unwrapped.b
          if (!lower.J().getParameters().isEmpty() && lower.J().a() != null) {
            @Suppress("UNCHECKED_CAST")
            val parameters = lower.J().getParameters() as List<TypeParameterInfo>
            val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
            for (parameter in parameters) {
              var argument = ListAccess.getOrNull(bound.w(), parameter.getIndex()) as M_2?
              val isVisited = visited != null && visited.contains(parameter)
              // An argument is replaced using the parameter itself when it is missing, when the
              // parameter is already being visited, or when the substitutor has nothing for it.
              if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                argument = kotlin.reflect.jvm.internal.impl.types.F_2(parameter)
              }
              arguments.add(argument)
            }
            lower = kotlin.reflect.jvm.internal.impl.types.c_2.r(lower, arguments, null, 2)
          }
          var upper: A_2 = unwrapped.c
          if (!upper.J().getParameters().isEmpty() && upper.J().a() != null) {
            @Suppress("UNCHECKED_CAST")
            val parameters = upper.J().getParameters() as List<TypeParameterInfo>
            val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
            for (parameter in parameters) {
              var argument = ListAccess.getOrNull(bound.w(), parameter.getIndex()) as M_2?
              val isVisited = visited != null && visited.contains(parameter)
              if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                argument = kotlin.reflect.jvm.internal.impl.types.F_2(parameter)
              }
              arguments.add(argument)
            }
            upper = kotlin.reflect.jvm.internal.impl.types.c_2.r(upper, arguments, null, 2)
          }
          erased = kotlin.reflect.jvm.internal.impl.types.c_2.f(lower, upper)
        } else {
          if (unwrapped !is A_2) {
            throw NoWhenBranchMatchedException()
          }
          if (!unwrapped.J().getParameters().isEmpty() && unwrapped.J().a() != null) {
            @Suppress("UNCHECKED_CAST")
            val parameters = unwrapped.J().getParameters() as List<TypeParameterInfo>
            val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
            for (parameter in parameters) {
              var argument = ListAccess.getOrNull(bound.w(), parameter.getIndex()) as M_2?
              val isVisited = visited != null && visited.contains(parameter)
              if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                argument = kotlin.reflect.jvm.internal.impl.types.F_2(parameter)
              }
              arguments.add(argument)
            }
            erased = kotlin.reflect.jvm.internal.impl.types.c_2.r(unwrapped, arguments, null, 2)
          } else {
            erased = unwrapped
          }
        }
        // The rebuilt type keeps the shape of the unwrapped bound and is substituted at OUT
        // variance before it is added.
        result.add(
          substitutor.g(
            kotlin.reflect.jvm.internal.impl.types.c_2.i(erased, unwrapped),
            Variance.OUT_VARIANCE,
          ),
        )
      } else if (classifier is TypeParameterInfo) {
        val visited = attr.visitedParameters
        // A parameter already being visited is not expanded again, which stops cycles between
        // bounds that refer to each other.
        if (visited != null && visited.contains(classifier)) {
          result.add(erasedDefaultType(attr))
        } else {
          val upperBounds = classifier.getUpperBounds()
          result.addAll(erasedUpperBounds(substitutor, upperBounds, attr))
        }
      }
    }
    return SetFinisher.finish(result)
  }

  /**
   * Each class name is handled at most once per holder; a repeated call for the same type returns
   * at once.
   */
  @Synchronized
  fun registerConverters(type: Class<*>) {
    val name = type.name
    if (!(payload as HashSet<String>).add(name)) {
      return
    }
    val names = converterClassNames(name)
    // Every loader is tried with every candidate name; a candidate that cannot be loaded or built,
    // or that is not a converter, is skipped.
    for (loader in extra as Array<ClassLoader>) {
      for (candidate in names) {
        try {
          val configurationType = com.bugsnag.android.repackaged.dslplatform.json.e_2::class.java
          val converter = loader.loadClass(candidate)
          if (!configurationType.isAssignableFrom(converter)) {
            continue
          }
          ConfigurationSupport.requireConfiguration(converter.getDeclaredConstructor().newInstance())
        } catch (e: ClassNotFoundException) {
          continue
        } catch (e: IllegalAccessException) {
          continue
        } catch (e: InstantiationException) {
          continue
        } catch (e: InvocationTargetException) {
          continue
        } catch (e: NoSuchMethodException) {
          continue
        }
        throw NullPointerException()
      }
    }
  }

  companion object {
    /**
     * An empty list maps to the shared `H_2.c` instance instead of a new wrapper.
     */
    @JvmStatic
    fun wrapList(items: List<*>): H_2 =
      if (items.isEmpty()) H_2.c else H_2(items)

    /**
     * Builds the converter names to try for a class. For example, "com.x.Foo" gives
     * "com.x._Foo_DslJsonConverter", "dsl_json.com.x._Foo_DslJsonConverter" and
     * "dsl_json.com.x.FooDslJsonConverter".
     */
    @JvmStatic
    fun converterClassNames(className: String): Array<String> {
      val lastIndexOf = className.lastIndexOf('.')
      // A name without a package gives a single candidate, joined from "_", the name and
      // "_DslJsonConverter".
      if (lastIndexOf == -1) {
        return arrayOf(ThreePartJoin.join("_", className, "_DslJsonConverter"))
      }
      val packageName = className.substring(0, lastIndexOf)
      val simpleName = className.substring(lastIndexOf + 1)
      return arrayOf(
        packageName + "._" + simpleName + "_DslJsonConverter",
        FivePartJoin.join("dsl_json.", packageName, "._", simpleName, "_DslJsonConverter"),
        FivePartJoin.join("dsl_json.", packageName, ".", simpleName, "DslJsonConverter"),
      )
    }
  }
}
