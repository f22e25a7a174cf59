/*
 * Packs many small callbacks into one function class. The constructor's i picks a branch, target
 * supplies the object that branch works on, and each call's argument carries the per-call input.
 * Most branches cast target and the argument, act on them and return Unit. A few return a value
 * instead: a repository observation, a descriptor label, a string form or a pixel size. Adapter
 * branches turn a clicked position into an item and forward it to that adapter's own callback.
 * Request branches fill in a RequestBuilder, and the rest update views, launch view-model
 * coroutines or install client plugins.
 */
package app.program.ui

import app.profile2.ActionClickListener
import android.view.View
import androidx.lifecycle.viewModelScope
import api.AuthenticatedApiClient
import clientengine.EngineHandle
import com.google.android.gms.internal.measurement.y1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import density.ScreenDensity
import descriptors.DescriptorBuilder
import app.serial.TypeDescriptor
import dialog.AlertDialogBuilder
import encoding.TreeWriter
import app.events.list.EventFilterViewModel
import eventfilter.SelectFilterCoroutine
import app.explore.FeaturedAdapter
import app.filter.holder.FilterController
import followers.FollowersAdapter as FollowerAdapter
import http.AttributeStore
import httpclient.ApiClient
import httpcore.MediaTypes
import httpcore.ParameterValues
import httpcore.RequestMethod
import httprequest.RequestBuilder
import app.display.EventFilter as FilterItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.SearchFieldBinding
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import app.participants.ParticipantsViewModel
import plugins.ClientPlugin
import plugins.PluginRegistry
import plugins.TimeoutPlugin
import plugins.TimeoutSettings
import query.QueryRequest
import app.ranking.HorizontalRankingAdapter
import app.ranking.RankingAdapter
import app.filter.FilterViewModel
import requestcontent.RequestContent
import eventsearch.DebouncedSearchCoroutine
import eventsearch.InitialLoadCoroutine
import eventsearch.SearchEventsViewModel
import searchfield.SearchFieldHolder
import selfie.OverlayNameAdapter as SelfieAdapter
import app.zenmevex.ZenmeVexAdapter
import app.zenmevex.ZenmeVexBottomSheetFragmentArgs
import app.zenmevex.ZenmeVexViewModel
import app.zenmevex.SelfieSaveCoroutine
import serializers.TripleCodec
import sportfilter.SportChipHolder
import sportfilter.SportFilterHolder
import events.overview.adapter.SportCountAdapter
import stringvalues.StringValuesSupport
import theme.Theme
import timing.TimeSpan
import tree.Providers
import tree.TreeNode
import units.UnitPacker

