/*
 * Packages up to three captured values with a numeric id and turns them into a single-argument
 * callback, where invoke picks one behaviour by that id and casts the captured values back to the
 * types that behaviour needs. The behaviours cover several areas: building purchased-item views
 * with their images, saving fetched data on the IO dispatcher, routing queue failures, and
 * registering lifecycle, saveable and back-press hooks that return their own disposers. Others
 * filter focus and drag-and-drop searches, advance scroll and fling animations, finish velocity
 * tracking when a drag stops, set layer transforms and place layout content at offsets. Each
 * constructor call must pass its values in the order its branch expects, because the casts are
 * unchecked until invoke runs, and a wrong order fails there with ClassCastException.
 */
package chat2

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.camera2.internal.v0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.q0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.E_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.w0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.X_2
import animations.AnimatableValue
import animations.AnimationScope
import animations.AnimationState
import animations.AnimationStates
import bindings.ObserverTarget
import chatlist.ActionCallback
import chatlist.ChatListViewModel
import chatlist.ErrorCallback
import checks.Checks
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.y1_2
import com.garnoro.close.model.transfer.ImageData
import coroutines.Builders
import kotlinx.coroutines.CoroutineScope
import draganddrop.DragAndDropManager
import draganddrop.DragAndDropTargetNode
import dragevents.DropEvent
import drawing.ContentDrawScope
import effects.DisposeAction
import app.model.QueueItem
import entities.StoredImage
import app.model.Failure
import failures.RemoteFailure
import focus.FocusController
import focus.FocusTarget
import gestures.VelocityTracking
import graphics.LayerOrigin
import graphics.LayerScope
import app.image.ImageKey
import app.model.ImageType
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import layers.DrawLayer
import numbers.Rounding
import observers.StateObserver
import offsets.DpOffsetNode
import offsets.OffsetByNode
import offsets.OffsetNode
import packing.FloatPacking
import platform.PlatformOwner
import purchases.PurchasedItemSource
import removal.CallbackRemover
import repositories.CompletionCallback
import repositories.ContinueQueueTask
import repositories.HandleFailureTask
import repositories.ImageRepository
import repositories.PurchasedItemRepository
import repositories.QueueProcessor
import repositories.SaveImageTask
import repositories.SavePurchasedItemsTask
import app.chat.sync.ShopProductSync
import repositories.SaveTimetableTask
import app.chat.sync.ShopProductRepository
import app.chat.sync.TimetableRepository
import responses.PurchasedItemCollection
import responses.PurchasedItemsResponse
import responses.ShopProduct
import responses.Timetable
import results.ResultForwarder
import saveable.SaveableDisposer
import saveable.SaveableEntry
import saveable.SaveableRegistry
import screens.ScreenObserverRegistry
import scrolling.ContentScroller
import scrolling.DragStopEvent
import scrolling.DragStoppedFactory
import scrolling.DraggableNode
import scrolling.ScrollLogic
import scrolling.ScrollReceiver
import scrolling.ScrollSession
import scrolling.ScrollingScope
import units.PackedOffset
import units.PixelDensity
import units.VelocityPacking
import velocity.PointerVelocityTracker
import viewdata.ChatContent
import viewdata.PurchasedItemFull
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.Semaphore

/**
 * Single-argument callback shared by many call sites; [lambdaId] selects the behaviour
 * and [first], [second] and [third] hold the captured values of that behaviour.
 */
