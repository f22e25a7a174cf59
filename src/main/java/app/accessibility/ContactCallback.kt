/*
 * Runs a one-argument callback chosen by caseId; each case casts the argument and the target to
 * the types it expects and does one job. Jobs include setting semantics, writing to value holders,
 * shutting down a recomposer, recording a snapshot read, building overlay and back-stack
 * disposers, visiting traversable nodes, URL-encoding a JSON pair and configuring a shadow layer.
 * Cases with only a side effect return Unit; others return a Boolean, a built object, a traversal
 * action or a string. Any caseId not matched by 0 to 28 falls through to the shadow-layer case,
 * and wrong types fail with ClassCastException.
 */
package app.accessibility

import access.AccessInfoCallback

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.X_2

import app.chat.sync.AppUserManager
import app.chat.sync.UserSyncLaunch
import app.chat.sync.UserSyncService

import app.coroutine.CoroutineBuilders
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineHandle
import app.coroutine.CoroutineScopes

import callbacks.EntityCallback

import catalog.ItemLists
import catalog.ItemListsWithImages

import channel.FailureHost

import collection.CountMap

import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AppUserTransfer
import com.garnoro.close.model.transfer.ImageData

import entity.PurchasedItemCollectionFull
import entity.ShopProductFull
import entity.SurveyFull
import entity.TimetableFull

import errors.Failure

import font.FontRequest
import font.FontResolver

import graphics.LayerScope

import handlers.BoundHandler

import java.net.URLEncoder
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Lambda

import app.model.ImageMeta
import model.User

import motion.FloatSource

import navhost.EntryDisposer
import navhost.EntryHost

import navigation.BackStackEntry
import navigation.LinkPattern

import org.json.JSONObject

import overlay.OverlayDisposer
import overlay.OverlayView

import platformautofill.AutofillBridge

import runtime.FloatHolder
import runtime.IntHolder
import runtime.LongHolder
import runtime.RecomposeCoordinator
import runtime.ValueHolder
import runtime.ValueSink

import saveable.SaveableHolder

import session.FailureRelay

import snapshots.ReadObserver
import snapshots.ScopeMap

import traversal.TraversalNode

/**
 * One-argument callback whose behaviour is selected by [caseId] and which works on [target].
 */