/** Shared callback that runs the action selected by [i] on [target]. */
class MultiActionLambda(val i: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Each branch casts target and obj without checks, so i must be paired with the matching
     * target and argument types; a mismatch throws ClassCastException. Every i outside 0 to 28
     * falls to the last branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (i) {
            0 -> {
                val adapter = target as RaceTimelineAdapter
                val position = obj as Int
                // The position is resolved with getItem at call time, so the race passed on is
                // whatever sits at that position in the current list.
                adapter.onRaceClick.invoke(adapter.getItem(position))
                return Unit
            }
            1 -> {
                val request = target as QueryRequest
                val builder = obj as RequestBuilder
                val schema = request.schema
                // Method and JSON content type are set first; the profile header below reads
                // builder.method back, so it must already hold the request's method.
                builder.method = request.method
                RequestContent.setContentType(builder, MediaTypes.JSON)
                val headers = builder.headers
                headers.appendAll(request.headers)
                // All prefer entries go into one header joined by commas, so a list of a and b
                // becomes "a,b".
                headers.append("Prefer", (request.prefer as List<*>).joinToString(","))
                val parameters = builder.url.parameters
                val urlParams = request.urlParams as LinkedHashMap<*, *>
                // Each url parameter value is cast to String and wrapped in a one-item list, so
                // every key gets exactly one value; a non-String value throws ClassCastException.
                val values = ParameterValues(urlParams.mapValues { listOf(it.value as String) }, 0)
                StringValuesSupport.appendAll(parameters.builder, values)
                // A blank schema adds no profile header at all.
                if (!schema.isBlank()) {
                    val method = builder.method
                    // Read requests select the schema with Accept-Profile, writes with Content-Profile
                    if (method != RequestMethod.GET && method != RequestMethod.HEAD) {
                        y1_2.m(builder, "Content-Profile", schema)
                    } else {
                        y1_2.m(builder, "Accept-Profile", schema)
                    }
                }
                return Unit
            }
            2 -> {
                val holder = target as SearchFieldHolder
                val text = obj as String
                // The search icon shows only for empty text and the clear icon only for non-empty
                // text, so exactly one of the two is visible.
                holder.binding.iconImageView.visibility = if (text.length == 0) View.VISIBLE else View.GONE
                holder.binding.clearIconImageView.visibility = if (text.length <= 0) View.GONE else View.VISIBLE
                return Unit
            }
            3 -> {
                val viewModel = target as EventFilterViewModel
                val item = obj as FilterItem
                // The selection runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = SelectFilterCoroutine(viewModel, item, null))
                return Unit
            }
            4 -> {
                val fragment = target as ScanQrFragment
                val loading = obj as Boolean
                // The overlay is shown only while loading is true.
                fragment.binding.loadingOverlay.visibility = if (!loading) View.GONE else View.VISIBLE
                return Unit
            }
            5 -> {
                val viewModel = target as ParticipantsViewModel
                val id = obj as Long
                // Returns the repository's observation for this participant id instead of Unit.
                return viewModel.repository.observeParticipant(id)
            }
            6 -> {
                val index = obj as Int
                val descriptor = target as TypeDescriptor
                // Builds a label such as "x: T" for a parameter named x whose type is named T.
                return descriptor.getParameterName(index) + ": " + descriptor.getParameterType(index).getName()
            }
            7 -> {
                val codec = target as TripleCodec
                val builder = obj as DescriptorBuilder
                // The three elements are added in the order first, second, third, which fixes
                // their element indices in the descriptor.
                DescriptorBuilder.addElement(builder, "first", codec.firstSerializer.descriptor())
                DescriptorBuilder.addElement(builder, "second", codec.secondSerializer.descriptor())
                DescriptorBuilder.addElement(builder, "third", codec.thirdSerializer.descriptor())
                return Unit
            }
            8 -> {
                val adapter = target as SportCountAdapter
                val position = obj as Int
                // Only the clicked row's sport, not the whole row item, is passed to onSportClick.
                adapter.onSportClick.invoke(adapter.getItem(position).sport)
                return Unit
            }
            9 -> {
                val adapter = target as SportCountAdapter
                val position = obj as Int
                adapter.onSportClick.invoke(adapter.getItem(position).sport)
                return Unit
            }
            10 -> {
                val adapter = target as HorizontalRankingAdapter
                val position = obj as Int
                // Only the ranking of the clicked item reaches the listener.
                adapter.listener.invoke(adapter.getItem(position).ranking)
                return Unit
            }
            11 -> {
                val adapter = target as RankingAdapter
                val position = obj as Int
                // The item is cast to Participant, so a row holding another type throws
                // ClassCastException.
                adapter.onParticipantClick.invoke(adapter.getItem(position) as Participant)
                return Unit
            }
            12 -> {
                val writer = target as TreeWriter
                val node = obj as TreeNode
                // The node is written under the last tag in writer.tags; with no tags, last()
                // throws NoSuchElementException.
                writer.putElement(node, writer.tags.last() as String)
                return Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as Ref.ObjectRef<TreeNode>
                // Stores the node in the shared reference so the code holding that reference can
                // read the result after this call returns.
                result.element = obj as TreeNode
                return Unit
            }
            14 -> {
                val holder = target as SportFilterHolder
                holder.onSportClick.invoke(obj as Sport)
                return Unit
            }
            15 -> {
                val holder = target as SportChipHolder
                holder.onSportClick.invoke(obj as Sport)
                return Unit
            }
            16 -> {
                val viewModel = target as FilterViewModel
                val id = obj as Long
                // Returns the repository's observation of the ranking filter with this id.
                return viewModel.repository.observeRankingFilter(id)
            }
            17 -> {
                val viewModel = target as SearchEventsViewModel
                val query = obj as String?
                if (query != null && query.length != 0) {
                    // Searches start from three characters; shorter input only stops the running load
                    if (query.length >= 3) {
                        viewModel.loadJob?.cancel(null)
                        viewModel.loadJob = viewModel.viewModelScope.launch(
                            block = DebouncedSearchCoroutine(viewModel, query, null)
                        )
                    } else {
                        viewModel.loadJob?.cancel(null)
                    }
                } else {
                    // A null or empty query cancels any running job and reloads the initial list.
                    // Every path cancels the previous job first, so typing "r", "ru", "run" starts
                    // only one debounced search, for "run", and clearing the field then starts the
                    // initial load.
                    viewModel.loadJob?.cancel(null)
                    viewModel.loadJob = viewModel.viewModelScope.launch(
                        block = InitialLoadCoroutine(viewModel, null)
                    )
                }
                return Unit
            }
            18 -> {
                val controller = target as FilterController<*>
                val text = obj as String
                (controller.binding as SearchFieldBinding).clearIconImageView.visibility =
                    if (text.length > 0) View.VISIBLE else View.GONE
                controller.binding.iconImageView.visibility =
                    if (text.length != 0) View.GONE else View.VISIBLE
                return Unit
            }
            19 -> {
                // Compares by identity, so a collection that contains itself prints "(this
                // Collection)" instead of recursing into its own toString.
                return if (obj === target) "(this Collection)" else obj.toString()
            }
            20 -> {
                val entry = obj as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are each checked against target by identity; an entry whose value
                // is the map itself prints as "key=(this Map)".
                val keyPart = builder.append(if (key === target) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== target) value.toString() else "(this Map)").toString()
            }
            21 -> {
                val adapter = target as FeaturedAdapter
                val position = obj as Int
                // Passes the item at the clicked position to onItemClick.
                adapter.onItemClick.invoke(adapter.getItem(position))
                return Unit
            }
            22 -> {
                val adapter = target as FollowerAdapter
                val position = obj as Int
                // Resolves the follower at the clicked position and passes it to onFollowerClick.
                adapter.onFollowerClick.invoke(adapter.getItem(position))
                return Unit
            }
            23 -> {
                // UnitPacker packs the float together with the fixed constant, ScreenDensity
                // converts the packed value to pixels, and that result is returned.
                return (target as ScreenDensity).toPixels(UnitPacker.pack(obj as Float, 4294967296L))
            }
            24 -> {
                val api = target as AuthenticatedApiClient
                val builder = obj as RequestBuilder
                val settings = TimeoutSettings()
                // The configured request timeout is converted to milliseconds and validated before
                // it is stored in the settings that get attached under the timeout plugin key.
                val timeoutMillis = TimeSpan.toMillis(api.config.requestTimeout)
                TimeoutSettings.validate(timeoutMillis)
                settings.requestTimeoutMillis = timeoutMillis
                builder.setCapability(TimeoutPlugin.key, settings)
                return Unit
            }
            25 -> {
                val adapter = target as SelfieAdapter
                val position = obj as Int
                // onSelect runs on every tap, even on the row already selected, but rows are
                // redrawn only when the selection changes. For example, with row 2 selected,
                // tapping 5 sets selectedPosition to 5 and notifies rows 2 and 5.
                adapter.onSelect.invoke(position)
                val previous = adapter.selectedPosition
                if (position != previous) {
                    // The new position is stored before notifying, so both rebinds see the updated
                    // selection.
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(position)
                }
                return Unit
            }
            26 -> {
                val adapter = target as ZenmeVexAdapter
                val position = obj as Int
                // Passes the item at the clicked position to the adapter's click listener.
                adapter.clickListener.invoke(adapter.getItem(position))
                return Unit
            }
            27 -> {
                val fragment = target as ZenmeVexBottomSheetFragment
                val action = obj as ZenmeVex

                when (action) {
                    ZenmeVex.SHARE -> {
                        val imageUrl =
                            fragment.args.value.imageUrl
                        val viewModel = fragment.viewModel
                        val context = fragment.requireContext()
                        // A saved uri is reused and published at once. Only when none exists yet
                        // is the image first saved on the IO dispatcher by SelfieSaveCoroutine.
                        val shareUri = viewModel.savedUri
                        if (shareUri != null) {
                            viewModel.mutableShareUri.setValue(shareUri)
                        } else {
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = SelfieSaveCoroutine(viewModel, context, imageUrl, null)
                            )
                        }
                    }
                    ZenmeVex.REMOVE -> {
                        val context = fragment.requireContext()
                        // Removal asks for confirmation first; only the positive button is given a
                        // listener, ActionClickListener(8, fragment).
                        val b = AlertDialogBuilder(context)
                        b.setIcon(R.drawable.ic_trash, Theme.colorError())
                        b.setTitle(R.string.selfie_action_remove_dialog_title)
                        b.setMessage(R.string.selfie_action_remove_dialog_message)
                        b.setPositiveButton(R.string.general_yes, ActionClickListener(8, fragment))
                        b.setNegativeButton(R.string.general_no)
                        b.show()
                    }
                    ZenmeVex.NEW -> {
                        // The sheet is dismissed before navigating to the selfie destination.
                        fragment.dismiss()
                        NavigationHelper.navigate(
                            R.id.action_global_selfie,
                            fragment.navController
                        )
                    }
                }

                return Unit
            }
            28 -> {
                val plugin = target as ClientPlugin
                val client = obj as ApiClient
                // The client's plugin store is fetched from its attributes under PLUGINS_KEY, or
                // created there on first use.
                val installed = client.attributes.computeIfAbsent(PluginRegistry.PLUGINS_KEY, Providers(7)) as AttributeStore
                // The !! throws NullPointerException when the client config holds no entry for
                // this plugin's key.
                val configure = client.config.pluginConfigs[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val prepared = plugin.prepare(configure)
                plugin.install(prepared, client)
                // The prepared value is recorded only after install returns, so a plugin whose
                // install throws is not recorded.
                installed.put(plugin.key, prepared)
                return Unit
            }
            else -> {
                // Closes the handle passed as target; the argument is ignored.
                val engine = target as EngineHandle
                engine.close()
                return Unit
            }
        }
    }
}