class ImageCallback : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Chooses the branch in invoke; ids 0 to 25 each have their own branch, and any other value
     * falls through to the DpOffsetNode placement branch at the end.
     */
    @JvmField
    val lambdaId: Int

    /**
     * The meaning of first, second and third depends on lambdaId; branch 19 accepts null for all
     * three and falls back to defaults.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(focusTarget: FocusTarget, focusController: FocusController, onFound: (FocusTarget) -> Boolean) : super(1) {
        // For focus search id 17, first is the target the search starts from and is never reported
        // as found, second supplies the root target that must not be reached, and third is the
        // predicate that decides a match.
        lambdaId = 17
        first = focusTarget
        second = focusController
        third = onFound
    }

    /**
     * General constructor with lambdaId last; the three values are stored as given, so the caller
     * must match the cast order of the chosen branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, lambdaId: Int) : super(1) {
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        previousValue: Ref.FloatRef,
        receiver: ScrollReceiver,
        velocity: Ref.FloatRef,
        session: ScrollSession
    ) : super(1) {
        // Branch 22 writes into both FloatRefs in place, so whoever holds the same refs sees the
        // last animated value and the last velocity.
        lambdaId = 22
        first = previousValue
        second = receiver
        third = velocity
    }

    /**
     * Each branch casts input and the captured values itself; a null input is accepted only where
     * the branch casts to a nullable type (branches 0, 2 and 6).
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?): Any? {
        return when (lambdaId) {
            // Turns a purchased-items response into PurchasedItemFull objects, attaching images
            // that are already cached and collecting the keys that still need a request; it
            // forwards the sorted list now only if nothing is missing, otherwise it hands the
            // request to the image service with callbacks bound to the same loader. A null
            // response does nothing.
            0 -> {
                val response = input as PurchasedItemsResponse?
                if (response != null) {
                    val source = first as PurchasedItemSource
                    val requestedTypes = second as List<*>
                    val liveData = third as X_2<Any?>
                    val repository = source.repository
                    // Only the first collection is read; an empty collections list makes this
                    // index throw IndexOutOfBoundsException.
                    val collection = response.collections[0]
                    // The loader fields set here are read back below as requestedKeys,
                    // storedImages and fullMap, and as the repository and callbacks used for the
                    // request.
                    val loader = v0_2()
                    loader.a = repository
                    loader.b = ArrayList<Any?>()
                    loader.c = HashMap<Any?, Any?>()
                    loader.d = TreeMap<Any?, Any?>()
                    loader.f = ImageLoadCallback(loader, 0)
                    // Keyed by uuid, so two entries with the same uuid keep only the last
                    // PurchasedItemFull, and the values come out in uuid order before sorting.
                    val fullMap = loader.d as TreeMap<String, PurchasedItemFull>
                    val storedImages = loader.c as HashMap<ImageKey, StoredImage>
                    val requestedKeys = loader.b as ArrayList<ImageKey>
                    // The forwarder wraps liveData and receives the sorted list when no key is
                    // missing.
                    loader.e = ResultForwarder(2, liveData)
                    val missingKeys = ArrayList<ImageKey>()
                    for (entry in collection.entries) {
                        val full = PurchasedItemFull(entry)
                        val item = entry.item
                        val imageCount = item.imageCount
                        val uuid = item.uuid
                        val proofType = ImageType.PURCHASED_ITEM_PROOF
                        val wantsProof = requestedTypes.contains(proofType)
                        val images = full.images
                        // A proof image is considered only with at least one image, artwork below
                        // only with more than one, and ticket artwork only with ticketImageCount
                        // above zero; for example imageCount 1 and ticketImageCount 0 with all
                        // three types requested yields only the proof key.
                        if (wantsProof && imageCount > 0) {
                            val key = ImageKey("PURCHASED_ITEM_PROOF", uuid)
                            // A key that is already in requestedKeys is not asked for again; its
                            // image is attached only if storedImages holds it, otherwise the item
                            // goes on without that image.
                            if (requestedKeys.contains(key)) {
                                val image = storedImages[key]
                                if (image != null) {
                                    images[proofType] = image
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        val artworkType = ImageType.PURCHASED_ITEM_ARTWORK
                        if (requestedTypes.contains(artworkType) && imageCount > 1) {
                            val key = ImageKey("PURCHASED_ITEM_ARTWORK", uuid)
                            if (requestedKeys.contains(key)) {
                                val image = storedImages[key]
                                if (image != null) {
                                    images[artworkType] = image
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        val ticketType = ImageType.TICKET_ARTWORK
                        if (requestedTypes.contains(ticketType) && item.ticketImageCount > 0) {
                            val key = ImageKey("TICKET_ARTWORK", uuid)
                            if (requestedKeys.contains(key)) {
                                val image = storedImages[key]
                                if (image != null) {
                                    images[ticketType] = image
                                }
                            } else {
                                missingKeys.add(key)
                            }
                        }
                        fullMap[uuid] = full
                    }
                    // Missing keys are added to requestedKeys before the request so that later
                    // passes through this loader treat them as already asked for; success goes to
                    // the loader's callback built with id 0 and failure to a new one with id 1.
                    if (missingKeys.isNotEmpty()) {
                        requestedKeys.addAll(missingKeys)
                        val itemRepository = loader.a as PurchasedItemRepository
                        val onSuccess = loader.f as ImageLoadCallback
                        val onFailure = ImageLoadCallback(loader, 1)
                        itemRepository.imageService.requestImages(missingKeys, onSuccess, onFailure)
                    } else {
                        val values = fullMap.values
                        // Reached only when every needed key was already requested, so the list is
                        // forwarded at once in the comparator's order.
                        val sorted = values.sortedWith(PurchasedItemComparator(0)).toList()
                        val onLoaded = loader.e as ResultForwarder?
                        onLoaded?.invoke(sorted)
                    }
                }
                Unit
            }
            // Rewrites one range of a sequence and uses the shared flag to remember whether the
            // previous range equalled original. A range is replaced only if the previous one
            // matched and this one has a C_2 item with the same bounds as original. Example: if
            // ranges R0 equal to original and R1 with a C_2 item and the same start and end arrive
            // in turn, R1 is rebuilt with third, or a new C_2 when third is null.
            1 -> {
                val range = input as androidx.compose.ui.text.f_2
                val original = second as androidx.compose.ui.text.f_2
                val matched = first as Ref.BooleanRef
                val result: androidx.compose.ui.text.f_2
                if (matched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    if (item is androidx.compose.ui.text.C_2 && start == original.b && end == original.c) {
                        val style = third as androidx.compose.ui.text.C_2?
                        result = androidx.compose.ui.text.f_2(start, end, style ?: androidx.compose.ui.text.C_2())
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated only after the decision, so each range is judged against the
                // one before it, not against itself.
                matched.element = original == range
                result
            }
            // Adds an observer, built by the registry's factory from third, to the fragment's view
            // lifecycle, unless the owner is null or the fragment's tag is excluded.
            2 -> {
                val owner = input as LifecycleOwner?
                val registry = first as ScreenObserverRegistry
                val fragment = second as Fragment
                // Excluded tags are pairs compared on their first component only; a fragment
                // without a tag matches a pair whose first component is null.
                val excluded = registry.excludedTags.any { it.first == fragment.tag }
                if (owner != null && !excluded) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only once the view lifecycle has reached CREATED; in
                    // an earlier state nothing is registered and no retry is made.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycle.addObserver(registry.observerFactory.invoke(third as ObserverTarget) as androidx.lifecycle.LifecycleObserver)
                    }
                }
                Unit
            }
            // Mirrors a LiveData into a MutableState for the given lifecycle owner and returns a
            // DisposeAction that holds the same liveData and observer instance, so disposal can
            // detach exactly this observer.
            3 -> {
                val state = third as MutableState<Any?>
                val observer = StateObserver(7, state)
                val liveData = first as androidx.lifecycle.LiveData<Any?>
                liveData.observe(second as LifecycleOwner, observer)
                DisposeAction(2, liveData, observer)
            }
            // Registers a saveable entry under key and returns a disposer for that key and entry.
            4 -> {
                val entry = third as SaveableEntry
                val registry = first as SaveableRegistry
                val entries = registry.entries
                val key = second
                // Reusing a key that is still registered throws IllegalArgumentException with this
                // message; nothing is changed in that case.
                require(!entries.containsKey(key)) { "Key $key was used multiple times " }
                // The key is removed from pending before the entry is stored, so one key is never
                // in both maps at once.
                registry.pending.remove(key)
                entries.set(key, entry)
                SaveableDisposer(registry, key, entry)
            }
            // Saves the product in a GlobalScope coroutine on Dispatchers.IO and then calls the
            // completion callback with the same product without waiting, so the callback can run
            // before the save finishes; branches 7 and 8 follow the same pattern.
            5 -> {
                val product = input as ShopProduct
                val repository = first as ShopProductRepository
                val key = second as String
                Builders.launch(GlobalScope, Dispatchers.IO, null, ShopProductSync(product, repository, key), 2)
                (third as CompletionCallback).invoke(product)
                Unit
            }
            // Without data or without image bytes the callback gets null straight away on the
            // calling thread; otherwise the callback is handed to the save task and is not called
            // here.
            6 -> {
                val data = input as ImageData?
                if (data?.imageData != null) {
                    val repository = first as ImageRepository
                    val key = second as ImageKey
                    val onSaved = third as (Any?) -> Any?
                    Builders.launch(GlobalScope, Dispatchers.IO, null, SaveImageTask(repository, key, data, onSaved, null), 2)
                } else {
                    (third as (Any?) -> Any?).invoke(null)
                }
                Unit
            }
            // Same fire-and-forget save as branch 5, for a timetable.
            7 -> {
                val timetable = input as Timetable
                val repository = first as TimetableRepository
                val key = second as String
                Builders.launch(GlobalScope, Dispatchers.IO, null, SaveTimetableTask(timetable, repository, key, null), 2)
                (third as CompletionCallback).invoke(timetable)
                Unit
            }
            // Same fire-and-forget save as branch 5, for a purchased-item collection.
            8 -> {
                val collection = input as PurchasedItemCollection
                val repository = first as PurchasedItemRepository
                val key = second as String
                Builders.launch(GlobalScope, Dispatchers.IO, null, SavePurchasedItemsTask(repository, collection, key, null), 2)
                (third as CompletionCallback).invoke(collection)
                Unit
            }
            // Routes a queue failure: a RemoteFailure goes to HandleFailureTask and any other
            // failure to ContinueQueueTask, both on Dispatchers.IO, and the same semaphore is
            // handed to whichever task runs.
            9 -> {
                val semaphore = third as Semaphore
                val failure = input as Failure
                if (failure is RemoteFailure) {
                    val dispatcher = Dispatchers.IO
                    val item = first as QueueItem
                    val processor = second as QueueProcessor
                    Builders.launch(GlobalScope, dispatcher, null, HandleFailureTask(item, failure, processor, semaphore, null), 2)
                } else {
                    val item = first as QueueItem
                    val processor = second as QueueProcessor
                    Builders.launch(GlobalScope, Dispatchers.IO, null, ContinueQueueTask(item, processor, semaphore, null), 2)
                }
                Unit
            }
            // Visits nodes during a descendant traversal and stops at the first node that the
            // platform owner's drag-and-drop manager lists as interested and that passes the check
            // against the drop event; that node is stored in the ObjectRef from first.
            10 -> {
                val node = input as w0_2
                val target = node as DragAndDropTargetNode
                val owner = androidx.compose.ui.node.f_2.x(second as DragAndDropTargetNode) as PlatformOwner
                if ((owner.dragAndDropManager as DragAndDropManager).interestedNodes.contains(target) &&
                    s1_2.g(target, y1_2.l(third as DropEvent))
                ) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    // Cancelling the traversal keeps the first match; later nodes are not visited,
                    // so the ObjectRef is not overwritten.
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            // Leaves the chat named in the content's details through the view model's chat
            // service; third, which takes no arguments, is wrapped as the success action, and
            // second is wrapped with the view model as the error handler.
            11 -> {
                val content = input as ChatContent
                val chat = content.details.chat
                val onLeft = ActionCallback(third as () -> Any?, 0)
                val viewModel = first as ChatListViewModel
                val repository = viewModel.chatRepository
                val onError = ErrorCallback(viewModel, second as (Any?) -> Any?, 2)
                repository.chatService.leaveChat(chat.id, onLeft, onError)
                Unit
            }
            // Places the placeable with an offset along the node's orientation only; the other
            // axis stays 0. The offset comes from one of two reads of node.o, chosen by first's
            // T() result. For example, Horizontal orientation with an offset of 40f places at x 40
            // and y 0.
            12 -> {
                val scope = input as androidx.compose.ui.layout.Q_2
                val node = second as androidx.compose.material.P_2
                val offset = if ((first as androidx.compose.ui.layout.J_2).T()) {
                    node.o.f().c(node.o.e.value)
                } else {
                    node.o.j()
                }
                val orientation = node.q
                val x = if (orientation == Orientation.Horizontal) offset else 0f
                val y = if (orientation == Orientation.Vertical) offset else 0f
                androidx.compose.ui.layout.Q_2.d(
                    scope,
                    third as androidx.compose.ui.layout.S_2,
                    Rounding.roundToInt(x),
                    Rounding.roundToInt(y)
                )
                Unit
            }
            // Applies one scale state to both axes, alpha from third and the packed transform
            // origin from first; the states are read at every call, so the layer follows their
            // current values.
            13 -> {
                val layer = input as LayerScope
                val scale = second as State<Any?>
                layer.setScaleX((scale.value as Number).toFloat())
                layer.setScaleY((scale.value as Number).toFloat())
                layer.setAlpha(((third as State<Any?>).value as Number).toFloat())
                layer.setTransformOrigin(((first as MutableState<Any?>).value as LayerOrigin).packedValue)
                Unit
            }
            // Launches work in the given scope with the sheet state and target value, then
            // attaches a completion handler built from the sheet state and onDone;
            // invokeOnCompletion runs that handler whether the job completes normally, fails or is
            // cancelled.
            14 -> {
                val target = (input as Number).toFloat()
                val scope = first as CoroutineScope
                val sheetState = second as q0_2
                val job = Builders.launch(scope, null, null, androidx.compose.material3.Q_2(sheetState, target, null), 3)
                val onDone = third as () -> Any?
                job.invokeOnCompletion(androidx.compose.material3.P_2(sheetState, onDone, 1))
                Unit
            }
            // Same placement as branch 12, for the other node type, whose offset comes from g()
            // instead of f() when T() is true.
            15 -> {
                val scope = input as androidx.compose.ui.layout.Q_2
                val node = second as androidx.compose.material3.internal.q_2
                val offset = if ((first as androidx.compose.ui.layout.J_2).T()) {
                    node.o.g().c(node.o.e.value)
                } else {
                    node.o.j()
                }
                val orientation = node.q
                val x = if (orientation == Orientation.Horizontal) offset else 0f
                val y = if (orientation == Orientation.Vertical) offset else 0f
                androidx.compose.ui.layout.Q_2.d(
                    scope,
                    third as androidx.compose.ui.layout.S_2,
                    Rounding.roundToInt(x),
                    Rounding.roundToInt(y)
                )
                Unit
            }
            // Draws block with the node while the node's canvas scope borrows the incoming draw
            // scope's context. The four values read from the incoming context and its layer are
            // copied onto canvasScope's context, and the previous ones are put back afterwards.
            16 -> {
                val drawScope = input as ContentDrawScope
                val node = first as E_2
                val canvasScope = node.a
                val previousNode = node.b
                // node.b is swapped for second during the draw, and the outer finally puts the old
                // value back even if a read or block throws.
                node.b = second as androidx.compose.ui.node.n_2
                try {
                    val density = drawScope.drawContext.q()
                    val direction = drawScope.drawContext.t()
                    val canvas = drawScope.drawContext.p()
                    val size = drawScope.drawContext.u()
                    val layer = drawScope.drawContext.c as DrawLayer
                    val block = third as (Any?) -> Any?
                    val previousDensity = canvasScope.drawContext.q()
                    val previousDirection = canvasScope.drawContext.t()
                    val previousCanvas = canvasScope.drawContext.p()
                    val previousSize = canvasScope.drawContext.u()
                    val context = canvasScope.drawContext
                    val previousLayer = context.c as DrawLayer
                    context.A(density)
                    context.C(direction)
                    context.z(canvas)
                    context.D(size)
                    context.c = layer
                    // canvas.save and canvas.restore bracket block, so any canvas state block
                    // changes is undone before the saved context values are restored in the inner
                    // finally.
                    canvas.save()
                    try {
                        block.invoke(node)
                    } finally {
                        canvas.restore()
                        val restored = canvasScope.drawContext
                        restored.A(previousDensity)
                        restored.C(previousDirection)
                        restored.z(previousCanvas)
                        restored.D(previousSize)
                        restored.c = previousLayer
                    }
                } finally {
                    node.b = previousNode
                }
                Unit
            }
            // Filters focus search candidates: the starting target gives false, reaching the
            // controller's root throws IllegalStateException, and any other target gives the
            // predicate's answer.
            17 -> {
                val target = input as FocusTarget
                var found = false
                if (target != first as FocusTarget) {
                    if (target == (second as FocusController).rootTarget) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (third as (FocusTarget) -> Boolean).invoke(target)
                }
                found
            }
            // Adds the back-press callback tied to the owner's lifecycle and returns a
            // CallbackRemover holding that callback, so disposal can take it off again.
            18 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as OnBackPressedCallback
                dispatcher.addCallback(owner, callback)
                CallbackRemover(4, callback)
            }
            // Like branch 13, but each state may be null: a missing alpha gives 1, a missing scale
            // gives 1 on both axes and a missing origin gives LayerOrigin.CENTER.
            19 -> {
                val layer = input as LayerScope
                val scale = second as State<Any?>?
                val alpha = first as State<Any?>?
                layer.setAlpha(if (alpha != null) (alpha.value as Number).toFloat() else 1f)
                layer.setScaleX(if (scale != null) (scale.value as Number).toFloat() else 1f)
                layer.setScaleY(if (scale != null) (scale.value as Number).toFloat() else 1f)
                val origin = third as State<Any?>?
                layer.setTransformOrigin(if (origin != null) (origin.value as LayerOrigin).packedValue else LayerOrigin.CENTER)
                Unit
            }
            // Runs on each animation frame: it syncs the scope into the animatable's state and
            // clamps the current value to its bounds. If clamping changed the value, the clamped
            // value is written to both states, the animation is cancelled and the BooleanRef is
            // set. Example: if the value is 105 and clamping yields 100, both states become 100
            // and the flag becomes true.
            20 -> {
                val scope = input as AnimationScope
                val animatable = first as AnimatableValue
                AnimationStates.updateState(scope, animatable.internalState)
                val current = scope.valueState
                val clamped = AnimatableValue.clampToBounds(animatable, current.value)
                if (clamped != current.value) {
                    animatable.internalState.valueState.value = clamped
                    (second as AnimationState).valueState.value = clamped
                    scope.cancelAnimation()
                    (third as Ref.BooleanRef).element = true
                }
                Unit
            }
            // Turns one animated step into a scroll and cancels the animation job when the scroll
            // does not take the whole step.
            21 -> {
                val value = (input as Number).toFloat()
                val scroller = first as ContentScroller
                // The sign is flipped unless reverseDirection is set, and consumed is multiplied
                // back so it is compared in the same sign as value. Example: value 10 with
                // reverseDirection false scrolls by -10; if only 4 is taken, 4 < 10 and the job is
                // cancelled with this message.
                val multiplier = if (scroller.reverseDirection) 1f else -1f
                val delta = multiplier * value
                val logic = scroller.scrollLogic
                val scrollingScope = third as ScrollingScope
                val offset = logic.reverseIfNeeded(logic.toOffset(delta))
                val owner = scrollingScope.logic
                val consumed = logic.toFloat(logic.reverseIfNeeded(ScrollLogic.performScroll(owner, owner.scrollSource, offset, 1))) * multiplier
                if (Math.abs(consumed) < Math.abs(value)) {
                    (second as Job).cancel(
                        Builders.cancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + value + ")",
                            null
                        )
                    )
                }
                Unit
            }
            // Scrolls by the change since the previous frame, stores the new value and velocity in
            // the shared refs, and stops the animation once the receiver falls behind.
            22 -> {
                val scope = input as AnimationScope
                val value = (scope.valueState.value as Number).toFloat()
                val previousValue = first as Ref.FloatRef
                // Example: previous 100 and value 130 give a delta of 30; if the receiver takes
                // 29.2, the 0.8 left over exceeds 0.5 and the animation is cancelled.
                val delta = value - previousValue.element
                val consumed = (second as ScrollReceiver).scrollBy(delta)
                previousValue.element = (scope.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element =
                    ((scope.animation.converter as (Any?) -> Any?).invoke(scope.velocityVector) as Number).toFloat()
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
                Unit
            }
            // Ends a drag: it adds the final pointer change, works out the velocity capped by the
            // maximum read from the input node, clears the tracker and sends a stop event if the
            // node has an event channel.
            23 -> {
                val change = input as androidx.compose.ui.input.pointer.n_2
                val tracker = first as PointerVelocityTracker
                val yTracker = tracker.yTracker
                val xTracker = tracker.xTracker
                VelocityTracking.addPointerInput(tracker, change)
                val inputNode = second as androidx.compose.ui.input.pointer.A_2
                val maximum = androidx.compose.ui.node.f_2.w(inputNode).y.d()
                val maxVelocity = FloatPacking.pack(maximum, maximum)
                // The same maximum is used for both axes, so a maximum of zero, less than zero or
                // NaN fails this check and throws before any velocity is computed.
                if (!(VelocityPacking.x(maxVelocity) > 0f) || !(VelocityPacking.y(maxVelocity) > 0f)) {
                    Checks.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + VelocityPacking.describe(maxVelocity)
                    )
                }
                val velocity = FloatPacking.pack(
                    xTracker.calculateVelocity(VelocityPacking.x(maxVelocity)),
                    yTracker.calculateVelocity(VelocityPacking.y(maxVelocity))
                )
                // Both trackers are reset after the velocity is read, so the next gesture starts
                // from no samples.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastTime = 0L
                val events = (third as DraggableNode).dragEvents
                if (events != null) {
                    val stopped = DragStoppedFactory.instance
                    // A NaN component becomes 0 so that the stop event always carries
                    // finite-or-zero values; trySend does not suspend, and its result is ignored.
                    val packed = FloatPacking.pack(
                        if (VelocityPacking.x(velocity).isNaN()) 0f else VelocityPacking.x(velocity),
                        if (!VelocityPacking.y(velocity).isNaN()) VelocityPacking.y(velocity) else 0f
                    )
                    events.trySend(DragStopEvent(packed))
                }
                Unit
            }
            // Places the placeable at node.x and node.y converted to pixels with the density from
            // third; node.rtlAware chooses between the two placement calls on the scope.
            24 -> {
                val placeable = second as androidx.compose.ui.layout.S_2
                val scope = input as androidx.compose.ui.layout.Q_2
                val density: PixelDensity = third as androidx.compose.ui.layout.J_2
                val node = first as OffsetNode
                if (node.rtlAware) {
                    androidx.compose.ui.layout.Q_2.f(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    androidx.compose.ui.layout.Q_2.d(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
                Unit
            }
            25 -> {
                val placeable = third as androidx.compose.ui.layout.S_2
                val scope = input as androidx.compose.ui.layout.Q_2
                val node = first as OffsetByNode
                // The offset lambda is read at every placement, so a changed offset takes effect
                // on the next layout pass without new captured values.
                val offset = (node.offset.invoke(second as androidx.compose.ui.layout.J_2) as PackedOffset).packedValue
                // x is packed in the high 32 bits, y in the low 32 bits
                if (node.rtlAware) {
                    // The low half goes through toInt, which keeps its sign: a packed value of
                    // 0x0000000AFFFFFFFF gives x 10 and y -1.
                    androidx.compose.ui.layout.Q_2.g(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    androidx.compose.ui.layout.Q_2.i(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            else -> {
                // Reached by any lambdaId outside 0 to 25; the placement matches branch 24, but
                // reads x, y and rtlAware from a DpOffsetNode.
                val placeable = second as androidx.compose.ui.layout.S_2
                val scope = input as androidx.compose.ui.layout.Q_2
                val density: PixelDensity = third as androidx.compose.ui.layout.J_2
                val node = first as DpOffsetNode
                if (node.rtlAware) {
                    androidx.compose.ui.layout.Q_2.f(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                } else {
                    androidx.compose.ui.layout.Q_2.d(scope, placeable, density.roundToPx(node.x), density.roundToPx(node.y))
                }
                Unit
            }
        }
    }
}