class ContactCallback(
	val caseId: Int,
	val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

	override fun invoke(o: Any?): Any? {
		return when (caseId) {
			0 -> {
				SemanticsSetters.setRole(o as SemanticsConfig, (target as RoleValue).value)
				Unit
			}
			// Appends the float source's current reading to the list and returns true regardless
			// of what add reports.
			1 -> {
				(o as MutableList<Float>).add((target as FloatSource).read() as Float)
				true
			}
			2 -> {
				val purchasedItemContent = o as List<*>
				(target as X_2).i(purchasedItemContent)
				Unit
			}
			3 -> {
				val imageMetaList = o as List<ImageMeta>
				val lists = target as ItemLists
				val items = lists.items
				val extras = lists.extras
				// associateBy keeps one image per kind; when two images share a kind, the later
				// one in the list wins.
				val imagesByKind = imageMetaList.associateBy { it.kind }
				ItemListsWithImages(items, extras, imagesByKind)
			}
			4 -> {
				val request = o as FontRequest
				val resolver = target as FontResolver
				// Resolves a copy of the request whose first field is null while weight, style,
				// synthesis and cache key are kept, and returns the resolved value.
				resolver.resolve(
					FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)
				).value
			}
			5 -> {
				val cause = o as Throwable?
				val cancellation = CoroutineBuilders.cancellationException("Recomposer effect job completed", cause)
				val coordinator = target as RecomposeCoordinator
				// Under the state lock: with a runner job, the state becomes ShuttingDown, the job
				// is cancelled, the work continuation is dropped and a completion handler is
				// attached. With no job, the cancellation is stored as the close cause and the
				// state goes straight to ShutDown.
				synchronized(coordinator.stateLock) {
					val job: CoroutineHandle? = coordinator.runnerJob
					if (job != null) {
						coordinator.stateFlow.setState(Recomposer.State.ShuttingDown)
						job.cancel(cancellation)
						coordinator.workContinuation = null
						job.invokeOnCompletion(BoundHandler(10, coordinator, cause))
					} else {
						coordinator.closeCause = cancellation
						coordinator.stateFlow.setState(Recomposer.State.ShutDown)
					}
				}
				Unit
			}
			6 -> {
				(target as ValueSink).accept(o)
				Unit
			}
			// Cases 7 to 9 accept any Number and convert it to the holder's type, so a Double 1.9
			// passed through case 8 stores 1.
			7 -> {
				val floatValue = (o as Number).toFloat()
				(target as FloatHolder).setFloat(floatValue)
				Unit
			}
			8 -> {
				val intValue = (o as Number).toInt()
				(target as IntHolder).setInt(intValue)
				Unit
			}
			9 -> {
				val longValue = (o as Number).toLong()
				(target as LongHolder).setLong(longValue)
				Unit
			}
			10 -> {
				(target as ValueHolder).value = o
				Unit
			}
			11 -> {
				val key = o as String
				val pattern = target as LinkPattern
				val pathArgumentNames = pattern.pathArgumentNames
				val queryArgumentNames = ArrayList<String>()
				for (param in pattern.queryParams.value.values) {
					queryArgumentNames.addAll(param.argumentNames)
				}
				// True when the key is not a path, query or fragment argument name; with path
				// names [id], the key "id" gives false.
				!(pathArgumentNames + queryArgumentNames + pattern.fragmentArgumentNames.value).contains(key)
			}
			12 -> {
				val overlay = target as OverlayView
				// Adds the overlay to its own window manager with its own layout params, then
				// returns a disposer bound to that overlay.
				overlay.windowManager.addView(overlay, overlay.layoutParams)
				OverlayDisposer(0, overlay)
			}
			13 -> {
				val entry = o as BackStackEntry
				val host = target as EntryHost
				EntryDisposer(0, host, entry)
			}
			// Asks the holder's registry whether the value can be saved; when there is no
			// registry, every value is accepted.
			14 -> {
				(target as SaveableHolder).registry?.canSave(o) ?: true
			}
			15 -> {
				val observer = target as ReadObserver
				// The current map and scope must be set, or !! throws NullPointerException. If the
				// scope has no value set yet, one is created and stored both as current and in
				// scopeValues, so later reads in that scope reuse it.
				synchronized(observer.lock) {
					val scopeMap = (observer.currentMap as ScopeMap?)!!
					val scope = scopeMap.currentScope!!
					val token = scopeMap.currentToken
					var values = scopeMap.currentValues
					if (values == null) {
						values = CountMap()
						scopeMap.currentValues = values
						scopeMap.scopeValues.set(scope, values)
					}
					scopeMap.recordRead(o, token, scope, values)
				}
				Unit
			}
			16 -> {
				val shopProductFull = o as ShopProductFull
				(target as EntityCallback).invoke(shopProductFull)
				Unit
			}
			17 -> {
				val data = o as ImageData?
				(target as EntityCallback).invoke(data)
				Unit
			}
			18 -> {
				val timetableFull = o as TimetableFull
				(target as EntityCallback).invoke(timetableFull)
				Unit
			}
			19 -> {
				val transfer = o as AppUserTransfer?
				val manager = target as AppUserManager
				val user = manager.currentUser
				// Only when both the transfer and a current user exist are the public id copied,
				// the local-only flag cleared and the user saved; otherwise nothing changes.
				if (transfer != null && user != null) {
					user.publicId = transfer.publicId
					user.isLocalOnly = false
					manager.save(user, null)
				}
				Unit
			}
			20 -> {
				val accessInfo = o as AccessInfo
				(target as AccessInfoCallback).invoke(accessInfo)
				Unit
			}
			21 -> {
				val user = o as User
				val service = target as UserSyncService
				// Starts the sync in the global scope on the background dispatcher and returns
				// without waiting for it.
				CoroutineBuilders.launch(
					CoroutineScopes.global,
					CoroutineDispatchers.background,
					null,
					UserSyncLaunch(service, user, null),
					2
				)
				Unit
			}
			22 -> {
				val purchasedItemCollectionFull = o as PurchasedItemCollectionFull
				(target as EntityCallback).invoke(purchasedItemCollectionFull)
				Unit
			}
			23 -> {
				val surveyFull = o as SurveyFull
				(target as BoundHandler).invoke(surveyFull)
				Unit
			}
			24 -> {
				val failure = o as Failure?
				(target as FailureHost).handleFailure.invoke(failure)
				Unit
			}
			25 -> {
				val failure = o as Failure
				(target as FailureRelay).failures.post(failure)
				Unit
			}
			26 -> {
				(target as CountDownLatch).countDown()
				Unit
			}
			27 -> {
				val traversal = o as TraversalNode
				val action: TraversableNode.Companion.TraverseDescendantsAction
				// A detached node makes the walk skip its subtree. For an attached node, a stored
				// child is visited by a new case-27 callback, and f_2.z runs with it only when
				// that visit returns ContinueTraversal. Child and pending event are then cleared,
				// so each is handled once.
				if (!traversal.modifierNode.isAttached) {
					action = TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
				} else {
					val child = traversal.child
					if (child != null) {
						val bridge = target as AutofillBridge
						val visitor = ContactCallback(27, bridge)
						if (visitor.invoke(child) == TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) {
							androidx.compose.ui.node.f_2.z(child, visitor)
						}
					}
					traversal.child = null
					traversal.pendingEvent = null
					action = TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
				}
				action
			}
			28 -> {
				val key = o as String
				var encoded: String? = null
				// opt gives null for a missing key, and the result is then null. Otherwise key and
				// value are UTF-8 URL-encoded and joined by "=", so key "a b" with value 1 gives
				// "a+b=1".
				val value = (target as JSONObject).opt(key)
				if (value != null) {
					try {
						encoded = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
					} catch (e: Exception) {
						// A pair that cannot be encoded is left out.
					}
				}
				encoded
			}
			else -> {
				val scope = o as LayerScope
				val element = target as ShadowGraphicsLayerElement
				val elevation = element.a
				// Elevation is element.a times the scope's density, so 4 at density 2.5 gives 10;
				// clipping is always turned off.
				scope.setShadowElevation(scope.density.value() * elevation)
				scope.setShape(element.b)
				scope.setClip(false)
				scope.setAmbientColor(element.c)
				scope.setSpotColor(element.d)
				Unit
			}
		}
	}
}
